/*
 * Stand-in for the game's platform interface (com.easy.main, the game that loads this plug-in).
 * The game creates its platform class through it; only the methods VivoInit overrides are here.
 */
package com.easy.main;

import android.app.Activity;
import android.app.Application;

public interface iPlatformInit {
    void onInit(Application application, String appId, String unionId, String gameId);

    void initSDK(Application application, String appId, String adId);

    void initCommplatSDK(Application application, String appId, String appkey);

    void onAgreedPrivicy(Activity activity);

    void onLoginGame(Activity activity);

    void onExitGame(Activity activity);

    void showMoreLess(Activity activity);

    void hideMoreLess(Activity activity);
}
