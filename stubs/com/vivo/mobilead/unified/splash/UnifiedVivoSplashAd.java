/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): a splash. Once loaded it hands its
 * placeholder, laid out in the requested orientation (1 portrait, 2 landscape), to onAdReady,
 * reports onAdShow and counts its display time down on the looper clock; Skip ends it early,
 * destroy cancels it.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd {
    public static final long DISPLAY_MILLIS = 5000;

    private final UnifiedVivoSplashAdListener listener;
    private final Runnable timeOver;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
        timeOver = listener::onAdTimeOver;
    }

    @Override
    protected void ready() {
        int orientation = params.getSplashOrientation() == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
        listener.onAdReady(placeholder("Splash", 0xFFC62828, orientation, "Skip",
                v -> listener.onAdClick(), v -> {
                    handler.removeCallbacks(timeOver);
                    listener.onAdSkip();
                }));
        listener.onAdShow();
        handler.postDelayed(timeOver, DISPLAY_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
