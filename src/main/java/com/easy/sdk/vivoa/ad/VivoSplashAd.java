/*
 * Shows a vivo splash ad in a full-screen frame over the activity. load adds that frame once,
 * hidden, and calls show. show builds the request with a fetch timeout, the game title, back-link
 * info and an orientation taken from VivoSDK.isPortrait, then starts loading. When the ad is ready
 * its view fills the frame and the frame becomes visible. A click, skip or time-over closes it,
 * and skip and time-over are both reported as onSplashCloseed.
 */
package com.easy.sdk.vivoa.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easy.main.entity.GameEntity;
import com.easy.main.iAdActionListener;
import com.easy.sdk.vivob.BaseAd;
import com.easy.sdk.vivob.VivoSDK;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class VivoSplashAd extends BaseAd {

    private UnifiedVivoSplashAd vivoSplashAd = null;
    private FrameLayout mContainer = null;

    /**
     * Fetch timeout that show hands to the request builder.
     */
    private int timeout = 3000;

    public VivoSplashAd(String adId, String adKey) {
        super(adId, "Splash", adKey);
    }

    @Override
    public void load(final Activity activity, final iAdActionListener listener) {

        // The frame is built only when none exists, and close sets it to null, so the next load
        // adds a new one.
        if (mContainer == null) {
            mContainer = new FrameLayout(activity);
            mContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams mLayoutPara = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mContainer.setVisibility(View.GONE);
            activity.addContentView(mContainer, mLayoutPara);
        }

        show(activity, listener);
    }

    @Override
    public void show(final Activity activity, final iAdActionListener listener) {

        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "下载");

        AdParams.Builder builder = new AdParams.Builder(mAdId);
        builder.setFetchTimeout(timeout); //请求广告的超时时间
        builder.setAppTitle(GameEntity.gameName);  //标题
        builder.setAppDesc("");  //描述
        //设置需要携带的参数
        builder.setBackUrlInfo(backUrlInfo);

        // Orientation follows the flag kept in VivoSDK, so that flag must be set before show runs.
        if (VivoSDK.isPortrait) {
            builder.setSplashOrientation(1); //开屏广告方向
        } else {
            builder.setSplashOrientation(2); //开屏广告方向
        }

        AdParams adParams = builder.build();


        // This constructor takes the listener before the params, unlike the other ad types here.
        vivoSplashAd = new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
            public void onAdShow() {
                Log.d("VivoSDK", "onAdShow: ");
                if (listener != null) {
                    listener.onSplashShow(activity);
                }
            }

            // A failure is only reported; the frame was never made visible, so there is nothing to
            // hide.
            public void onAdFailed(VivoAdError adError) {
                Log.d("VivoSDK", "splash error: " + adError.getCode() + ";" + adError.getMsg());
                if (listener != null) {
                    listener.onSplashError(activity, adError.getCode(), adError.getMsg());
                }
            }

            public void onAdReady(View view) {
                Log.d("VivoSDK", "onAdReady: ");
                if (mContainer != null && view != null) {
                    mContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    mContainer.setVisibility(View.VISIBLE);
                }
            }

            public void onAdClick() {
                if (listener != null) {
                    listener.onSplashClicked(activity);
                }
                reportAdAction(activity, "click");
                close(activity);
            }

            // Skipping and the timer running out are handled the same way: the game hears
            // onSplashCloseed and the frame is cleared.
            public void onAdSkip() {
                Log.d("VivoSDK", "Splash onAdSkip: ");
                if (listener != null) {
                    listener.onSplashCloseed(activity);
                }

                close(activity);
            }

            public void onAdTimeOver() {
                Log.d("VivoSDK", "Splash onAdTimeOver: ");
                if (listener != null) {
                    listener.onSplashCloseed(activity);
                }

                close(activity);
            }
        }, adParams);

        if (vivoSplashAd != null) {
            vivoSplashAd.loadAd();
        }
    }


    @Override
    public void close(Activity activity) {

        // After this, a late onAdReady finds no frame and adds nothing.
        if (mContainer != null) {
            mContainer.destroyDrawingCache();
            mContainer.removeAllViews();
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            mContainer = null;
        }

        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
    }
}
