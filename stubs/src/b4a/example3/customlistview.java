// Replacement of the CustomListView library class (not its maker's code): a scrolling list of panels with item events.
package b4a.example3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * Only Add, AddTextItem and Clear are here; xCustomListView also has Size, GetValue, GetPanel,
 * InsertAt, RemoveAt, JumpToItem and more.
 */
public class customlistview extends B4AClass.ImplB4AClass {
    /** The scroll view that holds the items. */
    public B4XViewWrapper _sv = new B4XViewWrapper();
    /** The label the designer gave the view: text items take its text size, colour and typeface. */
    public LabelWrapper _designerlabel = new LabelWrapper();

    private Object callback;
    private String eventName;
    private FrameLayout base;
    private FrameLayout inner;
    private final ArrayList<Item> items = new ArrayList<>();
    private int firstVisible = -1, lastVisible = -1;
    private boolean checkPosted;

    private static final class Item {
        View view;
        Object value;
        int top;
        int height;
    }

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /** Builds the list inside the view the layout placed (base). */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        // props is ignored, so the designer's divider, pressed colour and other custom properties
        // of xCustomListView have no effect here.
        this.base = (FrameLayout) base;
        _designerlabel = lbl;
        Context c = this.base.getContext();
        ScrollView sv = new ScrollView(c);
        inner = new FrameLayout(c);
        sv.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        this.base.addView(sv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> checkVisibleRange());
        sv.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - t != ob - ot) checkVisibleRange();
        });
        _sv.setObject(sv);
        return "";
    }

    public B4XViewWrapper _asview() {
        return _getbase();
    }

    public B4XViewWrapper _getbase() {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(base);
        return w;
    }

    private int listWidth() {
        int w = ViewWrapper.width(base);
        return w > 0 ? w : base.getResources().getDisplayMetrics().widthPixels;
    }

    /** Adds the panel as the last item; the value comes back with ItemClick. */
    public String _add(B4XViewWrapper panel, Object value) {
        View v = (View) panel.getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int height;
        if (lp != null && lp.height >= 0) {
            height = lp.height;
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(listWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = v.getMeasuredHeight();
        }
        Item item = new Item();
        item.value = value;
        item.height = height;
        item.top = items.isEmpty() ? 0 : items.get(items.size() - 1).top + items.get(items.size() - 1).height;
        FrameLayout holder = new FrameLayout(base.getContext());
        holder.addView(v);
        if (lp == null) ViewWrapper.setLayout(v, 0, 0, FrameLayout.LayoutParams.MATCH_PARENT, height);
        holder.setOnClickListener(x -> raise("_itemclick", items.indexOf(item), item.value));
        inner.addView(holder);
        ViewWrapper.setLayout(holder, 0, item.top, FrameLayout.LayoutParams.MATCH_PARENT, height);
        item.view = holder;
        items.add(item);
        setContentHeight();
        postVisibleRangeCheck();
        return "";
    }

    /** Adds an item that shows the text (plain or rich) in the designer label's style. */
    public String _addtextitem(CharSequence text, Object value) {
        Context c = base.getContext();
        TextView t = new TextView(c);
        t.setText(text);
        TextView style = _designerlabel.getObjectOrNull();
        if (style != null) {
            t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
            t.setTextColor(style.getTextColors());
            t.setTypeface(style.getTypeface());
        }
        int pad = Common.DipToCurrent(10);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int width = listWidth();
        t.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        FrameLayout p = new FrameLayout(c);
        p.addView(t, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ViewWrapper.setLayout(p, 0, 0, width, t.getMeasuredHeight());
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(p);
        return _add(w, value);
    }

    /** Removes every item. */
    public String _clear() {
        items.clear();
        inner.removeAllViews();
        setContentHeight();
        ((ScrollView) _sv.getObject()).scrollTo(0, 0);
        firstVisible = -1;
        lastVisible = -1;
        return "";
    }

    private void setContentHeight() {
        int h = items.isEmpty() ? 0 : items.get(items.size() - 1).top + items.get(items.size() - 1).height;
        ViewGroup.LayoutParams lp = inner.getLayoutParams();
        lp.height = h;
        inner.setLayoutParams(lp);
    }

    private void postVisibleRangeCheck() {
        if (checkPosted) return;
        checkPosted = true;
        BA.post(() -> {
            checkPosted = false;
            checkVisibleRange();
        }, 0);
    }

    /** Raises VisibleRangeChanged(first, last) when the items in the scroll view's visible part have changed. */
    private void checkVisibleRange() {
        if (items.isEmpty()) return;
        ScrollView sv = (ScrollView) _sv.getObject();
        int visible = sv.getHeight() > 0 ? sv.getHeight() : ViewWrapper.height(sv);
        if (visible <= 0) visible = sv.getResources().getDisplayMetrics().heightPixels;
        int from = sv.getScrollY(), to = from + visible;
        int first = -1, last = -1;
        for (int i = 0; i < items.size(); i++) {
            Item it = items.get(i);
            if (it.top < to && it.top + it.height > from) {
                if (first < 0) first = i;
                last = i;
            }
        }
        if (first < 0) first = last = items.size() - 1;
        if (first == firstVisible && last == lastVisible) return;
        firstVisible = first;
        lastVisible = last;
        raise("_visiblerangechanged", first, last);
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
