/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): the view a native express ad is
 * drawn in.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class VivoNativeExpressView extends FrameLayout {
    VivoNativeExpressView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
