/*
 * Checks VivoInit against the calls a game makes: the logged answer to init with an empty and with
 * a set app id, the privacy and login lines in the union SDK's log, the exit dialog's two buttons,
 * and the more view. Results are read from the Android log, ShadowDialog and ShadowProcess, and
 * setUp gives each test a new resumed activity.
 */
package com.easy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class VivoInitTest {
    private final VivoInit init = new VivoInit();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initStartsTheAdSdkWithTheAppIdAndLogsItsAnswer() {
        // Each onInit call adds one VivoSDK log line, and Robolectric clears the log between
        // tests, so index 0 answers this call and index 1 the next one.
        init.onInit(activity.getApplication(), "", "union", "game");
        assertTrue(GameRecorder.logs("VivoSDK").get(0).startsWith("failed: "));

        init.onInit(activity.getApplication(), "app", "union", "game");
        assertEquals("suceess", GameRecorder.logs("VivoSDK").get(1));
        assertTrue(GameRecorder.logs("VivoUnionSDK").contains("init app passPrivacy=true debug=false"));
    }

    @Test
    public void privacyAndLoginReachTheUnionSdk() {
        init.onInit(activity.getApplication(), "app", "union", "game");
        init.onAgreedPrivicy(activity);
        init.onLoginGame(activity);
        assertTrue(GameRecorder.logs("VivoUnionSDK").contains("privacy agreed"));
        assertTrue(GameRecorder.logs("VivoUnionSDK").contains("player logged in to app privacy=true"));
    }

    @Test
    public void exitCancelKeepsTheGameAndConfirmEndsIt() {
        init.onInit(activity.getApplication(), "app", "union", "game");
        init.onExitGame(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel must dismiss the dialog and leave the process alive; idle runs the work the click
        // posts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GameRecorder.idle();
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // The dialog is opened again, and this time its positive button must end the process,
        // which ShadowProcess records.
        init.onExitGame(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRecorder.idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moreViewShowsAndHidesAtTheTopEnd() {
        init.showMoreLess(activity);
        // The view is searched for in the content view, since MoreLessView adds itself there with
        // addContentView.
        View more = GameRecorder.find(activity.findViewById(android.R.id.content), "More");
        assertNotNull(more);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(Gravity.TOP | Gravity.END, ((FrameLayout.LayoutParams) more.getLayoutParams()).gravity);

        init.hideMoreLess(activity);
        // getInstance returns the same view for the same activity, so hide acts on the view that
        // was shown.
        assertSame(more, MoreLessView.getInstance(activity));
        assertEquals(View.GONE, more.getVisibility());
    }
}
