/*
 * Loads a vivo native express ad and presents it as a centred dialog through
 * PauseGameDialogManager. Only load does work. It prepares a hidden full-screen RelativeLayout and
 * requests an ad 300 wide with video policy 1. When the SDK hands back a view, load centres it in
 * that layout and passes the layout to PauseGameDialogManager. The show and close callbacks update
 * the same VivoSDK insert flag and timestamp as InsertAd. close destroys the ad view, empties and
 * drops the layout and closes the dialog, so a click or the ad's own close leaves nothing on
 * screen.
 */
package com.easy.sdk.vivob.ad;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.easy.main.iAdActionListener;
import com.easy.sdk.vivoa.ad.PauseGameDialogManager;
import com.easy.sdk.vivob.BaseAd;
import com.easy.sdk.vivob.VivoSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class UnifiedNativeExpressAd extends BaseAd {
    /**
     * Set when the SDK reports the ad ready. close destroys the view but keeps the reference.
     */
    private VivoNativeExpressView nativeExpressView;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Holder layout built by load and cleared by close. While it is null, a late ready callback
     * attaches and shows nothing.
     */
    private RelativeLayout content = null;

    public UnifiedNativeExpressAd(String adId, String adKey) {
        super(adId, "NativeInsert", adKey);
    }

    /**
     * Display happens inside load once the ad is ready, so show has nothing to do.
     */
    @Override
    public void show(Activity activity,iAdActionListener listener) {

    }

    @Override
    public void close(Activity activity) {
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
        }
        if(content != null) {
            content.removeAllViews();
            content.setVisibility(View.GONE);
            content = null;
        }
        PauseGameDialogManager.getInstance().close(activity);
    }

    @Override
    public void load(final Activity activity,final iAdActionListener listener) {
        content = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(params);
        content.setVisibility(View.GONE);

        AdParams.Builder builder = new AdParams.Builder(mAdId);
        builder.setVideoPolicy(1);
        builder.setNativeExpressWidth(300);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(final VivoNativeExpressView adView) {
                nativeExpressView = adView;
                if(content != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    content.addView(nativeExpressView,params);
                    content.setVisibility(View.VISIBLE);
                    PauseGameDialogManager.getInstance().show(activity,content);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (listener != null) {
                    listener.onNativeInsertError(activity, vivoAdError.getCode(), vivoAdError.getMsg());
                }
            }

            @Override
            public void onAdClick(VivoNativeExpressView adView) {
                if (listener != null) {
                    listener.onNativeInsertClicked(activity);
                }
                reportAdAction(activity, "click");
                // A click closes the dialog right after reporting, using the same teardown as when
                // the ad closes itself.
                close(activity);
            }

            @Override
            public void onAdShow(VivoNativeExpressView adView) {
                VivoSDK.isPlayingInsert = true;
                VivoSDK.LastPlayingInsertAdTime = System.currentTimeMillis();
                VivoSDK.setExtParams();
                if (listener != null) {
                    listener.onNativeInsertShow(activity);
                }
                reportAdAction(activity, "show");
            }

            @Override
            public void onAdClose(VivoNativeExpressView adView) {
                VivoSDK.isPlayingInsert = false;
                VivoSDK.setExtParams();
                // Teardown runs before the listener is notified, so onNativeInsertCloseed arrives
                // with the dialog already gone and isPlayingInsert already false.
                close(activity);
                if (listener != null) {
                    listener.onNativeInsertCloseed(activity);
                }
            }
        });

        nativeExpressAd.loadAd();
    }
}
