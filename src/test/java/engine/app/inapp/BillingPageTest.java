/*
 * Robolectric tests for BillingListActivityNew and for what a purchase changes elsewhere in the
 * app. Views are found by their visible text through a depth-first walk of the window and clicked.
 * The main looper is then idled so the page's posted work runs. Purchases are completed through
 * TestPurchase against the page's billing manager. The tests follow a user from the dashboard's
 * More screen to the page, through a failed and then a completed yearly purchase. They also cover
 * a plan already held, the onboarding-only "Don't show again", and a countdown that hides when the
 * server-named offer ends.
 */
package engine.app.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import androidx.navigation.Navigation;

import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;

import engine.app.rest.LocalEngineServer;
import app.billing.TestPurchase;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;

import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The billing page: the shipped config's plans, choosing one, buying through Play Billing, "don't
 * show again", the countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingPageTest {
    /**
     * Only some tests start a local engine server; tearDown closes it when one was set.
     */
    private LocalEngineServer server;

    @Before
    public void setUp() {
        TestPurchase.reset();
    }

    @After
    public void tearDown() {
        TestPurchase.reset();
        if (server != null) server.close();
        // Cleared here as well as in the test that sets it, so a failing assertion cannot leave it
        // set for later tests.
        System.clearProperty("ads.standin.fail");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View view, String text) {
        // contentEquals compares characters, so styled text still matches; the walk returns the
        // first match in depth-first order, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        view.performClick();
        idle();
        return view;
    }

    /** Taps the plan row that shows this text. */
    private static View choose(Activity activity, String text) {
        // Climbs from the matching label to the row that is a direct child of the RecyclerView,
        // since the row takes the click.
        View row = withText(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idle();
        return row;
    }

    private static BillingListActivityNew open(String fromSplash) {
        // FromSplash is passed as the string "true" or "false"; only "true" makes the page offer
        // "Don't show again", as the test below shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingListActivityNew.class)
                .putExtra("FromSplash", fromSplash).putExtra("Billing_PageId", "TEST");
        BillingListActivityNew page = Robolectric.buildActivity(BillingListActivityNew.class, intent).setup().get();
        idle();
        return page;
    }

    /** The test's own purchase, reported to the page's billing manager as Play's library would. */
    private static void completePurchase(BillingListActivityNew page, String productId) throws Exception {
        TestPurchase.complete(page.billingManager, productId);
        idle();
    }

    /** Starts the dashboard, letting its launch work (update check, launch prompts, footer banner) run. */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        while (shadowOf(main).getNextStartedActivity() != null) { }   // what the launch itself started
        return main;
    }

    /** Whether the footer banner asked the (local) ad server for its in-house campaign. */
    private static boolean bannerRequested(LocalEngineServer server) throws InterruptedException {
        // Up to 100 rounds, each advancing the simulated clock 50 ms and waiting up to 20 ms of
        // real time for a request. Other requests are taken and dropped, and the result is true at
        // the first path containing inhouse.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LocalEngineServer.Received r = server.requests.poll(20, TimeUnit.MILLISECONDS);
            if (r != null && r.path.contains("inhouse")) return true;
        }
        return false;
    }

    /** The text script screen's "Go premium" button, shown to free users while a limit is configured. */
    private static int textScriptPremiumButton(MainActivity main) {
        // Opens the text script screen, reads the premium card's visibility, then goes back so the
        // dashboard ends where it started.
        main.getCurrentFragment().getView().findViewById(R.id.quickTextScript).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int visibility = main.getCurrentFragment().getView().findViewById(R.id.recycler_card).getVisibility();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return visibility;
    }

    @Test
    public void choosingAPlanFromMoreWithoutPlayStoreLeavesTheUserUnpaidAndATestPurchaseUnlocks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        System.setProperty("ads.standin.fail", "admob"); // so the footer banner falls to the in-house one
        // The served config makes the bottom banner try AdMob first and the in-house banner
        // second.
        server = new LocalEngineServer(RuntimeEnvironment.getApplication()).serve(RuntimeEnvironment.getApplication(),
                "{\"BOTTOM_BANNER_providers\":[{\"provider_id\":\"Admob_Banner\",\"ad_id\":\"unit\"},{\"provider_id\":\"Inhouse_Banner\"}]}");
        MainActivity main = startMain();
        assertTrue(bannerRequested(server));
        assertEquals(View.VISIBLE, textScriptPremiumButton(main));
        Navigation.findNavController(main, R.id.main_nav_host_fragment).navigate(R.id.moreFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        while (shadowOf(main).getNextStartedActivity() != null) { }
        main.getCurrentFragment().getView().findViewById(R.id.llGoPremium).performClick();
        idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingListActivityNew.class.getName(), opened.getComponent().getClassName());
        BillingListActivityNew page = Robolectric.buildActivity(BillingListActivityNew.class, opened).setup().get();
        idle();

        // Yearly is the second of the two plans, so choosing it selects position 1.
        RecyclerView plans = (RecyclerView) choose(page, "Yearly").getParent();
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals(1, page.adapter.selectedPosition);

        click(page, "Continue");
        // The billing result comes back asynchronously, so this waits up to about a second of real
        // time for the toast.
        for (int i = 0; i < 50 && !"Billing is not available".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Billing is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(Slave.hasPurchased(page));
        assertFalse(page.isFinishing());

        // The failed attempt left the page open, so the completed purchase can be reported to the
        // same page.
        completePurchase(page, "yearly_plan");
        assertTrue(Slave.hasPurchased(page));
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // Cleared so only requests from the buyer's new dashboard are looked at.
        server.requests.clear();
        MainActivity again = startMain();                  // the buyer's next visit: no banner, no limit
        assertFalse(bannerRequested(server));
        assertEquals(View.GONE, textScriptPremiumButton(again));
    }

    @Test
    public void aHeldPlanIsNotSoldAgain() throws Exception {
        // Buys monthly on one page, then opens a fresh one, where choosing the held plan shows the
        // toast.
        completePurchase(open("false"), "monthly_plan");
        BillingListActivityNew page = open("false");
        choose(page, "Monthly");
        assertEquals("You are already a premium member", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dontShowAgainIsOfferedOnlyDuringOnboardingAndIsRemembered() {
        assertEquals(null, withText(open("false").getWindow().getDecorView(), "Don't show again"));
        BillingListActivityNew page = open("true");
        click(page, "Don't show again");
        // The choice is stored as the string "true" in GCMPreferences.
        assertEquals("true", new GCMPreferences(page).isDoNotShow());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void theCountdownRunsToTheOfferEndAndThenHides() throws Exception {
        // the page's ticks read the wall clock (java.util.Date), so the offer the server names ends shortly in real time
        server = new LocalEngineServer(RuntimeEnvironment.getApplication()).serve(RuntimeEnvironment.getApplication(),
                "{\"INAPP_EXPERIMENT_END_DATE\":\"" + (Instant.now().toEpochMilli() + 3000) + "\"}");
        // The offer ends 3000 ms after the config is built, so less than an hour remains and the
        // hours field reads 00.
        BillingListActivityNew page = open("false");
        assertEquals(View.VISIBLE, page.timerLayout.getVisibility());
        assertEquals("00", page.hoursText.getText().toString());
        assertEquals("SEC", page.secondsLabel.getText().toString());
        // Each round sleeps 100 ms of real time for the wall clock and advances the looper one
        // simulated second for the tick; 60 rounds leave ample time for the 3 second offer to run
        // out.
        for (int i = 0; i < 60 && page.timerLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.GONE, page.timerLayout.getVisibility());
        assertEquals(View.GONE, page.timerHeader.getVisibility());
    }
}
