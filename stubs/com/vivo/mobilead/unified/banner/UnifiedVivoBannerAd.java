/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): a banner. Once loaded it hands its
 * placeholder to onAdReady and reports onAdShow; its Close button takes it down; destroy stops it.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;
    private View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void ready() {
        view = placeholder("Banner", 0xFF1565C0, LinearLayout.HORIZONTAL, "Close",
                v -> listener.onAdClick(), v -> {
                    detach(view);
                    listener.onAdClose();
                });
        listener.onAdReady(view);
        listener.onAdShow();
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        detach(view);
    }
}
