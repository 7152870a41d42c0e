package com.tools.prompter.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import app.update.PlayStoreStandIn;
import engine.app.adshandler.FullPagePromo;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.LaunchNonRepeatCount;
import engine.app.server.v2.Slave;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The prompts MainActivity runs on a normal launch once the in-app update check (the Play Store's
 * stand-in: no update) has answered: the launch-count schedule, the update dialogs, and the
 * immediate update flow when an update is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPromptsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Slave.LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
        Slave.LAUNCH_REPEAT_EXIT = "";
        Slave.LAUNCH_REPEAT_RATE = "";
        Slave.LAUNCH_REPEAT_REMOVEADS = "";
        Slave.UPDATES_updateTYPE = "";
        Slave.UPDATES_version = "";
        Slave.CP_is_start = "";
    }

    private List<String> launch(int count) {
        DataHubConstant.APP_LAUNCH_COUNT = count;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) started.add(i.getComponent().getClassName());
        }
        return started;
    }

    private static LaunchNonRepeatCount once(String rate, String exit, String removeads) {
        LaunchNonRepeatCount entry = new LaunchNonRepeatCount();
        entry.launch_rate = rate;
        entry.launch_exit = exit;
        entry.launch_removeads = removeads;
        entry.launch_full = "";
        return entry;
    }

    @Test
    public void aLaunchOnTheScheduledCountOpensTheBillingPage() {
        Slave.LAUNCH_REPEAT_REMOVEADS = "5";
        assertTrue(launch(10).contains(BillingListActivityNew.class.getName()));
        assertFalse(launch(11).contains(BillingListActivityNew.class.getName()));
    }

    @Test
    public void theCrossPromoPageComesOnItsCount() {
        Slave.CP_is_start = "yes";
        Slave.CP_package_name = "not.installed.app";
        Slave.CP_startday = "0";
        Slave.LAUNCH_REPEAT_EXIT = "4";
        List<String> started = launch(8);
        assertTrue(started.toString(), started.contains(FullPagePromo.class.getName()));
    }

    @Test
    public void aOneTimeEntryWinsOverTheRepeatingOnes() {
        Slave.LAUNCH_NON_REPEAT_COUNT.add(once("", "", "3"));
        Slave.LAUNCH_REPEAT_EXIT = "3";
        Slave.CP_is_start = "yes";
        Slave.CP_package_name = "not.installed.app";
        Slave.CP_startday = "0";
        List<String> started = launch(3);
        assertTrue(started.contains(BillingListActivityNew.class.getName()));
        assertFalse(started.contains(FullPagePromo.class.getName()));
    }

    @Test
    public void aForcedUpdateDialogCannotBeDismissedAndAnOptionalOneComesEveryThirdLaunch() {
        Slave.UPDATES_updateTYPE = "1";
        Slave.UPDATES_version = "999";
        Slave.UPDATES_prompttext = "Please update";
        launch(1);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced instanceof android.app.AlertDialog);
        assertTrue(forced.isShowing());
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals("Please update", shadowOf((android.app.AlertDialog) forced).getMessage().toString());

        ShadowDialog.reset();
        Slave.UPDATES_updateTYPE = "2";
        launch(4);
        assertNull(ShadowDialog.getLatestDialog());
        launch(6);
        Dialog optional = ShadowDialog.getLatestDialog();
        assertTrue(optional.isShowing());
        assertTrue(shadowOf(optional).isCancelable());
    }

    @Test
    public void anOfferedUpdateStartsTheImmediateFlowInsteadOfThePrompts() {
        FakeAppUpdateManager store = PlayStoreStandIn.updateManager(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(1000, AppUpdateType.IMMEDIATE);
        Slave.LAUNCH_REPEAT_REMOVEADS = "5";
        List<String> started = launch(5);
        assertTrue(store.isImmediateFlowVisible());
        assertFalse(started.contains(BillingListActivityNew.class.getName()));
    }

    @Test
    public void onTheRateCountTheInAppReviewIsRequestedAndItsFlowCompletes() {
        PlayStoreStandIn.Review review = PlayStoreStandIn.reviewManager(RuntimeEnvironment.getApplication());
        Slave.LAUNCH_REPEAT_RATE = "2";
        launch(3);
        assertNull(review.lastFlow());
        launch(4);
        assertNotNull(review.lastFlow());
        assertTrue(review.lastFlow().isComplete());
        assertTrue(review.lastFlow().isSuccessful());
    }
}
