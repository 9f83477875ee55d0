/*
 * Builds a scrolling grid of cells. _initialize puts a ScrollView holding a FrameLayout into the
 * parent and fixes the cell size from the parent's width at that moment. _additem places each new
 * cell by its running index. setitemsheight then grows the FrameLayout so the ScrollView can reach
 * the last row. _clear resets the count, so the next item goes back to the first slot. Positions
 * are never recomputed, so a later change of the parent's width does not move the cells.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * A vertically scrolling grid of square image cells that fills a panel. A tap on a cell raises
 * Grid_ItemClick(value, index) on the callback: the value given to _additem and the cell's 0-based position.
 */
public class grid extends B4AClass.ImplB4AClass {
    private Object _callback = null;
    private FrameLayout _items = null;
    /**
     * _count is both the number of cells and the index the next cell gets. _cellsize is fixed in
     * _initialize.
     */
    private int _columns, _gap, _textsize, _textcolor, _cellcolor, _radius, _cellsize, _count;

    /**
     * Fills _parent with the (empty) grid: _columns cells across, _gap between cells and at the edges, cells of
     * _cellcolor with corners of _radius, captions in _textsize sp and _textcolor. The last flag is not used.
     */
    public String _initialize(BA _ba, Object _callback, PanelWrapper _parent, int _columns, int _gap, int _textsize,
                              int _textcolor, int _cellcolor, int _radius, boolean _flag) throws Exception {
        ba = _ba;
        this._callback = _callback;
        this._columns = _columns;
        this._gap = _gap;
        this._textsize = _textsize;
        this._textcolor = _textcolor;
        this._cellcolor = _cellcolor;
        this._radius = _radius;
        _count = 0;
        ScrollView sv = new ScrollView(ba.context);
        _items = new FrameLayout(ba.context);
        // The content starts 0 high; setitemsheight gives it its real height after every change.
        sv.addView(_items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        _parent.AddView(sv, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Cell size is the width minus the gaps between and around the columns, divided by the
        // columns. Example: width 1000, 3 columns and gap 10 give (1000 - 40) / 3 = 320. A parent
        // not yet laid out gives 0, and _columns of 0 throws ArithmeticException.
        _cellsize = Math.max(0, (_parent.getWidth() - (_columns + 1) * _gap) / _columns);
        return "";
    }

    /** Adds a cell with the bitmap and, when _text1 or _text2 is not empty, a caption of them under it. */
    public String _additem(int _value, String _text1, String _text2, CanvasWrapper.BitmapWrapper _bmp)
            throws Exception {
        // Post-increment: the first cell gets index 0 and _count becomes 1. The click listener
        // below captures this index.
        int index = _count++;
        FrameLayout cell = new FrameLayout(ba.context);
        GradientDrawable back = new GradientDrawable();
        back.setColor(_cellcolor);
        back.setCornerRadius(_radius);
        cell.setBackground(back);
        // The newline is added only when both parts are non-empty. One part alone gives a one-line
        // caption, and two empty parts give none.
        String caption = _text1 + (_text1.isEmpty() || _text2.isEmpty() ? "" : "\n") + _text2;
        // With a caption, the image takes the top three quarters. A 320 cell gives 240 for the
        // image and 80 for the text.
        int imageHeight = caption.isEmpty() ? _cellsize : _cellsize * 3 / 4;
        ImageView iv = new ImageView(ba.context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageBitmap(_bmp.getObject());
        cell.addView(iv);
        ViewWrapper.setLayout(iv, 0, 0, _cellsize, imageHeight);
        if (!caption.isEmpty()) {
            TextView tv = new TextView(ba.context);
            tv.setText(caption);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, _textsize);
            tv.setTextColor(_textcolor);
            tv.setGravity(Gravity.CENTER);
            cell.addView(tv);
            ViewWrapper.setLayout(tv, 0, imageHeight, _cellsize, _cellsize - imageHeight);
        }
        cell.setOnClickListener(v -> {
            try {
                BA.of(_callback).raiseEvent(this, "Grid_ItemClick", _value, index);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        _items.addView(cell);
        // Cells are placed row by row. With 3 columns, cell 320 and gap 10, index 4 is column 1
        // and row 1, so it sits at 10 + 330 = 340 on both axes.
        ViewWrapper.setLayout(cell, _gap + index % _columns * (_cellsize + _gap),
                _gap + index / _columns * (_cellsize + _gap), _cellsize, _cellsize);
        setitemsheight();
        return "";
    }

    /** Removes every cell. */
    public String _clear() throws Exception {
        _items.removeAllViews();
        _count = 0;
        setitemsheight();
        return "";
    }

    private void setitemsheight() {
        // Ceiling division: 7 cells in 3 columns make 3 rows, so the height is 10 + 3 × 330 =
        // 1000.
        int rows = (_count + _columns - 1) / _columns;
        ViewGroup.LayoutParams lp = _items.getLayoutParams();
        // With no cells the height is 0, not a lone gap.
        lp.height = rows == 0 ? 0 : _gap + rows * (_cellsize + _gap);
        _items.setLayoutParams(lp);
    }
}
