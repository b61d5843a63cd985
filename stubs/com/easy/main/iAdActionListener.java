/*
 * Stand-in for the game's ad listener (com.easy.main, the game that loads this plug-in). The game
 * hands one in to each ad's load and show; only the callbacks the ad classes call are here.
 */
package com.easy.main;

import android.app.Activity;

public interface iAdActionListener {
    void onBannerShow(Activity activity);

    void onBannerError(Activity activity, int code, String msg);

    void onBannerClicked(Activity activity);

    void onBannerCloseed(Activity activity);

    void onInsertShow(Activity activity);

    void onInsertError(Activity activity, int code, String msg);

    void onInsertClicked(Activity activity);

    void onInsertCloseed(Activity activity);

    void onVideoLoadSucess(Activity activity);

    void onVideoLoadFail(Activity activity);

    void onVideoShow(Activity activity);

    void onVideoError(Activity activity, int code, String msg);

    void onVideoClicked(Activity activity);

    void onVideoCloseed(Activity activity);

    void onVideoComplate(Activity activity);

    void onNativeInsertShow(Activity activity);

    void onNativeInsertError(Activity activity, int code, String msg);

    void onNativeInsertClicked(Activity activity);

    void onNativeInsertCloseed(Activity activity);

    void onSplashShow(Activity activity);

    void onSplashError(Activity activity, int code, String msg);

    void onSplashClicked(Activity activity);

    void onSplashCloseed(Activity activity);
}
