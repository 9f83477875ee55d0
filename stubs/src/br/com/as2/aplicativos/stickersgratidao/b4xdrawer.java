// Replacement of the B4XDrawer library class (not its maker's code): a side panel over a page that opens and closes.
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdrawer extends B4AClass.ImplB4AClass {
    private Object callback;
    private String eventName;
    private View shade;
    private FrameLayout leftPanel;
    private boolean open;

    /** Lays the drawer over parent (which keeps the page's content): a side panel sideWidth wide, top pixels below
     *  the top of parent, closed. */
    public String _initialize(BA ba, Object callback, String eventName, B4XViewWrapper parent, int sideWidth, int top) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName;
        // No drag from the left edge opens this drawer, unlike B4XDrawer, which tracks such swipes
        // on its parent.
        ViewGroup p = (ViewGroup) parent.getObject();
        shade = new View(p.getContext());
        shade.setBackgroundColor(Color.argb(120, 0, 0, 0));
        shade.setOnClickListener(v -> _setleftopen(false));
        shade.setVisibility(View.GONE);
        p.addView(shade, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        leftPanel = new FrameLayout(p.getContext());
        leftPanel.setBackgroundColor(Color.WHITE);
        leftPanel.setClickable(true);
        leftPanel.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sideWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.topMargin = top;
        p.addView(leftPanel, lp);
        open = false;
        return "";
    }

    /** The side panel, where the menu layout goes. */
    public B4XViewWrapper _getleftpanel() {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(leftPanel);
        return w;
    }

    public boolean _getleftopen() {
        return open;
    }

    /** Opens or closes the side panel; a change raises DrawerOpened or DrawerClosed after the current event. */
    public void _setleftopen(boolean value) {
        if (value == open) return;
        open = value;
        shade.setVisibility(value ? View.VISIBLE : View.GONE);
        leftPanel.setVisibility(value ? View.VISIBLE : View.GONE);
        if (value) {
            shade.bringToFront();
            leftPanel.bringToFront();
        }
        // B4XDrawer reports both changes with one StateChanged(Open) event; this stub raises
        // separate DrawerOpened and DrawerClosed events instead.
        try {
            BA target = BA.of(callback);
            if (target != null) target.raiseEventFromDifferentThread(this, eventName + (value ? "_draweropened" : "_drawerclosed"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
