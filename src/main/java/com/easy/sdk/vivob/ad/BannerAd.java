/*
 * Shows a vivo unified banner inside a transparent strip pinned to the top or bottom of the
 * activity. load decides where the banner lives: when the game is in front and no reward video is
 * playing, it adds a hidden FrameLayout sized adWidth by adHeight to the activity's content view;
 * otherwise it defers to showUseWindow. Either way, load then calls show. show replaces any
 * previous banner object, and the SDK callbacks reveal the container when the ad is ready and
 * forward show, click, error and close events to the listener. After an error or a click, the
 * callbacks tear the banner down through close.
 */
package com.easy.sdk.vivob.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.easy.main.iAdActionListener;
import com.easy.sdk.comm.GameUtil;
import com.easy.sdk.vivob.BannerStyleAd;
import com.easy.sdk.vivob.VivoSDK;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerAd extends BannerStyleAd {
    /**
     * Holds the current SDK banner. show destroys it before making a new one, so only one stays
     * live. close destroys it but leaves the field set.
     */
    private UnifiedVivoBannerAd vivoBannerAd = null;

    public BannerAd(String adId, boolean isTop, String adKey) {
        super(adId, isTop, "Banner", adKey);
    }

    @Override
    public void load(final Activity activity, final iAdActionListener listener) {
        // RewardVideo sets VivoSDK.isPlayingVideo while a reward video is on screen. A banner load
        // during playback therefore takes the showUseWindow path instead of adding a view.
        if(GameUtil.isRunInFront(activity) && !VivoSDK.isPlayingVideo) {
            mContainer = new FrameLayout(activity);
            mContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
            if(isTop){
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            }
            else {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            // The container stays hidden until onAdReady adds the SDK view, so an empty or failed
            // banner never covers the game.
            mContainer.setVisibility(View.GONE);
            activity.addContentView(mContainer, params);
        }
        else{
            showUseWindow(activity);
        }
        show(activity, listener);
    }

    @Override
    public void show(final Activity activity, final iAdActionListener listener) {
        AdParams.Builder builder = new AdParams.Builder(mAdId);
        builder.setRefreshIntervalSeconds(30);
        AdParams params = builder.build();

        // Destroying the old banner first means a repeated show, such as the one load always
        // makes, replaces SDK banners rather than stacking them.
        if(vivoBannerAd != null){
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, params, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.d("VivoSDK", "banner onAdShow: ");
                if (listener != null) {
                    listener.onBannerShow(activity);
                }
                reportAdAction(activity, "show");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("VivoSDK", "banner error: " + vivoAdError.getCode() + ";" + vivoAdError.getMsg());
                if (listener != null) {
                    listener.onBannerError(activity, vivoAdError.getCode(), vivoAdError.getMsg());
                }
                // An error tears down the container and the banner through close, so a later
                // banner needs a fresh load rather than just show.
                close(activity);
            }

            @Override
            public void onAdReady(View view) {
                Log.d("VivoSDK", "banner onReady: ");
                // Skips attaching when there is no container or the SDK handed back no view.
                // Otherwise the view fills the container and the container is made visible.
                if(mContainer != null && view != null) {
                    mContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    mContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClick() {
                Log.d("VivoSDK", "banner clicked: ");
                if (listener != null) {
                    listener.onBannerClicked(activity);
                }
                reportAdAction(activity, "click");
                // Reporting happens before teardown, so the listener sees onBannerClicked while
                // the banner is still in place.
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
        // super.close handles the container kept by BannerStyleAd. The SDK banner is destroyed
        // afterwards.
        super.close(activity);
        if(vivoBannerAd != null){
            vivoBannerAd.destroy();
        }
    }
}
