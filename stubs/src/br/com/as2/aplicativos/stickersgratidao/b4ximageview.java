// Replacement of the B4XImageView library class (not its maker's code): a layout view showing a bitmap fitted inside it.
package br.com.as2.aplicativos.stickersgratidao;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview extends B4AClass.ImplB4AClass {
    private ImageView image;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        return "";
    }

    /** Puts the image view inside the view the layout placed (base), filling it. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ViewGroup parent = (ViewGroup) base;
        image = new ImageView(parent.getContext());
        // Props are ignored and FIT_CENTER is fixed here; B4XImageView takes its fit from its
        // ResizeMode designer property.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        parent.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return "";
    }

    /** Shows the bitmap (none when the wrapper holds none). */
    public String _setbitmap(B4XViewWrapper.B4XBitmapWrapper bitmap) {
        image.setImageBitmap(bitmap == null ? null : bitmap.getObjectOrNull());
        return "";
    }
}
