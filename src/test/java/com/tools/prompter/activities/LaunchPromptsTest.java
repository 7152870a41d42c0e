/*
 * Runs MainActivity at chosen launch counts and collects what each launch starts or shows. launch
 * sets the static launch count directly, without going through the splash, builds a fresh main
 * screen, idles two seconds so the update check and the prompts it unlocks can run, then drains
 * every started intent into a list of class names. Tests compare those lists, the latest dialog
 * and the review flow against the shipped schedule in the class comment. Earlier activities are
 * left alive, so checks rely on the freshly drained list or a reset dialog record.
 */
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
import engine.app.rest.LocalEngineServer;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;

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
 * immediate update flow when an update is offered. The schedule is the shipped config's: rate once
 * on launch 3, cross-promo every 4th launch, rate every 5th, billing page every 3rd, the optional
 * update dialog every 3rd.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPromptsTest {
    /**
     * Replaced by each launch call; an earlier instance is not destroyed.
     */
    private MainActivity activity;

    private List<String> launch(int count) {
        // Set before the build because the main screen reads the count while starting.
        DataHubConstant.APP_LAUNCH_COUNT = count;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents with no explicit component, such as implicit actions, are skipped rather
            // than added as null.
            if (i.getComponent() != null) started.add(i.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void aLaunchOnTheScheduledCountOpensTheBillingPage() {
        // 6 is a multiple of 3, so the billing page is due; 7 is not, so it must not appear.
        assertTrue(launch(6).contains(BillingListActivityNew.class.getName()));
        assertFalse(launch(7).contains(BillingListActivityNew.class.getName()));
    }

    @Test
    public void theCrossPromoPageComesOnItsCount() {
        // 8 is a multiple of 4, the cross-promo interval; the list is the failure message so a
        // miss shows what did start.
        List<String> started = launch(8);
        assertTrue(started.toString(), started.contains(FullPagePromo.class.getName()));
    }

    @Test
    public void aOneTimeEntryWinsOverTheRepeatingOnes() {
        PlayStoreStandIn.Review review = PlayStoreStandIn.reviewManager(RuntimeEnvironment.getApplication());
        List<String> started = launch(3);                // the one-time rate, not the billing page due every 3rd launch
        // lastFlow is set only once the in-app review has been requested.
        assertNotNull(review.lastFlow());
        assertFalse(started.contains(BillingListActivityNew.class.getName()));
    }

    @Test
    public void anOptionalUpdateDialogComesEveryThirdLaunchAndAForcedOneCannotBeDismissed() throws Exception {
        launch(4);
        // Launch 4 is not a multiple of 3, so no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        launch(6);
        Dialog optional = ShadowDialog.getLatestDialog();
        assertTrue(optional instanceof android.app.AlertDialog);
        assertTrue(optional.isShowing());
        // The optional dialog can be cancelled and shows the configured prompt text.
        assertTrue(shadowOf(optional).isCancelable());
        assertEquals(Slave.UPDATES_prompttext, shadowOf((android.app.AlertDialog) optional).getMessage().toString());

        // Clearing the dialog record ensures the dialog found next comes from launch 1, not from
        // launch 6.
        ShadowDialog.reset();
        try (LocalEngineServer server = new LocalEngineServer(RuntimeEnvironment.getApplication())) {
            // The served config sets UPDATES_updateTYPE to "1"; launch 1 is off the every-third
            // schedule, yet a dialog still shows, and it must not be cancellable.
            server.serve(RuntimeEnvironment.getApplication(), "{\"UPDATES_updateTYPE\":\"1\"}");
        }
        launch(1);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void anOfferedUpdateStartsTheImmediateFlowInsteadOfThePrompts() {
        FakeAppUpdateManager store = PlayStoreStandIn.updateManager(RuntimeEnvironment.getApplication());
        // Offering version code 1000 as an immediate update on launch 6, which would otherwise
        // open the billing page, shows that the update flow takes the place of the prompts.
        store.setUpdateAvailable(1000, AppUpdateType.IMMEDIATE);
        List<String> started = launch(6);
        assertTrue(store.isImmediateFlowVisible());
        assertFalse(started.contains(BillingListActivityNew.class.getName()));
    }

    @Test
    public void onTheRateCountTheInAppReviewIsRequestedAndItsFlowCompletes() {
        PlayStoreStandIn.Review review = PlayStoreStandIn.reviewManager(RuntimeEnvironment.getApplication());
        launch(4);
        // 4 is not a multiple of 5, so no review is requested; 5 is, and its flow must finish
        // successfully.
        assertNull(review.lastFlow());
        launch(5);
        assertNotNull(review.lastFlow());
        assertTrue(review.lastFlow().isComplete());
        assertTrue(review.lastFlow().isSuccessful());
    }
}
