// Stand-in for Google Mobile Ads (not rebuilt): the plain view where a native ad's picture or video would go.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
