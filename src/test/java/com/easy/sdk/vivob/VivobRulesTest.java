/*
 * Checks the vivob rules through one activity: while a video plays or the app is not in front, a
 * banner goes to a window of its own. The VivoSDK flags must follow the shows, closes and failures
 * of the interstitial, native and reward video ads. setUp resets the three static fields, since
 * they keep their values across tests and each test reads them.
 */
package com.easy.sdk.vivob;

import static com.easy.sdk.GameRecorder.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easy.sdk.GameRecorder;
import com.easy.sdk.VivoInit;
import com.easy.sdk.vivob.ad.BannerAd;
import com.easy.sdk.vivob.ad.InsertAd;
import com.easy.sdk.vivob.ad.RewardVideo;
import com.easy.sdk.vivob.ad.UnifiedNativeExpressAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** The rules of com.easy.sdk.vivob.ad that vivoa lacks: the playing state and the banner's window path. */
@RunWith(RobolectricTestRunner.class)
public class VivobRulesTest {
    private final GameRecorder game = new GameRecorder();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new VivoInit().onInit(activity.getApplication(), "app", "union", "game");
        VivoSDK.isPlayingVideo = false;
        VivoSDK.isPlayingInsert = false;
        VivoSDK.LastPlayingInsertAdTime = 0;
    }

    /**
     * A parent that is not a ViewGroup means the frame was added through the WindowManager, not to
     * the content view. isTop false gives bottom gravity, and close must take the frame off
     * through the window path.
     */
    private void assertBannerInItsOwnWindow() {
        BannerAd banner = new BannerAd("pos", false, "key");
        banner.load(activity, game.listener);
        idle();
        FrameLayout frame = banner.mContainer;
        assertFalse(frame.getParent() instanceof ViewGroup);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) frame.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // The flags are masked, since they may carry other bits besides FLAG_NOT_FOCUSABLE.
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        assertEquals(1, frame.getChildCount());
        banner.close(activity);
        assertNull(frame.getParent());
    }

    @Test
    public void bannerTakesTheWindowWhileAVideoPlaysOrTheGameIsNotInFront() {
        // A playing video alone is enough to move the banner to its own window.
        VivoSDK.isPlayingVideo = true;
        assertBannerInItsOwnWindow();

        VivoSDK.isPlayingVideo = false;
        // With the app's own pid reported as cached rather than foreground, GameUtil.isRunInFront
        // returns false, the second reason for the window path.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
        assertBannerInItsOwnWindow();
    }

    @Test
    public void insertFlagsFollowShowAndClose() {
        new InsertAd("pos", "key").show(activity, game.listener);
        idle();
        assertTrue(VivoSDK.isPlayingInsert);
        assertTrue(VivoSDK.LastPlayingInsertAdTime > 0);
        // The flag is checked without idle, so the close click must clear it at once.
        GameRecorder.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        assertFalse(VivoSDK.isPlayingInsert);

        // Reset to 0 so the check below proves the native ad stamps its own time.
        VivoSDK.LastPlayingInsertAdTime = 0;
        new UnifiedNativeExpressAd("pos", "key").load(activity, game.listener);
        idle();
        assertTrue(VivoSDK.isPlayingInsert);
        assertTrue(VivoSDK.LastPlayingInsertAdTime > 0);
        GameRecorder.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        assertFalse(VivoSDK.isPlayingInsert);
    }

    @Test
    public void videoFlagFollowsPlaybackCloseFailureAndPlaybackError() {
        RewardVideo video = new RewardVideo("pos", "key");
        video.load(activity, game.listener);
        idle();
        video.show(activity, game.listener);
        idle();
        assertTrue(VivoSDK.isPlayingVideo);
        GameRecorder.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        assertFalse(VivoSDK.isPlayingVideo);

        // Forced true so the failing load with an empty ad id is seen to clear it.
        VivoSDK.isPlayingVideo = true;
        new RewardVideo("", "key").load(activity, game.listener);
        idle();
        assertFalse(VivoSDK.isPlayingVideo);

        // show comes right after load with no idle, so the video is not ready. The flag is cleared
        // before idle and onVideoError is reported, and the pending load success arrives only
        // after idle.
        VivoSDK.isPlayingVideo = true;
        video.load(activity, game.listener);
        video.show(activity, game.listener);
        assertFalse(VivoSDK.isPlayingVideo);
        idle();
        assertEquals(Arrays.asList("onVideoLoadSucess", "onVideoShow", "onVideoCloseed", "onVideoLoadFail",
                "onVideoError", "onVideoLoadSucess"), game.calls);
    }
}
