// Replacement of the ASSlidingOnboarding library class (not its maker's code): pages shown one at a time, with buttons.
package br.com.as2.aplicativos.stickersgratidao;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class asslidingonboarding extends B4AClass.ImplB4AClass {
    /** The pages added so far. */
    public static class _pagelist {
        final ArrayList<FrameLayout> pages = new ArrayList<>();

        public int _getsize() {
            return pages.size();
        }
    }

    private Object callback;
    private String eventName;
    private FrameLayout pagesView;
    private final _pagelist pages = new _pagelist();
    private int current;
    private String skipMode = "";
    private final B4XViewWrapper skip = new B4XViewWrapper();
    private final B4XViewWrapper next = new B4XViewWrapper();
    private final B4XViewWrapper indicator = new B4XViewWrapper();
    private final B4XViewWrapper getStarted = new B4XViewWrapper();
    private int width, height;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /** Builds the pages area and the bottom bar (skip, page indicator, next / get started) inside base. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        // lbl and props are ignored here, so properties set in the designer change nothing; the
        // library takes its settings from props.
        FrameLayout root = (FrameLayout) base;
        Context c = root.getContext();
        width = ViewWrapper.width(root) > 0 ? ViewWrapper.width(root) : c.getResources().getDisplayMetrics().widthPixels;
        height = ViewWrapper.height(root) > 0 ? ViewWrapper.height(root) : c.getResources().getDisplayMetrics().heightPixels;
        GestureDetector swipes = new GestureDetector(c, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy)
                        || Math.abs(e2.getX() - e1.getX()) < Common.DipToCurrent(50)) return false;
                _setcurrentpage(current + (vx < 0 ? 1 : -1));
                return true;
            }
        });
        pagesView = new FrameLayout(c) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent e) {
                swipes.onTouchEvent(e);
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                swipes.onTouchEvent(e);
                return true;
            }
        };
        root.addView(pagesView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        int bar = Common.DipToCurrent(56), top = height - bar, side = width / 3;
        TextView skipButton = new Button(c);
        skipButton.setBackgroundColor(Color.TRANSPARENT);
        skipButton.setTextColor(Color.WHITE);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> skipClicked());
        root.addView(skipButton);
        ViewWrapper.setLayout(skipButton, 0, top, side, bar);
        skip.setObject(skipButton);

        TextView dots = new TextView(c);
        dots.setTextColor(Color.WHITE);
        dots.setGravity(Gravity.CENTER);
        root.addView(dots);
        ViewWrapper.setLayout(dots, side, top, width - 2 * side, bar);
        indicator.setObject(dots);

        TextView nextButton = new Button(c);
        nextButton.setBackgroundColor(Color.TRANSPARENT);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setTextSize(30);
        nextButton.setText("\u203A");
        nextButton.setOnClickListener(v -> _setcurrentpage(current + 1));
        root.addView(nextButton);
        ViewWrapper.setLayout(nextButton, width - side, top, side, bar);
        next.setObject(nextButton);

        TextView getStartedButton = new Button(c);
        getStartedButton.setBackgroundColor(Color.TRANSPARENT);
        getStartedButton.setTextColor(Color.WHITE);
        getStartedButton.setText("Get Started");
        getStartedButton.setOnClickListener(v -> raise("_getstartedbuttonclick"));
        root.addView(getStartedButton);
        ViewWrapper.setLayout(getStartedButton, width / 2, top, width / 2, bar);
        getStarted.setObject(getStartedButton);
        show();
        return "";
    }

    /** Adds a page: background colour, image at the top, then title and text below it when they are not empty. */
    public String _addpage(String title, String text, int color, B4XViewWrapper image, String tag) {
        Context c = pagesView.getContext();
        FrameLayout page = new FrameLayout(c);
        page.setBackgroundColor(color);
        page.setTag(tag);
        int y = 0;
        if (image != null && image.IsInitialized()) {
            View iv = (View) image.getObject();
            if (iv.getParent() instanceof ViewGroup) ((ViewGroup) iv.getParent()).removeView(iv);
            page.addView(iv);
            y = ViewWrapper.params(iv).topMargin + Math.max(0, ViewWrapper.height(iv));
        }
        String[] texts = {title, text};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].length() == 0) continue;
            TextView t = new TextView(c);
            t.setText(texts[i]);
            t.setTextColor(Color.WHITE);
            t.setTextSize(i == 0 ? 22 : 16);
            t.setGravity(Gravity.CENTER_HORIZONTAL);
            t.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            page.addView(t);
            ViewWrapper.setLayout(t, 0, y, width, t.getMeasuredHeight());
            y += t.getMeasuredHeight();
        }
        pagesView.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        pages.pages.add(page);
        show();
        return "";
    }

    /** The panel of the page at index (0 = the first added), where its layout goes. */
    public B4XViewWrapper _getpage(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(pages.pages.get(index));
        return w;
    }

    public _pagelist _getpages() {
        return pages;
    }

    public int _getcurrentpage() {
        return current;
    }

    /** Shows the page at index (kept within the pages); a change raises PageChange(index). */
    public void _setcurrentpage(int index) {
        int to = Math.max(0, Math.min(index, pages.pages.size() - 1));
        if (to == current) return;
        current = to;
        show();
        raise("_pagechange", current);
    }

    public B4XViewWrapper _getstartedbutton() {
        return getStarted;
    }

    public B4XViewWrapper _skipbutton() {
        return skip;
    }

    public B4XViewWrapper _nextbutton() {
        return next;
    }

    public B4XViewWrapper _getpageindicator() {
        return indicator;
    }

    /** The skip button mode in which it only reports the click (without it, skip jumps to the last page). */
    public String _skipbuttonmode_close() {
        return "Close";
    }

    public void _setskipbuttonmode(String mode) {
        skipMode = mode;
    }

    public void _setdisablegetstartedbutton(boolean disable) {
        ((View) getStarted.getObject()).setEnabled(!disable);
    }

    public void _setgetstartedtext(String text) {
        getStarted.setText(text);
    }

    /** Volume down shows the next page, volume up the previous one, while the view has the focus. */
    public void _setusevolumekeys(boolean use) {
        pagesView.setFocusableInTouchMode(use);
        if (!use) {
            pagesView.setOnKeyListener(null);
            return;
        }
        pagesView.setOnKeyListener((v, code, e) -> {
            if (code != KeyEvent.KEYCODE_VOLUME_DOWN && code != KeyEvent.KEYCODE_VOLUME_UP) return false;
            if (e.getAction() == KeyEvent.ACTION_DOWN) _setcurrentpage(current + (code == KeyEvent.KEYCODE_VOLUME_DOWN ? 1 : -1));
            return true;
        });
        pagesView.requestFocus();
    }

    private void skipClicked() {
        if (!skipMode.equals(_skipbuttonmode_close())) _setcurrentpage(pages.pages.size() - 1);
        raise("_skipbuttonclicked", skip.getText());
    }

    /** Shows the current page only, the indicator's dots, and next or get started as the page is or is not the last. */
    private void show() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < pages.pages.size(); i++) {
            pages.pages.get(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
            dots.append(i > 0 ? " " : "").append(i == current ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
        boolean last = current >= pages.pages.size() - 1;
        next.setVisible(!last);
        skip.setVisible(!last);
        getStarted.setVisible(last);
    }

    private void raise(String event, Object... args) {
        try {
            BA target = BA.of(callback);
            if (target != null) target.raiseEvent(this, eventName + event, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
