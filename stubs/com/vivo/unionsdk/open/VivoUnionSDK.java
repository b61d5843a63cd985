/*
 * Stand-in for vivo's union SDK (a sign-in service, not rebuilt here). initSdk keeps the app id
 * and the config, onPrivacyAgreed records the consent, login is refused before initSdk and
 * otherwise logs the player in, and exit asks the player in a dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.util.Log;

public class VivoUnionSDK {
    private static String appId;
    private static VivoConfigInfo configInfo;
    private static boolean privacyAgreed;

    public static void initSdk(Application application, String appId, boolean debug, VivoConfigInfo configInfo) {
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.configInfo = configInfo;
        Log.d("VivoUnionSDK", "init " + appId + " passPrivacy=" + configInfo.isPassPrivacy() + " debug=" + debug);
    }

    public static void onPrivacyAgreed(Activity activity) {
        privacyAgreed = true;
        Log.d("VivoUnionSDK", "privacy agreed");
    }

    public static void login(Activity activity) {
        if (appId == null) {
            Log.e("VivoUnionSDK", "login refused: initSdk has not run");
            return;
        }
        Log.d("VivoUnionSDK", "player logged in to " + appId + " privacy=" + (privacyAgreed || configInfo.isPassPrivacy()));
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        Log.d("VivoUnionSDK", "exit dialog shown");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
