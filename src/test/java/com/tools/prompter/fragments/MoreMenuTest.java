/*
 * Robolectric tests that build MainActivity, navigate straight to the More destination and click
 * its rows, checking which activity or intent each click starts. A second test serves a config
 * through LocalEngineServer and checks whether the premium row shows, and a third drives the rate
 * dialog. Started intents are read from the activity's shadow queue one per call, so openMore
 * empties that queue before any tap and each tap reads only what its own click started.
 */
package com.tools.prompter.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.navigation.Navigation;

import com.application.appsrc.activity.LanguageActivity;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.activities.TutorialActivity;

import engine.app.rest.LocalEngineServer;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The More page, opened through MainActivity's navigation, and the rate dialog it offers. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {
    /**
     * Set by openMore and read by tap; each openMore call replaces it with a newly built activity.
     */
    private MainActivity activity;

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due in that span,
        // so posted and delayed work has finished before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MoreFragment openMore() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's start-up work gets 1500 ms of looper time before the navigation, and the
        // More page gets 500 ms to settle after it.
        idle(1500);
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(R.id.moreFragment);
        idle(500);
        // Each getNextStartedActivity call removes one intent, so looping until null empties the
        // queue and tap then returns only what its own click started.
        while (shadowOf(activity).getNextStartedActivity() != null) { }   // what the launch itself started
        return (MoreFragment) activity.getCurrentFragment();
    }

    private Intent tap(int id) {
        // Clicks the view with that id inside the current fragment, lets 300 ms pass, and returns
        // the oldest unread started intent, or null if the click started nothing.
        activity.getCurrentFragment().getView().findViewById(id).performClick();
        idle(300);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent inner(Intent chooser) {
        // Fails unless the intent is a chooser, then returns the intent it wraps under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachItemOpensWhatItSays() {
        openMore();
        // Because tap reads one intent per call, the taps below must each start exactly one
        // activity, in this order.
        assertEquals(TutorialActivity.class.getName(), tap(R.id.llTutorials).getComponent().getClassName());
        assertEquals(LanguageActivity.class.getName(), tap(R.id.llLanguage).getComponent().getClassName());
        assertEquals(Intent.ACTION_SENDTO, inner(tap(R.id.llFeedback)).getAction());
        Intent moreApps = tap(R.id.llFreePrompter);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals(Slave.MOREAPP_moreurl, moreApps.getDataString());
        // The more-apps row opens the URL held in Slave.MOREAPP_moreurl, and that URL must be
        // https.
        assertTrue(moreApps.getDataString().startsWith("https://"));
        Intent share = inner(tap(R.id.llShare));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
        Intent about = tap(R.id.llAbout);
        assertEquals(DataHubConstant.AboutUsActivity.class.getName(), about.getComponent().getClassName());
        ArrayList<View> version = new ArrayList<>();
        // Builds the About activity from the intent the tap returned; findViewsWithText matches
        // text that contains the string, ignoring case, and exactly one view must match.
        Robolectric.buildActivity(DataHubConstant.AboutUsActivity.class, about).setup().get()
                .getWindow().getDecorView().findViewsWithText(version, "Version 1.0", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, version.size());
        assertTrue(tap(R.id.llGoPremium).getComponent().getClassName().contains("Billing"));
        // Back on the More page must leave the dashboard as the current fragment.
        tap(R.id.ivBack);
        assertTrue(activity.getCurrentFragment() instanceof DashboardFragment);
    }

    @Test
    public void premiumIsHiddenOnlyWhenTheConfigSaysSo() throws Exception {
        // With the default config the premium row is visible.
        assertEquals(View.VISIBLE, openMore().getView().findViewById(R.id.llGoPremium).getVisibility());
        try (LocalEngineServer server = new LocalEngineServer(activity)) {
            // try-with-resources closes the server once serve has delivered the config.
            server.serve(activity, "{\"ETC_1\":\"1\"}");
        }
        // openMore builds a new MainActivity, so this check sees a screen created after the config
        // was served, and the row must now be GONE.
        assertEquals(View.GONE, openMore().getView().findViewById(R.id.llGoPremium).getVisibility());
    }

    @Test
    public void rateSubmitOpensTheStoreForHighRatingsAndFeedbackForLowOnes() {
        openMore();
        tap(R.id.llRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        Button submit = dialog.findViewById(R.id.submit_btn_tv);
        assertFalse("no stars, no submit", submit.isEnabled());
        // A rating enables submit; a 5-star submit closes the dialog and starts the store URL for
        // this package.
        stars.setRating(5);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // The second tap opens a fresh dialog, so the latest one is looked up again; a 2-star
        // submit starts a chooser around ACTION_SENDTO instead of the store.
        tap(R.id.llRate);
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2);
        dialog.findViewById(R.id.submit_btn_tv).performClick();
        assertEquals(Intent.ACTION_SENDTO, inner(shadowOf(activity).getNextStartedActivity()).getAction());
    }
}
