/*
 * Requests and shows a vivo interstitial in one step. load does nothing, so show builds the
 * request, creates the ad with a listener and starts loading, and the listener calls showAd as
 * soon as the ad is ready. Events go to the game listener, shows and clicks are reported, and a
 * click or a close drops the stored ad through close.
 */
package com.easy.sdk.vivoa.ad;

import android.app.Activity;
import android.util.Log;

import com.easy.main.iAdActionListener;
import com.easy.sdk.vivob.BaseAd;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InsertAd extends BaseAd {


    /**
     * Replaced by each show call; onAdReady shows the ad that its own show call created.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd = null;

    public InsertAd(String adId, String adKey) {
        super(adId,  "Insert", adKey);

    }


    @Override
    public void load(Activity activity, iAdActionListener listener) {

    }

    @Override
    public void show(final Activity activity, final iAdActionListener listener) {

        // Back-link info with a label is attached to the request.
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "下载");

        AdParams adParams = new AdParams.Builder(mAdId)
                .setBackUrlInfo(backUrlInfo)
                .build();

        //创建广告对象
        final UnifiedVivoInterstitialAd[] readyAd = new UnifiedVivoInterstitialAd[1];
        vivoInterstitialAd = readyAd[0] = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {


            public void onAdReady() {
                //请求广告成功
                Log.d("VivoSDK", "inert ready: ");

                // Because the ad is displayed as soon as it is ready, the interstitial appears
                // right after each show call, with no separate preload step.
                readyAd[0].showAd();
            }

            public void onAdFailed(VivoAdError adError) {
                //请求广告失败
                Log.d("VivoSDK", "inert error: " + adError.getCode() + ";" + adError.getMsg());
                if (listener != null) {

                    listener.onInsertError(activity, adError.getCode(), adError.getMsg());
                }

            }

            @Override
            public void onAdClick() {
                Log.d("VivoSDK", "inert click: ");
                if (listener != null) {
                    listener.onInsertClicked(activity);
                }

                close(activity);
                reportAdAction(activity, "click");
            }

            @Override
            public void onAdShow() {
                Log.d("VivoSDK", "inert show: ");
                if (listener != null) {
                    listener.onInsertShow(activity);
                }

                reportAdAction(activity, "show");
            }

            @Override
            public void onAdClose() {
                Log.d("VivoSDK", "inert close: ");
                if (listener != null) {
                    listener.onInsertCloseed(activity);
                }

                close(activity);
            }
        });

        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.loadAd();
        }
    }


    @Override
    public void close(Activity activity) {
        // Only the reference is cleared; the SDK object is not destroyed here, and a later show
        // creates a fresh one.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd = null;
        }

    }
}
