/*
 * Base of every ad class in both ad packages. It keeps the ad's position id, type and key; the
 * subclasses load, show and close the ad, and report what the player did with it through
 * reportAdAction.
 */
package com.easy.sdk.vivob;

import android.app.Activity;
import android.util.Log;

import com.easy.main.iAdActionListener;

public abstract class BaseAd {
    protected String mAdId;
    protected String mAdType;
    protected String mAdKey;

    public BaseAd(String adId, String adType, String adKey) {
        mAdId = adId;
        mAdType = adType;
        mAdKey = adKey;
    }

    public abstract void load(Activity activity, iAdActionListener listener);

    public abstract void show(Activity activity, iAdActionListener listener);

    public abstract void close(Activity activity);

    public void reportAdAction(Activity activity, String action) {
        Log.d("VivoSDK", "reportAdAction: " + mAdType + " " + mAdKey + " " + action);
    }
}
