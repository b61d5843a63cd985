/*
 * Shows a vivo banner in a frame pinned to the top or bottom of the activity. load builds that
 * frame when the app is in the foreground, or falls back to the base class window path otherwise,
 * and then always calls show. show replaces any earlier banner object. Its listener fills the
 * frame once the ad is ready, forwards events to the game listener and reports show and click
 * actions. A failed load or a click tears the banner down through close.
 */
package com.easy.sdk.vivoa.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.easy.sdk.comm.GameUtil;
import com.easy.main.iAdActionListener;
import com.easy.sdk.vivob.BannerStyleAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerAd extends BannerStyleAd {

    /**
     * Holds the current banner; show destroys it before making a new one, so only one banner is
     * alive at a time.
     */
    private UnifiedVivoBannerAd vivoBannerAd = null;

    public BannerAd(String adId, boolean top, String adKey) {
        super(adId, top, "Banner", adKey);
    }

    @Override
    public void load(final Activity activity, final iAdActionListener listener) {

        if (GameUtil.isRunInFront(activity)) {
            mContainer = new FrameLayout(activity);
            mContainer.setBackgroundColor(Color.TRANSPARENT);
            // Width comes from adWidth in the base class and height wraps the ad; gravity then
            // centres the frame horizontally at the chosen edge.
            FrameLayout.LayoutParams mLayoutPara = new FrameLayout.LayoutParams(adWidth,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            if (isTop) //顶部
            {
                mLayoutPara.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else {
                mLayoutPara.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            mContainer.setVisibility(View.VISIBLE);
            activity.addContentView(mContainer, mLayoutPara);
        } else {
            showUseWindow(activity);
        }

        show(activity, listener);
    }


    @Override
    public void show(final Activity activity, final iAdActionListener listener) {


        // The SDK is asked to refresh the banner every 30 seconds while it stays up.
        AdParams adParams = new AdParams.Builder(mAdId)
                .setRefreshIntervalSeconds(30)
                .build();

        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
            public void onAdShow() {
                Log.d("VivoSDK", "banner onAdShow: ");
                if (listener != null) {
                    listener.onBannerShow(activity);
                }

                reportAdAction(activity, "show");
            }

            public void onAdFailed(VivoAdError adError) {
                //请求广告失败
                Log.d("VivoSDK", "banner error: " + adError.getCode() + ";" + adError.getMsg());
                if (listener != null) {
                    listener.onBannerError(activity, adError.getCode(), adError.getMsg());
                }

                close(activity);
            }

            public void onAdReady(View view) {
                //请求广告成功
                Log.d("VivoSDK", "banner onReady: ");
                if (mContainer != null && view != null) {
                    // The ad view fills the frame; if mContainer is null, the view is not
                    // attached at all.
                    mContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    mContainer.setVisibility(View.VISIBLE);
                }
            }

            public void onAdClick() {
                Log.d("VivoSDK", "banner clicked: ");
                if (listener != null) {
                    listener.onBannerClicked(activity);
                }
                reportAdAction(activity, "click");

                close(activity);
            }

            @Override
            public void onAdClose() {
                Log.d("VivoSDK", "banner close: ");
                if (listener != null) {
                    listener.onBannerCloseed(activity);
                }
            }
        });

        vivoBannerAd.loadAd();
    }


    @Override
    public void close(Activity activity) {
        // The base close runs first, and only then is the SDK banner destroyed.
        super.close(activity);

        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }
}
