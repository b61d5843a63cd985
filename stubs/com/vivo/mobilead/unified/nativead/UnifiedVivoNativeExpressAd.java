/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): a native express ad. Once loaded
 * it hands a VivoNativeExpressView holding its placeholder to onAdReady, reports onAdShow when
 * that view is first attached to a window, and its Close button reports onAdClose.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void ready() {
        final VivoNativeExpressView view = new VivoNativeExpressView(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        view.addView(placeholder("Native", 0xFF00695C, LinearLayout.VERTICAL, "Close",
                        v -> listener.onAdClick(view), v -> listener.onAdClose(view)),
                (int) (params.getNativeExpressWidth() * density), (int) (params.getNativeExpressWidth() * density * 2 / 3));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                listener.onAdShow(view);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onAdReady(view);
    }
}
