/*
 * Loads a vivo reward video ahead of time and plays it on demand, keeping VivoSDK.isPlayingVideo
 * in step with playback. load builds the request, attaches an ad listener and a media listener,
 * and starts loading. onAdReady then reports onVideoLoadSucess, so the caller knows show can now
 * play the video. The playing flag turns true on show and play, and false on close, load failure
 * and playback error, with VivoSDK.setExtParams called after each change. BannerAd reads this flag
 * to avoid adding a banner view during playback.
 */
package com.easy.sdk.vivob.ad;

import android.app.Activity;
import android.util.Log;

import com.easy.main.iAdActionListener;
import com.easy.sdk.vivob.BaseAd;
import com.easy.sdk.vivob.VivoSDK;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideo extends BaseAd {
    /**
     * Created by load and cleared by close. While it is null, show does nothing until load runs
     * again.
     */
    private UnifiedVivoRewardVideoAd mUnifiedVivoRewardVideoAd = null;

    public RewardVideo(String adId, String adKey) {
        super(adId, "Video", adKey);
    }

    @Override
    public void load(final Activity activity,final iAdActionListener listener) {
        AdParams.Builder builder = new AdParams.Builder(mAdId);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com","下载");
        builder.setBackUrlInfo(backUrlInfo);
        AdParams params = builder.build();

        mUnifiedVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity,params,new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdReady() {
                Log.d("VivoSDK", "video onAdReady: ");
                if (listener != null) {
                    listener.onVideoLoadSucess(activity);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("VivoSDK", "video error: " + vivoAdError.getCode() + ";" + vivoAdError.getMsg());
                // The playing flag is cleared even on a load failure, so no error path leaves it
                // set to true.
                VivoSDK.isPlayingVideo = false;
                VivoSDK.setExtParams();
                if (listener != null) {
                    listener.onVideoLoadFail(activity);
                }
            }

            @Override
            public void onAdClick() {
                Log.d("VivoSDK", "video click: ");
                if (listener != null) {
                    listener.onVideoClicked(activity);
                }
                reportAdAction(activity,"click");
            }

            @Override
            public void onAdShow() {
                Log.d("VivoSDK", "video show: ");
                VivoSDK.isPlayingVideo = true;
                VivoSDK.setExtParams();
                if (listener != null) {
                    listener.onVideoShow(activity);
                }
                reportAdAction(activity,"show");
            }

            @Override
            public void onAdClose() {
                Log.d("VivoSDK", "video close: ");
                VivoSDK.isPlayingVideo = false;
                VivoSDK.setExtParams();

                if (listener != null) {
                    listener.onVideoCloseed(activity);
                }
            }

            @Override
            public void onRewardVerify() {

            }
        });

        // Playback milestones arrive through this separate media listener. Only completion, play
        // and error are acted on here, and completion is the only path to onVideoComplate.
        mUnifiedVivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoCompletion() {
                if (listener != null) {
                    listener.onVideoComplate(activity);
                }
            }

            @Override
            public void onVideoPlay() {
                // Sets the flag again when playback starts, so the flag is true whichever of
                // onAdShow and onVideoPlay arrives first.
                VivoSDK.isPlayingVideo = true;
                VivoSDK.setExtParams();
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                VivoSDK.isPlayingVideo = false;
                VivoSDK.setExtParams();
                if (listener != null) {
                    listener.onVideoError(activity, vivoAdError.getCode(),vivoAdError.getMsg());
                }
            }

            @Override
            public void onVideoCached() {

            }
        });

        mUnifiedVivoRewardVideoAd.loadAd();
    }

    @Override
    public void show(Activity activity,final iAdActionListener listener) {
        // Without a prior load, the field is null and the call is silently ignored. No error
        // reaches the listener in that case.
        if (mUnifiedVivoRewardVideoAd != null) {
            mUnifiedVivoRewardVideoAd.showAd(activity);
        }
    }

    @Override
    public void close(Activity activity) {
        if (mUnifiedVivoRewardVideoAd != null) {
            mUnifiedVivoRewardVideoAd = null;
        }
    }
}
