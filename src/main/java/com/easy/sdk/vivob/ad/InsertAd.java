/*
 * Shows a vivo unified interstitial as soon as it finishes loading and records its on-screen state
 * in VivoSDK. load does nothing; show builds the request, creates the interstitial with a listener
 * and starts loading, after which onAdReady calls showAd directly. The show and close callbacks
 * toggle VivoSDK.isPlayingInsert and call VivoSDK.setExtParams after each change. The show
 * callback also stamps LastPlayingInsertAdTime. Every event is forwarded to the listener as well.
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
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InsertAd extends BaseAd {
    /**
     * Replaced by each show call. close only drops this reference.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd = null;

    public InsertAd(String adId, String adKey) {
        super(adId, "Insert", adKey);
    }

    @Override
    public void load(Activity activity,iAdActionListener listener) {
    }

    @Override
    public void show(final Activity activity,final iAdActionListener listener) {
        AdParams.Builder adBuild = new AdParams.Builder(mAdId);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com","下载");
        adBuild.setBackUrlInfo(backUrlInfo);
        AdParams params = adBuild.build();
        final UnifiedVivoInterstitialAd[] readyAd = new UnifiedVivoInterstitialAd[1];
        vivoInterstitialAd = readyAd[0] = new UnifiedVivoInterstitialAd(activity,params, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.d("VivoSDK", "inert ready: ");
                // The interstitial this listener was created with, even if a later show replaced
                // the field or close cleared it.
                readyAd[0].showAd();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("VivoSDK", "inert error: " + vivoAdError.getCode() + ";" + vivoAdError.getMsg());
                if (listener != null) {
                    listener.onInsertError(activity, vivoAdError.getCode(), vivoAdError.getMsg());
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
                VivoSDK.isPlayingInsert = true;
                // Wall-clock millisecond timestamp of the latest interstitial display.
                // UnifiedNativeExpressAd sets the same shared field when its own ad shows.
                VivoSDK.LastPlayingInsertAdTime = System.currentTimeMillis();
                VivoSDK.setExtParams();

                if (listener != null) {
                    listener.onInsertShow(activity);
                }
                reportAdAction(activity, "show");
            }

            @Override
            public void onAdClose() {
                Log.d("VivoSDK", "inert close: ");
                VivoSDK.isPlayingInsert = false;
                VivoSDK.setExtParams();

                if (listener != null) {
                    listener.onInsertCloseed(activity);
                }
                // Clearing the reference means the next display needs another show call, which
                // builds a fresh interstitial.
                close(activity);
            }
        });
        if(vivoInterstitialAd != null) {
            vivoInterstitialAd.loadAd();
        }
    }

    @Override
    public void close(Activity activity) {
        if(vivoInterstitialAd != null) {
            vivoInterstitialAd = null;
        }
    }
}
