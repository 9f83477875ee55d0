// Replacement of the B4XDialog library class (not its maker's code): shows a panel as a dialog until a result closes it.
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass {
    /** The title shown above the content; none when empty. */
    public String _title = "";
    /** Border width of the dialog, in pixels. */
    public int _borderwidth = Common.DipToCurrent(2);
    /** Corner radius of the dialog, in pixels. */
    public int _bordercornersradius = Common.DipToCurrent(5);

    private ViewGroup parent;
    private FrameLayout shade;
    private View content;
    private Showing showing;

    /** The sub that a caller of _showcustom waits for; it completes when the dialog closes. */
    private static final class Showing extends BA.ResumableSub {
        @Override
        public void resume(BA ba, Object[] result) {
        }
    }

    public String _initialize(BA ba, B4XViewWrapper parent) {
        this.ba = ba;
        this.parent = (ViewGroup) parent.getObject();
        return "";
    }

    /** Shows content centred over the parent, with a button for each non-empty text. The returned sub completes
     *  with xui.DialogResponse_Positive, _Negative or _Cancel for the button pressed (Cancel also for a tap outside). */
    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, String yes, String no, String cancel) {
        _close(B4XViewWrapper.XUI.DialogResponse_Cancel);
        android.content.Context c = parent.getContext();
        View v = (View) content.getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        int contentWidth = Math.max(ViewWrapper.width(v), 0), contentHeight = Math.max(ViewWrapper.height(v), 0);
        int titleHeight = _title.length() > 0 ? Common.DipToCurrent(40) : 0;
        boolean buttons = yes.length() + no.length() + cancel.length() > 0;
        int buttonsHeight = buttons ? Common.DipToCurrent(48) : 0;

        shade = new FrameLayout(c);
        shade.setBackgroundColor(Color.argb(120, 0, 0, 0));
        shade.setOnClickListener(x -> _close(B4XViewWrapper.XUI.DialogResponse_Cancel));
        parent.addView(shade, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout panel = new FrameLayout(c);
        panel.setClickable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(_borderwidth, Color.LTGRAY);
        bg.setCornerRadius(_bordercornersradius);
        panel.setBackground(bg);
        int width = contentWidth, height = titleHeight + contentHeight + buttonsHeight;
        int parentWidth = ViewWrapper.width(parent) > 0 ? ViewWrapper.width(parent) : dm.widthPixels;
        int parentHeight = ViewWrapper.height(parent) > 0 ? ViewWrapper.height(parent) : dm.heightPixels;
        shade.addView(panel);
        ViewWrapper.setLayout(panel, (parentWidth - width) / 2, Math.max(0, (parentHeight - height) / 2), width, height);

        if (titleHeight > 0) {
            TextView t = new TextView(c);
            t.setText(_title);
            t.setTextSize(18);
            t.setTextColor(Color.BLACK);
            t.setGravity(Gravity.CENTER);
            panel.addView(t);
            ViewWrapper.setLayout(t, 0, 0, width, titleHeight);
        }
        panel.addView(v);
        ViewWrapper.setLayout(v, 0, titleHeight, contentWidth, contentHeight);
        if (buttons) {
            String[] texts = {cancel, no, yes};
            int[] results = {B4XViewWrapper.XUI.DialogResponse_Cancel, B4XViewWrapper.XUI.DialogResponse_Negative,
                    B4XViewWrapper.XUI.DialogResponse_Positive};
            int right = width;
            for (int i = texts.length - 1; i >= 0; i--) {
                if (texts[i].length() == 0) continue;
                int result = results[i];
                Button b = new Button(c);
                b.setText(texts[i]);
                b.setOnClickListener(x -> _close(result));
                int w = Math.min(Common.DipToCurrent(110), width / 3);
                right -= w;
                panel.addView(b);
                ViewWrapper.setLayout(b, right, titleHeight + contentHeight, w, buttonsHeight);
            }
        }
        this.content = v;
        showing = new Showing();
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), showing);
    }

    public boolean _getvisible() {
        return showing != null;
    }

    /** Closes the dialog, if it shows, and completes the waiting sub with result. True when it was showing. */
    public boolean _close(int result) {
        if (showing == null) return false;
        Showing s = showing;
        showing = null;
        ((ViewGroup) content.getParent()).removeView(content);
        parent.removeView(shade);
        shade = null;
        content = null;
        Common.ReturnFromResumableSub(s, result);
        return true;
    }
}
