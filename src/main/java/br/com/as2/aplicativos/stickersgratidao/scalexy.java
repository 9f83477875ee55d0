/*
 * Static helpers that set a wrapped view's top, height or position within its parent, in plain
 * pixels. Like the other subs, each returns an empty string. _getscaledheight just returns the
 * current height.
 */
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Places views vertically inside their parent: between two tops, at a height, or centred on another view.
 */
public class scalexy {
    /** The view spans from _top down to _bottom of its parent. */
    public static String _setposition(BA ba, ConcreteViewWrapper _v, int _top, int _bottom) throws Exception {
        _v.setTop(_top);
        // A _bottom above _top gives a negative height.
        _v.setHeight(_bottom - _top);
        return "";
    }

    public static String _setheight(BA ba, ConcreteViewWrapper _v, int _height) throws Exception {
        _v.setHeight(_height);
        return "";
    }

    public static int _getscaledheight(BA ba, ConcreteViewWrapper _v) throws Exception {
        return _v.getHeight();
    }

    /**
     * Centres _v on _target. _parent is the panel whose coordinates _v uses: when it is _target itself, _v lies inside
     * _target; otherwise _v and _target are both in _parent.
     */
    public static String _centeron(BA ba, ConcreteViewWrapper _v, ConcreteViewWrapper _target,
                                   ConcreteViewWrapper _parent) throws Exception {
        // The underlying views are compared by identity, not the wrappers.
        boolean inside = _target.getObject() == _parent.getObject();
        int left = inside ? 0 : _target.getLeft();
        int top = inside ? 0 : _target.getTop();
        // Integer division rounds down here: a target 100 wide and a view 31 wide put the view at
        // left + 34.
        _v.setLeft(left + (_target.getWidth() - _v.getWidth()) / 2);
        _v.setTop(top + (_target.getHeight() - _v.getHeight()) / 2);
        return "";
    }
}
