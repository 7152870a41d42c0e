/*
 * Drives the language screen's ad slot through each rule its config can route it to. Before the
 * screen opens, the tests set the Slave call_native strings and provider lists. Each test fills a
 * provider list, opens a fresh screen with chosen networks set to fail, and reads the ad text
 * found in the slot. setUp points the rectangle rule at native_medium and the native-medium rule
 * at top_banner. That is why a test that fills only the top-banner list still gets an ad. tearDown
 * resets every static it touched, because Slave's fields and the purchase flags outlive each test.
 */
package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.appsrc.activity.LanguageActivity;

import java.util.List;

import app.billing.TestPurchase;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rectangle slot of the language screen, whose config may hand it to the native-medium, top or
 * large banner rules: each waterfall fills the slot with the first network that loads (the ad
 * stand-ins fail where ads.standin.fail says so); a buyer gets none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSlotsTest {
    @Before
    public void setUp() {
        // The purchase flags are static, so a buyer left over from an earlier test would otherwise
        // hide every ad here.
        TestPurchase.reset();
        Slave.RECTANGLE_BANNER_call_native = "native_medium";
        Slave.NATIVE_MEDIUM_call_native = "top_banner";
        Slave.TOP_BANNER_call_native = "top_banner";
        Slave.LARGE_BANNER_call_native = "banner_large";
    }

    @After
    public void tearDown() {
        System.clearProperty("ads.standin.fail");
        // Chained assignment empties two strings at once. The provider lists are cleared as well,
        // since Slave keeps them for the whole run.
        Slave.RECTANGLE_BANNER_call_native = Slave.NATIVE_MEDIUM_call_native = "";
        Slave.TOP_BANNER_call_native = Slave.LARGE_BANNER_call_native = "";
        for (List<AdsProviders> list : List.of(Slave.RECTANGLE_BANNER_providers, Slave.NATIVE_MEDIUM_providers,
                Slave.TOP_BANNER_providers, Slave.LARGE_BANNER_providers)) list.clear();
        TestPurchase.reset();
    }

    /**
     * Replaces the list's contents with one provider per id, in the order given, and the tests
     * rely on that order as the waterfall's order. Each ad unit is "unit-" plus the id.
     */
    private static void providers(List<AdsProviders> list, String... ids) {
        list.clear();
        for (String id : ids) {
            AdsProviders provider = new AdsProviders();
            provider.provider_id = id;
            provider.ad_id = "unit-" + id;
            list.add(provider);
        }
    }

    /** Opens the language screen with these networks failing; returns its ad slot once settled. */
    private static ViewGroup slot(String failing) {
        // Set before the screen is built so its ad loads see it. An empty value names no failing
        // network.
        System.setProperty("ads.standin.fail", failing);
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Five idle passes let ad callbacks that post more work to the main looper run to the end
        // before the slot is read.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(com.tools.prompter.R.id.adContainer);
    }

    /** The text of the ad shown in the slot ("Ad · network"), or null. */
    private static String ad(View view) {
        // A hidden view and everything under it count as no ad, so a slot hidden after every
        // network fails yields null.
        if (view.getVisibility() != View.VISIBLE) return null;
        // An ad is recognised by text starting with "Ad · ". The search is depth-first and returns
        // the first match.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("Ad · ")) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = ad(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theRectangleBannerPassesAFailingNetworkToTheNext() {
        Slave.RECTANGLE_BANNER_call_native = "banner_rectangle";
        providers(Slave.RECTANGLE_BANNER_providers, "Facebook_Banner_Rectangle", "Admob_Banner_Rectangle");
        // Traced: the rectangle list is tried in order. With the first network failing, the second
        // fills the slot. With nothing failing, the first one does.
        assertEquals("Ad · AdMob", ad(slot("facebook")));
        assertEquals("Ad · Audience Network", ad(slot("")));
    }

    @Test
    public void theNativeMediumSlotShowsTheFirstNativeAdThatLoads() {
        Slave.NATIVE_MEDIUM_call_native = "native_medium";
        providers(Slave.NATIVE_MEDIUM_providers, "Admob_Native_Medium", "Facebook_Native_Medium");
        // The medium list is reversed relative to the rectangle case, so failing its first entry
        // shows the second, and failing the second shows the first.
        assertEquals("Ad · Audience Network", ad(slot("admob")));
        assertEquals("Ad · AdMob", ad(slot("facebook")));
    }

    @Test
    public void topAndLargeBannersRunTheirOwnListsAndHideTheSlotWhenAllFail() {
        providers(Slave.TOP_BANNER_providers, "AppNext_Banner", "Admob_Banner");
        // The same list is run twice. With the first entry failing, the second entry's ad shows.
        // With none failing, the first entry's ad shows.
        assertEquals("Ad · AdMob", ad(slot("appnext")));
        assertEquals("Ad · AppNext", ad(slot("")));

        // Pointing the top-banner rule at banner_large switches the slot to the large list. With
        // both large entries failing, the slot's first child ends up GONE.
        Slave.TOP_BANNER_call_native = "banner_large";
        providers(Slave.LARGE_BANNER_providers, "Facebook_Banner_Large", "AppNext_Banner_Large");
        assertEquals("Ad · AppNext", ad(slot("facebook")));
        assertEquals(View.GONE, slot("facebook,appnext").getChildAt(0).getVisibility());
    }

    @Test
    public void aBuyerGetsNoAdInTheSlot() throws Exception {
        Slave.RECTANGLE_BANNER_call_native = "banner_rectangle";
        providers(Slave.RECTANGLE_BANNER_providers, "Admob_Banner_Rectangle");
        // Completing a yearly purchase before the screen opens marks the app as bought, so no ad
        // text appears even though no network is set to fail.
        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        assertNull(ad(slot("")));
    }
}
