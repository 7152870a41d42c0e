/*
 * Exercises AdsHelper's bottom banner. Each test lists providers in Slave.BOTTOM_BANNER_providers,
 * asks for the banner, adds it to a FrameLayout on a bare activity, and waits until the holder
 * reports loaded or failed. A LocalEngineServer answers the in-house request with canned JSON, and
 * its request log shows whether that provider was reached. setUp makes the first two networks fail
 * by default, so the in-house entry fills the slot unless a test overrides the property.
 */
package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import engine.app.rest.LocalEngineServer;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import listeners.AdViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.billing.TestPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bottom banner's waterfall: each provider in turn until one fills; a buyer gets none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerWaterfallTest {
    /**
     * Records each holder callback in order. Tests assert the exact list, so a repeated or extra
     * callback fails them.
     */
    private final List<String> told = new ArrayList<>();
    private final AdViewHolder holder = new AdViewHolder() {
        public void onBannerLoaded() { told.add("loaded"); }
        public void onBannerFailed() { told.add("failed"); }
    };
    private Activity screen;
    private FrameLayout slot;
    private LocalEngineServer server;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        slot = new FrameLayout(screen);
        screen.setContentView(slot);
        // The answers map ties a request path to the body sent back. Here the in-house campaign is
        // an html one.
        server = new LocalEngineServer(screen);
        server.answers.put("/inhouse", "{\"campType\":\"html\",\"html\":\"<p>Ad</p>\"}");
        Slave.BOTTOM_BANNER_call_native = "bottom_banner";
        Slave.BOTTOM_BANNER_start_date = "0";
        TestPurchase.reset();
        // This is the default failing set. Tests about other networks replace it before calling
        // providers().
        System.setProperty("ads.standin.fail", "admob,appnext");
    }

    @After
    public void tearDown() {
        // The static provider list, purchase flags and system property outlive each test, so all
        // are reset here along with closing the server.
        server.close();
        Slave.BOTTOM_BANNER_providers.clear();
        TestPurchase.reset();
        System.clearProperty("ads.standin.fail");
    }


    private static void providers(String... ids) {
        Slave.BOTTOM_BANNER_providers.clear();
        for (String id : ids) {
            AdsProviders provider = new AdsProviders();
            provider.provider_id = id;
            provider.ad_id = "unit-" + id;
            Slave.BOTTOM_BANNER_providers.add(provider);
        }
    }

    private View showBanner() throws InterruptedException {
        // The banner view comes back at once and is filled later, which is why it is attached to
        // the slot and then waited on.
        View banner = AdsHelper.getInstance().getBottomBanner(screen, "TEST_PAGE", holder);
        slot.addView(banner);
        // Polls up to 200 times, idling the main looper and sleeping 10 ms each time, so
        // background loads get roughly two seconds. It stops as soon as any callback arrives.
        for (int i = 0; i < 200 && told.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return banner;
    }

    /**
     * Depth-first search for the first WebView, which is how an html in-house campaign appears in
     * the view tree.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void whenTheNetworksHaveNoFillTheInHouseCampaignFillsTheSlot() throws Exception {
        providers("Admob_Banner", "AppNext_Banner", "Inhouse_Banner");
        View banner = showBanner();
        assertEquals(List.of("loaded"), told);
        // next() yields the server's oldest request. This shows the in-house provider was asked
        // once both networks had failed.
        assertEquals("/inhouse", server.next().path);
        assertNotNull(findWebView(banner));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void aLinkTappedInTheInHouseCampaignOpensItsPage() throws Exception {
        providers("Admob_Banner", "AppNext_Banner", "Inhouse_Banner");
        WebView web = findWebView(showBanner());
        // Calls the WebViewClient directly, as a tap on a link would. The test expects that URL to
        // be loaded in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/offer");
        assertEquals("https://example.com/offer", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anInHouseCampaignWithoutACampTypeFailsTheSlot() throws Exception {
        // Without campType the campaign is not shown, so the waterfall ends in failure and the
        // banner is hidden.
        server.answers.put("/inhouse", "{\"html\":\"<p>Ad</p>\"}");
        providers("Admob_Banner", "AppNext_Banner", "Inhouse_Banner");
        View banner = showBanner();
        assertEquals(List.of("failed"), told);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void theFirstNetworkThatLoadsFillsTheSlotAndTheRestAreNotAsked() throws Exception {
        System.setProperty("ads.standin.fail", "appnext");
        providers("AppNext_Banner", "Admob_Banner", "Inhouse_Banner");
        View banner = showBanner();
        assertEquals(List.of("loaded"), told);
        // The loaded network's text sits two levels down: the banner's first child, then that
        // child's first child.
        assertEquals("Ad · AdMob", ((android.widget.TextView) ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0)).getText());
        // No request reached the server, so the in-house entry after the winning network was never
        // tried.
        assertNull(server.requests.poll());
    }

    @Test
    public void anAppLovinMaxBannerFillsTheSlotAfterAFailingAudienceNetworkEntry() throws Exception {
        System.setProperty("ads.standin.fail", "facebook");
        providers("Facebook_Banner", "ApplovinMax_Mediation_Banner", "Inhouse_Banner");
        View banner = showBanner();
        assertEquals(List.of("loaded"), told);
        assertTrue(findText(banner, "Ad · AppLovin"));
        assertNull(server.requests.poll());
    }

    private static boolean findText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view under the banner whose text contains the given string. Any match
        // counts as found.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void whenEveryProviderFailsTheSlotIsHiddenAndTheScreenTold() throws Exception {
        providers("Admob_Banner", "AppNext_Banner");
        View banner = showBanner();
        assertEquals(List.of("failed"), told);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aBuyerGetsNoBannerAndNoRequest() throws Exception {
        providers("Inhouse_Banner");
        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        View banner = showBanner();
        assertEquals(List.of("failed"), told);
        // A buyer's banner is an empty group: nothing is added to it, the holder is told it
        // failed, and the server gets no request.
        assertTrue(banner instanceof ViewGroup && ((ViewGroup) banner).getChildCount() == 0);
        assertNull(server.requests.poll());
    }
}
