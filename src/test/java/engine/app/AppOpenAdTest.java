/*
 * Robolectric tests for the app-open ad check that EngineApplication runs as activities return to
 * the foreground. setUp configures a single AdMob app-open provider with a navigation value of 2.
 * Each test drives an activity through pause, stop, restart and resume, then reads the return
 * counter the engine keeps in shared preferences. Idling the main looper after each step lets the
 * engine's posted work finish before the counter or a shown dialog is checked. The cases cover
 * when the ad is loaded and when it is shown, which moves do not count, and the one return skipped
 * after allowAppOpen is cleared.
 */
package engine.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import app.ads.prefs.AdPrefs;
import application.EngineApplication;
import engine.app.fcm.NotificationTypeFour;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import app.billing.TestPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The app-open ad check that the engine runs when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EngineApplication.class)
public class AppOpenAdTest {
    /** Any screen of the app that is not on the app-open exclusion list. */
    public static class PlainActivity extends Activity {
    }

    @Before
    public void setUp() {
        AdsProviders admob = new AdsProviders();
        admob.provider_id = "Admob_OpenFullAds";
        admob.ad_id = "open-unit";
        Slave.APP_OPEN_ADS_providers.clear();
        Slave.APP_OPEN_ADS_providers.add(admob);
        Slave.APP_OPEN_ADS_start_date = "0";
        // The navigation value 2 is the count at which the ad falls due: the first test sees the
        // counter reach 1 on launch, then start over at 0 on the next return.
        Slave.APP_OPEN_ADS_nevigation = "2";
        TestPurchase.reset();
        AdPrefs.allowAppOpen = true;
        // With this property naming admob, AdMob has no ad to give, so the first due point in the
        // first test finds nothing to show.
        System.setProperty("ads.standin.fail", "admob");
    }

    @After
    public void tearDown() {
        Slave.APP_OPEN_ADS_providers.clear();
        TestPurchase.reset();
        System.clearProperty("ads.standin.fail");
    }


    /**
     * The number of counted returns, read from the same preferences file and key the engine
     * writes, or 0 when nothing has been written yet.
     */
    private static int navCount() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("fullservicecount_start", Context.MODE_PRIVATE)
                .getInt("fullservicecount_start", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void background(ActivityController<? extends Activity> controller) {
        controller.pause().stop();
        idle();
    }

    /**
     * Restart then resume, the calls Android makes when a stopped screen comes back; the engine
     * counts this as one return unless the screen or the user is excluded.
     */
    private static void foreground(ActivityController<? extends Activity> controller) {
        controller.restart().resume();
        idle();
    }

    @Test
    public void everyComingToTheForegroundCountsAndTheAdIsDueAtTheNavigationCount() {
        ActivityController<PlainActivity> controller = Robolectric.buildActivity(PlainActivity.class).setup();
        idle();
        assertEquals(1, navCount());
        background(controller);
        foreground(controller);
        // the count reaches 2: the ad is asked for (AdMob is set to have none) and the count starts over
        assertEquals(0, navCount());

        // with an ad to give, the next due time loads one (none was cached) and the one after shows it
        System.clearProperty("ads.standin.fail");
        // Tracing from 0: the first pass counts 1, the second reaches 2 and loads an ad without
        // showing it, and the third counts 1. The fourth reaches 2 again and shows the loaded ad,
        // so the counter ends at 0. The null check at the top of each pass proves nothing was
        // shown earlier.
        for (int i = 0; i < 4; i++) {
            assertTrue(ShadowDialog.getLatestDialog() == null);
            background(controller);
            foreground(controller);
        }
        assertEquals(0, navCount());
        android.app.Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());
        TextView shown = (TextView) ((android.view.ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        // The dialog's text names the provider, so it was the AdMob entry from setUp that served
        // it.
        assertTrue(shown.getText().toString().startsWith("Ad · AdMob"));
    }

    @Test
    public void movesInsideTheAppExcludedScreensAndBuyersCountNothing() throws Exception {
        ActivityController<PlainActivity> plain = Robolectric.buildActivity(PlainActivity.class).setup();
        idle();
        // A pause and resume with no stop is not a return from the background, so the count stays
        // at the 1 from launch.
        plain.pause().resume();
        idle();
        assertEquals(1, navCount());
        background(plain);

        // NotificationTypeFour is on the exclusion list, so its own launch and its return add
        // nothing.
        ActivityController<NotificationTypeFour> excluded = Robolectric.buildActivity(NotificationTypeFour.class).setup();
        idle();
        background(excluded);
        foreground(excluded);
        background(excluded);
        assertEquals(1, navCount());

        // After a yearly purchase the user is a buyer, and returning to the plain screen adds
        // nothing either.
        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        foreground(plain);
        assertEquals(1, navCount());
    }

    @Test
    public void aReturnFromALinkTheAppOpenedShowsNoAdOnce() {
        ActivityController<PlainActivity> controller = Robolectric.buildActivity(PlainActivity.class).setup();
        idle();
        background(controller);
        // what the app's link and store buttons do before sending the user out
        AdPrefs.allowAppOpen = false;
        // This return is skipped rather than counted and sets allowAppOpen back to true, so only
        // one return is lost. The next return brings the count to 2, the due point, and it resets
        // to 0.
        foreground(controller);
        assertEquals(1, navCount());
        assertTrue(AdPrefs.allowAppOpen);
        background(controller);
        foreground(controller);
        assertEquals(0, navCount());
    }
}
