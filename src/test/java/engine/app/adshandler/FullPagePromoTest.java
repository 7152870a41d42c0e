/*
 * Robolectric tests for FullPagePromo and the cross-promo check in AdsHelper. setUp fills Slave's
 * cross-promo fields with a live campaign for an app that is not installed. crossPromo returns the
 * intent that check starts, or null when it starts nothing. The tests open the page from that
 * intent and tap its image and close control. They also fetch an in-house campaign from the local
 * engine server and wait for it to appear, and confirm no page opens for a buyer or when the
 * promoted app is installed.
 */
package engine.app.adshandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.banner.AdsHelper;
import app.ads.prefs.AdPrefs;
import app.billing.TestPurchase;
import engine.app.rest.LocalEngineServer;
import engine.app.server.v2.Slave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cross-promo page: opened for the promoted campaign, its image leads to it, in-house campaigns load on a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullPagePromoTest {
    private Activity screen;

    @Before
    public void setUp() {
        TestPurchase.reset();
        AdPrefs.allowAppOpen = true;
        Slave.CP_is_start = "yes";
        Slave.CP_package_name = "not.installed.app";
        Slave.CP_startday = "0";
        Slave.CP_camp_img = "file:///campaign.png";
        Slave.CP_camp_click_link = "https://example.com/promoted-app";
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Switches the campaign off for later tests; allowAppOpen is restored because tapping the
        // image clears it.
        Slave.CP_is_start = "";
        AdPrefs.allowAppOpen = true;
        TestPurchase.reset();
    }

    private Intent crossPromo() {
        AdsHelper.showCrossPromo(screen);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void thePromoPageShowsTheCampaignWhoseImageOpensItsLinkAndClosesOnX() {
        FullPagePromo page = Robolectric.buildActivity(FullPagePromo.class, crossPromo()).setup().get();
        assertEquals("cp_start", page.promoType);
        // The image sits directly in the page's root and is scaled to fit whole rather than
        // cropped.
        assertTrue(page.imageView.getParent() == page.root && page.imageView.getScaleType() == ImageView.ScaleType.FIT_CENTER);
        page.imageView.performClick();
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/promoted-app", link.getDataString());
        // The link tap clears allowAppOpen, so coming back from the browser skips the app-open ad
        // count, as AppOpenAdTest shows for that flag.
        assertFalse(AdPrefs.allowAppOpen);
        // The close control is the root's second child, after the image.
        TextView close = (TextView) page.root.getChildAt(1);
        assertEquals("\u2715", close.getText().toString());
        close.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anInHouseCampaignIsFetchedOnATapAndShownInThePage() throws Exception {
        try (LocalEngineServer server = new LocalEngineServer(RuntimeEnvironment.getApplication())) {
            server.answers.put("/inhouse", "{\"campType\":\"html\",\"html\":\"<p>Campaign</p>\",\"clicklink\":\"https://example.com/c\"}");
            // inhouse_url names the server path to fetch, as the /inhouse request below shows;
            // inhouse_id is passed along with it.
            Intent intent = new Intent(screen, FullPagePromo.class).putExtra("inhouse_url", "inhouse").putExtra("inhouse_id", "full_ads");
            FullPagePromo page = Robolectric.buildActivity(FullPagePromo.class, intent).setup().get();
            page.imageView.performClick();
            // The campaign arrives asynchronously, so the loop idles the looper and sleeps in real
            // time, for at most about 2 seconds, until a WebView replaces the image as the root's
            // first child.
            for (int i = 0; i < 200 && !(page.root.getChildAt(0) instanceof WebView); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("/inhouse", server.next().path);
            assertTrue(page.root.getChildAt(0) instanceof WebView);
            // The campaign's clicklink becomes the page's redirect target.
            assertEquals("https://example.com/c", page.redirectUrl);
        }
    }

    @Test
    public void noPageForABuyerNorWhenThePromotedAppIsInstalled() throws Exception {
        // The app under test is installed, so naming its own package makes the promoted app count
        // as installed.
        Slave.CP_package_name = RuntimeEnvironment.getApplication().getPackageName();
        assertNull(crossPromo());
        Slave.CP_package_name = "not.installed.app";
        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        assertNull(crossPromo());
    }
}
