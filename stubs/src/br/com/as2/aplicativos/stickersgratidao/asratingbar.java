// Replacement of the ASRatingBar library class (not its maker's code): a row of stars; tapping the n-th one rates n.
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class asratingbar extends B4AClass.ImplB4AClass {
    private static final int STARS = 5;

    /** A symbol drawn for a star: a glyph of an icon font in a size and colour. */
    public static class _symbol {
        public String Text;
        public boolean MaterialIcons;
        public float Size;
        public int Color;
        boolean iconFont;
    }

    private Object callback;
    private String eventName;
    private final TextView[] stars = new TextView[STARS];
    private _symbol on = symbol("\u2605", false, 30, Color.rgb(240, 210, 15));
    private _symbol off = symbol("\u2605", false, 30, Color.LTGRAY);
    private int rating;

    private static _symbol symbol(String text, boolean materialIcons, float size, int color) {
        _symbol s = new _symbol();
        s.Text = text;
        s.MaterialIcons = materialIcons;
        s.Size = size;
        s.Color = color;
        return s;
    }

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /** Puts the row of stars inside the view the layout placed (base), each star an equal share of its width. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        // lbl and props are ignored here, so properties set in the designer have no effect; the
        // library reads its settings from props.
        ViewGroup parent = (ViewGroup) base;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView t = new TextView(parent.getContext());
            t.setGravity(Gravity.CENTER);
            int n = i + 1;
            t.setOnClickListener(v -> {
                setRating(n);
                try {
                    BA target = BA.of(callback);
                    if (target != null) target.raiseEvent(this, eventName + "_ratingchange", n);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            stars[i] = t;
            row.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        parent.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        draw();
        return "";
    }

    /** Creates a symbol: text (an icon font glyph), from MaterialIcons when materialIcons is true else FontAwesome,
     *  size, colour. */
    public _symbol _createsymbol(String text, boolean materialIcons, float size, int color) {
        _symbol s = symbol(text, materialIcons, size, color);
        s.iconFont = true;
        return s;
    }

    /** Sets the symbols of the selected and of the unselected stars. */
    public String _setsymbols(_symbol selected, _symbol unselected) {
        on = selected;
        off = unselected;
        draw();
        return "";
    }

    /** Sets the rating: the number of selected stars, 0 to 5. */
    public void _setrating(int value) {
        setRating(value);
    }

    private void setRating(int value) {
        rating = Math.max(0, Math.min(STARS, value));
        draw();
    }

    private void draw() {
        for (int i = 0; i < STARS; i++) {
            TextView t = stars[i];
            if (t == null) return;
            _symbol s = i < rating ? on : off;
            t.setText(s.Text);
            t.setTextSize(s.Size);
            t.setTextColor(s.Color);
            t.setTypeface(!s.iconFont ? Typeface.DEFAULT
                    : s.MaterialIcons ? TypefaceWrapper.getMATERIALICONS() : TypefaceWrapper.getFONTAWESOME());
        }
    }
}
