/*
 * Shows a vivo full-screen splash ad over the activity and reports when it ends. load adds a
 * hidden, full-size transparent FrameLayout to the activity's content view only when none exists
 * yet, then calls show. show builds the request with a fetch timeout, the game name as app title
 * and an orientation chosen from VivoSDK.isPortrait. The ready callback puts the SDK view into the
 * container and reveals it. A skip or the end of the countdown both report onSplashCloseed, and a
 * click, skip or timeout ends in close, which empties and drops the container and destroys the
 * splash.
 */
package com.easy.sdk.vivob.ad;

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
    /**
     * Holder view owned by this class. It is null after close, so the next load adds a new one to
     * the content view.
     */
    private FrameLayout mContainer = null;
    private UnifiedVivoSplashAd vivoSplashAd = null;
    /**
     * Fetch timeout in milliseconds, handed to setFetchTimeout on every show.
     */
    private int timeout = 3 * 1000;

    public VivoSplashAd(String adId, String adKey) {
        super(adId, "Splash", adKey);
    }

    @Override
    public void load(Activity activity, final iAdActionListener listener) {
        if(mContainer == null) {
            mContainer = new FrameLayout(activity);
            mContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mContainer.setVisibility(View.GONE);
            activity.addContentView(mContainer, params);

        }
        show(activity, listener);
    }

    @Override
    public void show(final Activity activity, final iAdActionListener listener) {

        AdParams.Builder builder = new AdParams.Builder(mAdId);
        builder.setFetchTimeout(timeout);
        builder.setAppTitle(GameEntity.gameName);// 应用标题 APP名称
        builder.setAppDesc("");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12","下载");
        builder.setBackUrlInfo(backUrlInfo);
        // The orientation is read from VivoSDK.isPortrait each time show runs, so the request
        // follows the setting as it stands at that moment.
        if(VivoSDK.isPortrait){
            builder.setSplashOrientation(1);
        }
        else{
            builder.setSplashOrientation(2);
        }
        AdParams params = builder.build();

        vivoSplashAd = new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdShow() {
                Log.d("VivoSDK", "onAdShow: ");
                if(listener != null) {
                    listener.onSplashShow(activity);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("VivoSDK", "splash error: " + vivoAdError.getCode() + ";" + vivoAdError.getMsg());
                // A failure only notifies the listener. close is not called here, so the hidden
                // container stays in the content view.
                if (listener != null) {
                    listener.onSplashError(activity, vivoAdError.getCode(), vivoAdError.getMsg());
                }
            }

            @Override
            public void onAdReady(View view) {
                Log.d("VivoSDK", "onAdReady: ");
                // The null check covers a ready callback that arrives after close has already
                // dropped the container. In that case the view is not attached.
                if(mContainer != null && view != null) {
                    mContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    mContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClick() {
                if(listener != null) {
                    listener.onSplashClicked(activity);
                }
                reportAdAction(activity,"click");
                close(activity);
            }

            @Override
            public void onAdSkip() {
                Log.d("VivoSDK", "Splash onAdSkip: ");
                if (listener != null) {
                    listener.onSplashCloseed(activity);
                }
                close(activity);
            }

            @Override
            public void onAdTimeOver() {
                Log.d("VivoSDK", "Splash onAdTimeOver: ");
                if (listener != null) {
                    // A timeout reports the same onSplashCloseed as a skip, so the listener cannot
                    // tell the two apart.
                    listener.onSplashCloseed(activity);
                }
                close(activity);
            }

        }, params);

        if(vivoSplashAd != null) {
            vivoSplashAd.loadAd();
        }
    }

    @Override
    public void close(Activity activity) {
        if(mContainer != null){
            mContainer.destroyDrawingCache();
            mContainer.removeAllViews();
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            mContainer = null;
        }
        if(vivoSplashAd != null){
            vivoSplashAd.destroy();
        }
    }
}
