/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): a reward video. Once loaded it
 * reports onAdReady; showAd plays a short clip in a dialog on the looper clock, then reports
 * completion and the reward; the Close button ends it. showAd before the ad is ready is a playback
 * error.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    public static final long CLIP_MILLIS = 5000;

    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private Dialog dialog;
    private final Runnable completion = this::complete;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    protected void ready() {
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            mediaListener.onVideoError(new VivoAdError(VivoAdError.NOT_READY, "video is not ready"));
            return;
        }
        dialog = showDialog(activity, placeholder("Reward video", 0xFF2E7D32, LinearLayout.VERTICAL, "Close",
                v -> listener.onAdClick(), v -> {
                    handler.removeCallbacks(completion);
                    dialog.dismiss();
                    listener.onAdClose();
                }));
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoPlay();
        handler.postDelayed(completion, CLIP_MILLIS);
    }

    private void complete() {
        mediaListener.onVideoCompletion();
        listener.onRewardVerify();
    }
}
