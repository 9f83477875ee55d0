// Replacement of the B4XPages library (not its maker's code): keeps the pages of the host activity in a stack, gives
// each page a root panel filling the pages' area (the screen before it is laid out), and raises B4XPage_Created /
// Appear / Disappear / CloseRequest / Background / Foreground / PermissionResult on the pages.
package br.com.as2.aplicativos.stickersgratidao;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class b4xpages {
    public static class B4XPagesManager {
        public boolean animationEnabled;
        public int animationDuration;
        final LinkedHashMap<String, Object> pages = new LinkedHashMap<>();
        final LinkedHashMap<Object, B4XViewWrapper> roots = new LinkedHashMap<>();
        final ArrayList<Object> stack = new ArrayList<>();
        FrameLayout container;
        b4xmainpage mainPage;
    }

    private static B4XPagesManager manager;

    /** Called by the host activity: the pages go into container, and mainPage becomes the first page. */
    public static void start(Activity activity, FrameLayout container, b4xmainpage mainPage) throws Exception {
        manager = new B4XPagesManager();
        manager.container = container;
        manager.mainPage = mainPage;
        mainPage._initialize(main.processBA);
        manager.pages.put("MainPage", mainPage);
        show(mainPage);
    }

    public static B4XPagesManager _getmanager(BA ba) {
        return manager;
    }

    public static b4xmainpage _getmainpage(BA ba) {
        return manager.mainPage;
    }

    private static BA ba(Object page) {
        return ((B4AClass) page).getBA();
    }

    public static void _addpage(BA ba, String id, Object page) {
        manager.pages.put(id.toLowerCase(), page);
    }

    public static void _showpage(BA ba, String id) throws Exception {
        show(manager.pages.get(id.toLowerCase()));
    }

    private static void show(Object page) {
        Object top = top();
        if (top == page) return;
        B4XViewWrapper root = manager.roots.get(page);
        if (root == null) {
            DisplayMetrics dm = manager.container.getResources().getDisplayMetrics();
            FrameLayout f = new FrameLayout(manager.container.getContext());
            FrameLayout c = manager.container;
            manager.container.addView(f, new FrameLayout.LayoutParams(c.getWidth() > 0 ? c.getWidth() : dm.widthPixels,
                    c.getHeight() > 0 ? c.getHeight() : dm.heightPixels));
            root = new B4XViewWrapper();
            root.setObject(f);
            manager.roots.put(page, root);
            ba(page).raiseEvent(null, "B4XPage_Created", root);
        }
        manager.stack.remove(page);
        manager.stack.add(page);
        if (top != null) {
            ((View) manager.roots.get(top).getObject()).setVisibility(View.GONE);
            ba(top).raiseEvent(null, "B4XPage_Disappear");
        }
        View v = (View) root.getObject();
        v.setVisibility(View.VISIBLE);
        v.bringToFront();
        ba(page).raiseEvent(null, "B4XPage_Appear");
    }

    private static Object top() {
        return manager == null || manager.stack.isEmpty() ? null : manager.stack.get(manager.stack.size() - 1);
    }

    /** Closes the page; the page under it appears. The main page only holds the splash, so the app ends when it is
     *  all that is left. */
    public static void _closepage(BA ba, Object page) {
        boolean wasTop = top() == page;
        manager.stack.remove(page);
        ((View) manager.roots.get(page).getObject()).setVisibility(View.GONE);
        ba(page).raiseEvent(null, "B4XPage_Disappear");
        if (manager.stack.size() <= 1) {
            manager.stack.clear();
            if (BA.activity != null) BA.activity.finish();
        } else if (wasTop) {
            Object under = top();
            View v = (View) manager.roots.get(under).getObject();
            v.setVisibility(View.VISIBLE);
            v.bringToFront();
            ba(under).raiseEvent(null, "B4XPage_Appear");
        }
    }

    /** The back key: the top page's B4XPage_CloseRequest decides (True, or a sub completing with True, closes it). */
    public static void onBackPressed() {
        Object page = top();
        if (page == null) return;
        Object r = ba(page).raiseEvent(null, "B4XPage_CloseRequest");
        if (r instanceof Common.ResumableSubWrapper) {
            Common.WaitFor("complete", null, new BA.ResumableSub() {
                @Override
                public void resume(BA ba, Object[] result) {
                    if (Boolean.TRUE.equals(result[0])) _closepage(ba, page);
                }
            }, r);
        } else if (r == null || Boolean.TRUE.equals(r)) {
            _closepage(ba(page), page);
        }
    }

    public static void onPermissionResult(String permission, boolean granted) {
        Object page = top();
        if (page != null) ba(page).raiseEvent(null, "B4XPage_PermissionResult", permission, granted);
    }

    public static void onBackground(boolean background) {
        Object page = top();
        if (page != null) ba(page).raiseEvent(null, background ? "B4XPage_Background" : "B4XPage_Foreground");
    }
}
