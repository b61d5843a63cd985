/*
 * Drives each ad kind of a package through one activity and checks three things: the exact list of
 * callbacks the game's listener gets, where the ad's views sit, and the show and click lines that
 * reportAdAction logs. The parameterized runner makes one instance per row of packages(), so every
 * test runs for both packages, and ad() builds each class by name in that package. setUp resets
 * the static playing flags, which outlive a single test.
 */
package com.easy.sdk.vivob;

import static com.easy.sdk.GameRecorder.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.easy.main.entity.GameEntity;
import com.easy.sdk.GameRecorder;
import com.easy.sdk.VivoInit;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The five ad jobs, run once for com.easy.sdk.vivoa.ad and once for com.easy.sdk.vivob.ad. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Each row holds a package and the banner's top flag, with vivoa at the top and vivob at the
     * bottom; {0} names each run by its package.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> packages() {
        return Arrays.asList(new Object[]{"com.easy.sdk.vivoa.ad", true}, new Object[]{"com.easy.sdk.vivob.ad", false});
    }

    private final String adPackage;
    private final boolean top;
    private final GameRecorder game = new GameRecorder();
    private Activity activity;
    private ViewGroup content;

    public AdJobsTest(String adPackage, boolean top) {
        this.adPackage = adPackage;
        this.top = top;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        new VivoInit().onInit(activity.getApplication(), "app", "union", "game");
        // VivoSDK's flags are static and keep their values from earlier tests. A true
        // isPlayingVideo would send a vivob banner to its own window and break the content-view
        // checks.
        VivoSDK.isPlayingVideo = false;
        VivoSDK.isPlayingInsert = false;
    }

    /**
     * Only BannerAd's constructor takes the top flag, between the id and the key.
     */
    private BaseAd ad(String name, String adId) throws Exception {
        Class<?> type = Class.forName(adPackage + "." + name);
        if (name.equals("BannerAd")) {
            return (BaseAd) type.getConstructor(String.class, boolean.class, String.class).newInstance(adId, top, "key");
        }
        return (BaseAd) type.getConstructor(String.class, String.class).newInstance(adId, "key");
    }

    /**
     * find returns null when no view shows the word, so a missing word fails here with a
     * NullPointerException.
     */
    private static void press(View root, String word) {
        GameRecorder.find(root, word).performClick();
        idle();
    }

    /**
     * The expected lines follow BaseAd.reportAdAction's format of type, then key, then action,
     * e.g. "reportAdAction: Banner key show".
     */
    private void assertReported(String type) {
        List<String> logs = GameRecorder.logs("VivoSDK");
        assertTrue(logs.contains("reportAdAction: " + type + " key show"));
        assertTrue(logs.contains("reportAdAction: " + type + " key click"));
    }

    @Test
    public void bannerIsPinnedToItsEdgeFilledAndClosedOnClick() throws Exception {
        BannerStyleAd banner = (BannerStyleAd) ad("BannerAd", "pos");
        banner.load(activity, game.listener);
        idle();
        // After load the banner sits in the activity's content view, not in a window of its own,
        // with exactly one ad view inside.
        FrameLayout frame = banner.mContainer;
        assertSame(content, frame.getParent());
        assertEquals((top ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, frame.getChildCount());

        // show after load must not add a second ad view, though it reports onBannerShow again.
        banner.show(activity, game.listener);
        idle();
        assertEquals(1, frame.getChildCount());

        // A click reports onBannerClicked and closes the banner: the frame leaves the content view
        // and is emptied.
        press(frame, "Banner");
        assertEquals(Arrays.asList("onBannerShow", "onBannerShow", "onBannerClicked"), game.calls);
        assertNull(frame.getParent());
        assertEquals(0, frame.getChildCount());
        assertReported("Banner");
    }

    @Test
    public void interstitialShowsOnceReadyAndCloses() throws Exception {
        // The ad is shown with no load first; idle lets it become ready and open its dialog.
        ad("InsertAd", "pos").show(activity, game.listener);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog.getWindow().getDecorView(), "Interstitial");
        press(dialog.getWindow().getDecorView(), "Close");
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("onInsertShow", "onInsertClicked", "onInsertCloseed"), game.calls);
        assertReported("Insert");
    }

    @Test
    public void eachInterstitialShowsItselfWhenReadyAfterASecondShowOrAClose() throws Exception {
        // Three onInsertShow are expected: two from the back-to-back shows, and one from the show
        // that close follows at once, since each pending show still shows when idle runs.
        BaseAd insert = ad("InsertAd", "pos");
        insert.show(activity, game.listener);
        insert.show(activity, game.listener);
        idle();
        insert.show(activity, game.listener);
        insert.close(activity);
        idle();
        assertEquals(Arrays.asList("onInsertShow", "onInsertShow", "onInsertShow"), game.calls);
    }

    @Test
    public void rewardVideoLoadsPlaysAndCompletes() throws Exception {
        BaseAd video = ad("RewardVideo", "pos");
        video.load(activity, game.listener);
        idle();
        // Load alone gives onVideoLoadSucess, before any show.
        assertEquals(Arrays.asList("onVideoLoadSucess"), game.calls);
        video.show(activity, game.listener);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(dialog.getWindow().getDecorView(), "Reward video");
        // After the click, one clip length of looper time must pass to get onVideoComplate before
        // Close is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoRewardVideoAd.CLIP_MILLIS));
        press(dialog.getWindow().getDecorView(), "Close");
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("onVideoLoadSucess", "onVideoShow", "onVideoClicked", "onVideoComplate",
                "onVideoCloseed"), game.calls);
        assertReported("Video");
    }

    @Test
    public void nativeExpressShowsCentredInADialogAndAClickOrItsCloseTearsItDown() throws Exception {
        BaseAd nativeAd = ad("UnifiedNativeExpressAd", "pos");
        nativeAd.load(activity, game.listener);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View adView = GameRecorder.find(dialog.getWindow().getDecorView(), "Native");
        // The text belongs to an inner view, so this walks up the parents to the
        // VivoNativeExpressView that holds it.
        while (!(adView instanceof VivoNativeExpressView)) {
            adView = (View) adView.getParent();
        }
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRule(RelativeLayout.CENTER_IN_PARENT));
        // A click both closes the dialog and empties the ad view; the second load then checks the
        // Close path.
        press(adView, "Native");
        assertFalse(dialog.isShowing());
        assertEquals(0, ((ViewGroup) adView).getChildCount());

        nativeAd.load(activity, game.listener);
        idle();
        dialog = ShadowDialog.getLatestDialog();
        press(dialog.getWindow().getDecorView(), "Close");
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("onNativeInsertShow", "onNativeInsertClicked", "onNativeInsertShow",
                "onNativeInsertCloseed"), game.calls);
        assertReported("NativeInsert");
    }

    @Test
    public void splashCoversTheActivityInItsOrientationUntilTimeOverSkipOrClick() throws Exception {
        GameEntity.gameName = "Game";
        // isPortrait false must give the splash a horizontal layout, and true a vertical one;
        // gameName is read for the title.
        VivoSDK.isPortrait = false;
        BaseAd splash = ad("VivoSplashAd", "pos");
        splash.load(activity, game.listener);
        idle();
        // The splash frame is the content view's last child, added over the game.
        FrameLayout frame = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().height);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) frame.getChildAt(0)).getOrientation());
        // First ending: the display time runs out and the frame is emptied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.DISPLAY_MILLIS));
        assertEquals(0, frame.getChildCount());

        VivoSDK.isPortrait = true;
        splash.load(activity, game.listener);
        idle();
        frame = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) frame.getChildAt(0)).getOrientation());
        // Second ending: Skip empties it at once.
        press(frame, "Skip");
        assertEquals(0, frame.getChildCount());

        splash.load(activity, game.listener);
        idle();
        frame = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        // Third run: a click and then the display time pass; the expected list ends in
        // onSplashClicked, with no onSplashCloseed for this run.
        press(frame, "Splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.DISPLAY_MILLIS));
        assertEquals(0, frame.getChildCount());
        assertEquals(Arrays.asList("onSplashShow", "onSplashCloseed", "onSplashShow", "onSplashCloseed",
                "onSplashShow", "onSplashClicked"), game.calls);
        assertTrue(GameRecorder.logs("VivoSDK").contains("reportAdAction: Splash key click"));
    }

    @Test
    public void anEmptyAdIdReachesEachErrorCallbackAndClosesTheBanner() throws Exception {
        // Each ad kind gets an empty ad id and must report its own error callback. All the calls
        // run before one idle, so the callbacks are expected in call order, and the banner's
        // container must be taken down and set to null.
        BannerStyleAd banner = (BannerStyleAd) ad("BannerAd", "");
        banner.load(activity, game.listener);
        FrameLayout frame = banner.mContainer;
        ad("InsertAd", "").show(activity, game.listener);
        ad("RewardVideo", "").load(activity, game.listener);
        ad("UnifiedNativeExpressAd", "").load(activity, game.listener);
        ad("VivoSplashAd", "").load(activity, game.listener);
        idle();
        assertEquals(Arrays.asList("onBannerError", "onInsertError", "onVideoLoadFail", "onNativeInsertError",
                "onSplashError"), game.calls);
        assertNull(frame.getParent());
        assertNull(banner.mContainer);
    }
}
