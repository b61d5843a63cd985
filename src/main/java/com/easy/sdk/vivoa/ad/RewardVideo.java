/*
 * Loads and plays a vivo rewarded video in two steps. load creates the ad with a request listener
 * and a media listener, then starts loading; onAdReady tells the game through onVideoLoadSucess
 * that show may now be called. show plays the stored ad if there is one. close drops the
 * reference, so any later show does nothing until load runs again. Clicks and shows are reported
 * through reportAdAction.
 */
package com.easy.sdk.vivoa.ad;

import android.app.Activity;
import android.util.Log;

import com.easy.main.iAdActionListener;
import com.easy.sdk.vivob.BaseAd;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideo extends BaseAd {


    /**
     * Null before load and after close; every load sets it again, replacing any earlier ad.
     */
    private UnifiedVivoRewardVideoAd mUnifiedVivoRewardVideoAd = null;

    public RewardVideo(String adId, String adKey) {
        super(adId,  "Video", adKey);

    }


    @Override
    public void load(final Activity activity, final iAdActionListener listener) {

        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "下载");

        AdParams adParams = new AdParams.Builder(mAdId)
                .setBackUrlInfo(backUrlInfo)
                .build();

        // A failed request is reported as onVideoLoadFail without a code, while playback errors in
        // the media listener below carry both code and message.
        mUnifiedVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, new UnifiedVivoRewardVideoAdListener() {
            public void onAdReady() {
                //请求广告成功
                Log.d("VivoSDK", "video onAdReady: ");
                if (listener != null) {
                    listener.onVideoLoadSucess(activity);
                }
            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                //请求广告失败
                Log.d("VivoSDK", "video error: " + adError.getCode() + ";" + adError.getMsg());
                if (listener != null) {
                    listener.onVideoLoadFail(activity);
                }

            }

            @Override
            public void onAdClick() {
                //广告被点击
                Log.d("VivoSDK", "video click: ");
                if (listener != null) {
                    listener.onVideoClicked(activity);
                }
                reportAdAction(activity, "click");
            }

            @Override
            public void onAdShow() {
                //广告展示
                Log.d("VivoSDK", "video show: ");
                if (listener != null) {
                    listener.onVideoShow(activity);
                }
                reportAdAction(activity, "show");
            }

            @Override
            public void onAdClose() {
                //广告关闭
                Log.d("VivoSDK", "video close: ");
                if (listener != null) {
                    listener.onVideoCloseed(activity);
                }
            }

            @Override
            public void onRewardVerify() {

            }

        });

        // Of the playback events, only errors and completion reach the game, and completion is
        // forwarded as onVideoComplate.
        mUnifiedVivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoError(VivoAdError adError) {
                if (listener != null) {
                    listener.onVideoError(activity, adError.getCode(), adError.getMsg());
                }

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoCompletion() {
                if (listener != null) {
                    listener.onVideoComplate(activity);
                }

            }
        });

        // Loading starts right away, and the ad cannot be shown until onAdReady fires.
        mUnifiedVivoRewardVideoAd.loadAd();

    }


    @Override
    public void show(final Activity activity, final iAdActionListener listener) {

        // If load was never called or close has already run, the call is skipped silently and no
        // listener event follows.
        if (mUnifiedVivoRewardVideoAd != null) {
            //在调用show之前，请先确保广告已经成功返回
            mUnifiedVivoRewardVideoAd.showAd(activity);
        }
    }

    @Override
    public void close(Activity activity) {
        // Only the reference is dropped; the SDK object itself is not destroyed here.
        if (mUnifiedVivoRewardVideoAd != null) {
            mUnifiedVivoRewardVideoAd = null;
        }

    }


}
