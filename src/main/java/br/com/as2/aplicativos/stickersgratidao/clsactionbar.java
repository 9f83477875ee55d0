/*
 * Builds a bar panel across the top of a parent, with title and subtitle labels and image buttons
 * packed in from both ends. _initialize must run first: it sets ba, the bar and the height that
 * _addbutton uses for button size and padding. Buttons are kept in two lists in the order they
 * were added. placebuttons walks those lists after each add or resize, stacking left buttons
 * rightward from 0 and right buttons leftward from the bar's width. A click goes through BA.of on
 * the callback with the sub name chosen when the button was added.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;

/**
 * An action bar in a panel of the page: a title (and optionally a subtitle) and square icon buttons at its left and
 * right ends. A button's click calls the sub named when it was added, on the callback, with (this bar, the button).
 */
public class clsactionbar extends B4AClass.ImplB4AClass {
    public LabelWrapper _titlelabel = null;
    public LabelWrapper _subtitlelabel = null;
    private PanelWrapper _bar = null;
    private Object _callback = null;
    /**
     * The bar height given to _initialize. Buttons are this wide and high, and a quarter of it is
     * their padding.
     */
    private int _height = 0;
    /**
     * In add order. The first entry sits at x 0 and is what _getleftbutton returns.
     */
    private final ArrayList<ConcreteViewWrapper> _leftbuttons = new ArrayList<>();
    private final ArrayList<ConcreteViewWrapper> _rightbuttons = new ArrayList<>();

    /**
     * Builds the bar across the top of _parent, _height high. With _showsubtitle the title takes the upper 60% and the
     * subtitle the rest; otherwise the title takes the whole height and the subtitle is hidden.
     * The first and the third flag are not used.
     */
    public String _initialize(BA _ba, PanelWrapper _parent, boolean _flag1, boolean _showsubtitle, int _height,
                              boolean _flag3, Object _callback) throws Exception {
        ba = _ba;
        this._callback = _callback;
        this._height = _height;
        // Clearing the lists keeps buttons from an earlier _initialize call out of the layout of
        // the new bar.
        _leftbuttons.clear();
        _rightbuttons.clear();
        _bar = new PanelWrapper();
        _bar.Initialize(ba, "");
        // MATCH_PARENT lets the bar follow the parent's width, while its height is a fixed pixel
        // value.
        _parent.AddView(_bar.getObject(), 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, _height);
        // Example: a height of 56 gives a title of 33 (336 / 10 with integer division) and a
        // subtitle of 23.
        int titleHeight = _showsubtitle ? _height * 6 / 10 : _height;
        // With a subtitle, the title hugs the bottom of its area so the two lines read as one
        // block. Alone, it is centred vertically.
        _titlelabel = label(0, titleHeight, _showsubtitle ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
        // The subtitle label is created even when it will be hidden, so _subtitlelabel is set
        // after every _initialize.
        _subtitlelabel = label(titleHeight, _height - titleHeight, Gravity.TOP);
        _subtitlelabel.setVisible(_showsubtitle);
        return "";
    }

    private LabelWrapper label(int top, int height, int gravity) {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        l.getObject().setSingleLine(true);
        // LEFT is or-ed in, so both labels are left aligned whatever their vertical gravity.
        l.setGravity(gravity | Gravity.LEFT);
        _bar.AddView(l.getObject(), 0, top, ViewGroup.LayoutParams.MATCH_PARENT, height);
        return l;
    }

    public String _setbackgrounddrawable(Object _drawable) throws Exception {
        // _drawable must be a Drawable; any other object throws ClassCastException.
        _bar.setBackground((Drawable) _drawable);
        return "";
    }

    /**
     * Adds a square icon button, as high as the bar: at the left end when _side is 1 (after the left buttons already
     * there), otherwise at the right end. _text becomes the button's content description.
     * The byte, the second string and the last int are not used.
     */
    public ConcreteViewWrapper _addbutton(Object _bitmap, String _text, byte _byte1, short _side, String _subname,
                                          String _string2, int _int1) throws Exception {
        ImageView iv = new ImageView(ba.context);
        iv.setImageBitmap((Bitmap) _bitmap);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With a height of 56, a padding of 14 on each side leaves a 28 by 28 area for the icon.
        int pad = _height / 4;
        iv.setPadding(pad, pad, pad, pad);
        iv.setContentDescription(_text);
        ConcreteViewWrapper btn = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                iv);
        iv.setOnClickListener(v -> {
            try {
                // The sub named by _subname gets this bar and the wrapped button, so one handler
                // can tell the buttons apart. Checked exceptions are rethrown unchecked because a
                // click listener cannot declare them.
                BA.of(_callback).raiseEvent(this, _subname, this, btn);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Every button is first added at x 0; placebuttons then moves it to its slot.
        _bar.AddView(iv, 0, 0, _height, _height);
        (_side == 1 ? _leftbuttons : _rightbuttons).add(btn);
        placebuttons();
        return btn;
    }

    /** The first button added at the left end. */
    public ConcreteViewWrapper _getleftbutton() throws Exception {
        // With no left buttons, a fresh empty wrapper is returned rather than null.
        return _leftbuttons.isEmpty() ? new ConcreteViewWrapper() : _leftbuttons.get(0);
    }

    /** Makes the button _size wide and lays the buttons out again. */
    public String _setbuttonsize(ConcreteViewWrapper _btn, int _size) throws Exception {
        // Only the width changes. The height stays that of the bar, and placebuttons shifts the
        // neighbours to fit.
        _btn.setWidth(_size);
        placebuttons();
        return "";
    }

    /**
     * Left buttons are packed from x 0 in add order. Right buttons are packed from the bar's
     * current width inward, so the first right button added is the rightmost. Example: a bar width
     * of 400 with right buttons 56 and 40 wide gives lefts of 344 and 304.
     */
    private void placebuttons() {
        int x = 0;
        for (ConcreteViewWrapper b : _leftbuttons) {
            b.setLeft(x);
            x += b.getWidth();
        }
        x = _bar.getWidth();
        for (ConcreteViewWrapper b : _rightbuttons) {
            x -= b.getWidth();
            b.setLeft(x);
        }
    }
}
