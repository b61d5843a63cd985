/*
 * The start: does the game's part, run under Robolectric since no game is here. It sets the game's
 * name and orientation, starts the SDKs through VivoInit, logs in, shows and hides the "more" view,
 * loads and shows each ad kind of both ad packages with a listener that prints what it gets, and
 * ends with the exit dialog. Where a player would press an ad's button, it presses it.
 * Run it with: mvn -B -Pexample test
 */
package com.easy.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.easy.main.entity.GameEntity;
import com.easy.main.iAdActionListener;
import com.easy.sdk.VivoInit;
import com.easy.sdk.vivob.BaseAd;
import com.easy.sdk.vivob.VivoSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * One dynamic proxy answers every iAdActionListener callback with the same handler, so each
     * callback is printed without code of its own; null is a fine return since every callback is
     * void.
     */
    private final iAdActionListener listener = (iAdActionListener) Proxy.newProxyInstance(
            iAdActionListener.class.getClassLoader(), new Class<?>[]{iAdActionListener.class},
            (proxy, method, args) -> {
                // args[0] is always the activity; only the error callbacks take more, as
                // (activity, code, msg), and for those the code and message are printed too.
                System.out.println("  game hears " + method.getName() + (args.length > 1 ? " " + args[1] + " " + args[2] : ""));
                return null;
            });

    /**
     * The main looper stays paused, so posted and delayed work runs only here: the clock moves on
     * by millis and every task due in that span runs, while run(0) runs just what is due now.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks the first view whose text contains word, ignoring case, as findViewsWithText matches;
     * with no match get(0) throws and the run stops. run(0) then lets the work the click posts
     * happen.
     */
    private static void press(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        System.out.println("  player presses " + word);
        found.get(0).performClick();
        run(0);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void playTheGame() {
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so it has a content view
        // the ads can attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameEntity.gameName = "Example Game";
        VivoSDK.isPortrait = true;

        VivoInit init = new VivoInit();
        init.onInit(activity.getApplication(), "example-app", "example-union", "example-game");
        init.onAgreedPrivicy(activity);
        init.onLoginGame(activity);
        init.showMoreLess(activity);
        init.hideMoreLess(activity);

        // Both packages hold ad classes with the same names, built by name in ad(), so one set of
        // steps runs against each package.
        for (String adPackage : new String[]{"com.easy.sdk.vivoa.ad", "com.easy.sdk.vivob.ad"}) {
            System.out.println(adPackage + ": splash");
            ad(adPackage, "VivoSplashAd").load(activity, listener);
            run(6000);

            System.out.println(adPackage + ": banner");
            BaseAd banner = ad(adPackage, "BannerAd");
            banner.load(activity, listener);
            run(0);
            banner.close(activity);

            System.out.println(adPackage + ": interstitial");
            ad(adPackage, "InsertAd").show(activity, listener);
            run(0);
            press(dialog(), "Close");

            System.out.println(adPackage + ": reward video");
            BaseAd video = ad(adPackage, "RewardVideo");
            video.load(activity, listener);
            // run(0) lets the load finish before show, and the 6000 ms after show let the clip's
            // delayed steps run.
            run(0);
            video.show(activity, listener);
            run(6000);
            press(dialog(), "Close");

            System.out.println(adPackage + ": native express");
            // The native express ad shows its own dialog on load, so only Close is pressed.
            ad(adPackage, "UnifiedNativeExpressAd").load(activity, listener);
            run(0);
            press(dialog(), "Close");
        }

        System.out.println("exit");
        init.onExitGame(activity);
        run(0);
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE), "Exit");
        // ShadowProcess records the kill instead of ending the JVM, so this line still runs and
        // prints whether confirming exit killed the process.
        System.out.println("game process ended: " + ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * BannerAd takes (id, isTop, key) and the others take (id, key); isTop false pins the banner
     * to the bottom. Reflection failures are rethrown unchecked with their cause.
     */
    private static BaseAd ad(String adPackage, String name) {
        try {
            Class<?> type = Class.forName(adPackage + "." + name);
            if (name.equals("BannerAd")) {
                return (BaseAd) type.getConstructor(String.class, boolean.class, String.class)
                        .newInstance("example-" + name, false, "example");
            }
            return (BaseAd) type.getConstructor(String.class, String.class).newInstance("example-" + name, "example");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
