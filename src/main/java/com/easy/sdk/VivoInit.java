/*
 * Bridges the game's platform interface to the vivo ad and union SDKs. onInit starts both in turn:
 * initSDK sets up the ad manager with the app id as media id, and initCommplatSDK starts the union
 * SDK, which later serves privacy consent, login and exit. The other methods each pass one
 * activity call on to the union SDK or to the MoreLessView singleton, and they keep no state of
 * their own.
 */
package com.easy.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.easy.main.iPlatformInit;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoInit implements iPlatformInit {
    @Override
    public void onInit(Application application, String appId, String unionId, String gameId) {

        // The ad SDK is started before the union SDK, with gameId passed in the adId slot and
        // unionId in the appkey slot.
        initSDK(application, appId, gameId);
        initCommplatSDK(application, appId, unionId);

    }


    @Override
    public void initSDK(Application application, String appId, String adId) {

        // Debug mode is on. The custom controller allows phone-state, location, external-write and
        // Wi-Fi-state use, but supplies no IMEI or location of its own.
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(appId)
                .setDebug(true)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }
                })
                .build();

        // Init runs asynchronously, and success and failure are only logged, so nothing here waits
        // for it or retries it.
        VivoAdManager.getInstance().init(application, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("VivoSDK", "suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e("VivoSDK", "failed: " + vivoAdError.toString());
            }
        });
    }

    @Override
    public void initCommplatSDK(Application application, String appId, String appkey) {
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // Privacy is marked as passed in the config before initSdk is called with it.
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(application, appId, false, configInfo);

    }

    @Override
    public void onAgreedPrivicy(Activity activity) {
        VivoUnionSDK.onPrivacyAgreed(activity);
    }

    @Override
    public void onLoginGame(Activity activity) {

        VivoUnionSDK.login(activity);

    }


    @Override
    public void onExitGame(Activity activity) {
        // Cancelling the exit dialog leaves the game running; confirming ends the whole process at
        // once, so no further lifecycle code runs.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }


    @Override
    public void showMoreLess(Activity activity) {
        MoreLessView.getInstance(activity).showView();
    }

    @Override
    public void hideMoreLess(Activity activity) {
        MoreLessView.getInstance(activity).hideView();
    }
}
