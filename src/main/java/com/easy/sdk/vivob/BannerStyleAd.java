/*
 * Base of the banners: a strip adWidth wide (the screen's shorter side) and adHeight high, pinned
 * to the top or bottom edge. The subclasses put mContainer in the content view themselves, or call
 * showUseWindow to put it in a window of its own; close takes it off whichever holds it.
 */
package com.easy.sdk.vivob;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BannerStyleAd extends BaseAd {
    protected FrameLayout mContainer = null;
    protected boolean isTop;
    protected int adWidth;
    protected int adHeight;

    public BannerStyleAd(String adId, boolean isTop, String adType, String adKey) {
        super(adId, adType, adKey);
        this.isTop = isTop;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        adWidth = Math.min(dm.widthPixels, dm.heightPixels);
        adHeight = adWidth * 100 / 640;
    }

    protected void showUseWindow(Activity activity) {
        mContainer = new FrameLayout(activity);
        mContainer.setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(adWidth, adHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = (isTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        activity.getWindowManager().addView(mContainer, params);
    }

    @Override
    public void close(Activity activity) {
        if (mContainer != null) {
            if (mContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            } else if (mContainer.getParent() != null) {
                activity.getWindowManager().removeView(mContainer);
            }
            mContainer = null;
        }
    }
}
