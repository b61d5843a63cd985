/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): an interstitial. Once loaded it
 * reports onAdReady; showAd then shows its placeholder in a dialog (before that it does nothing),
 * and the Close button dismisses it.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private Dialog dialog;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void ready() {
        listener.onAdReady();
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        dialog = showDialog(activity, placeholder("Interstitial", 0xFF6A1B9A, LinearLayout.VERTICAL, "Close",
                v -> listener.onAdClick(), v -> {
                    dialog.dismiss();
                    listener.onAdClose();
                }));
        listener.onAdShow();
    }
}
