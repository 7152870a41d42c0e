/*
 * Checks the full-screen ads shown when a screen navigates through AdsHelper.showFullAds. setUp
 * lists a network that fails by default, then an in-house page, sets the navigation count to "2"
 * and the navigation time to 60_000, and builds one activity. Each navigate() call reads the next
 * activity the ad started, if any. All navigations in a test happen within moments of each other,
 * and the tests expect every second one to show an ad.
 */
package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.billing.TestPurchase;
import engine.app.adshandler.FullPagePromo;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Navigation interstitials: the waterfall falls to the in-house full page; pacing by time and navigation count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialPacingTest {
    private Activity screen;

    @Before
    public void setUp() {
        TestPurchase.reset();
        System.setProperty("ads.standin.fail", "admob");
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        Slave.FULL_ADS_providers.clear();
        // The network entry has no src. Only the in-house entry carries an image src, and that src
        // is what navigate() reports.
        Slave.FULL_ADS_providers.add(provider("Admob_FullAds", null));
        Slave.FULL_ADS_providers.add(provider("Inhouse_FullAds", "file:///promo.png"));
        Slave.FULL_ADS_start_date = "0";
        Slave.FULL_ADS_nevigation = "2";
        Slave.FULL_ADS_navigation_time = 60_000L;
        // Replaced with a fresh empty map each test, since the field is static.
        Slave.FULL_ADS_PAGE_EVENT_LIST = new HashMap<>();
    }

    @After
    public void tearDown() {
        Slave.FULL_ADS_providers.clear();
        TestPurchase.reset();
        System.clearProperty("ads.standin.fail");
        // Drops any interstitial the network provider cached during this test. The provider is
        // obtained per application, so its cached ad would otherwise carry into the next test.
        app.ads.AdmobFullAdsProvider.getInstance(RuntimeEnvironment.getApplication()).interstitialAd = null;
    }

    private static AdsProviders provider(String id, String src) {
        AdsProviders provider = new AdsProviders();
        provider.provider_id = id;
        provider.ad_id = "unit-" + id;
        provider.src = src;
        provider.clicklink = "https://example.com/promo";
        return provider;
    }

    /** Navigates once (as a screen's button does) and returns the full page the ad opened, if any. */
    private String navigate() {
        AdsHelper.getInstance().showFullAds(screen, "TEST_PAGE", "open");
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the oldest started intent, so each call sees only what this
        // navigation started. Null means no ad page opened.
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Joins the class name and the src so one string checks both which page opened and which
        // image it was given.
        return started == null ? null : started.getComponent().getClassName() + " " + started.getStringExtra("src");
    }

    @Test
    public void theFirstNavigationShowsTheInHousePageWhenTheNetworkHasNoFillThenEverySecondQuickOne() {
        String promo = FullPagePromo.class.getName() + " file:///promo.png";
        // Traced with count "2": the first navigation shows the in-house page, the second shows
        // nothing, the third shows it again and the fourth shows nothing.
        assertEquals(promo, navigate());
        assertNull(navigate());
        assertEquals(promo, navigate());
        assertNull(navigate());
    }

    @Test
    public void aNetworkInterstitialIsCachedThenShownOverTheScreen() {
        System.clearProperty("ads.standin.fail");
        // nothing cached yet: the in-house page stands in while the network's ad is cached
        assertEquals(FullPagePromo.class.getName() + " file:///promo.png", navigate());
        // The second navigation is skipped by the count. The third shows the cached network ad as
        // a dialog over the screen rather than starting an activity, hence null.
        assertNull(navigate());
        assertNull(navigate());
        // The latest dialog must be showing and hold exactly one view with the network ad's text.
        android.app.Dialog ad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());
        ArrayList<android.view.View> found = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(found, "Ad · AdMob", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void buyersGetNoInterstitial() throws Exception {
        // Once bought, navigations start no page at all, whatever the count would allow.
        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        assertNull(navigate());
        assertNull(navigate());
    }
}
