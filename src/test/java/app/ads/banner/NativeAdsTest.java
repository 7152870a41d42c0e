/*
 * Covers the native ad holder of ExitAdsActivity. setUp lists two networks and an in-house entry
 * for the large native rule, makes both networks fail, and gives the LocalEngineServer an html
 * campaign to return. Tests open the exit page, with or without the ExitPageType extra, and
 * inspect page.adHolder. One test switches the large rule to the medium list to check the medium
 * waterfall instead.
 */
package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.billing.TestPurchase;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.rest.LocalEngineServer;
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

/** The large native slot (shown by the exit page): its waterfall, and none for a buyer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdsTest {
    private LocalEngineServer server;

    @Before
    public void setUp() throws Exception {
        TestPurchase.reset();
        System.setProperty("ads.standin.fail", "admob,appnext");
        // Built with the application context, since no activity exists yet when the server starts.
        server = new LocalEngineServer(RuntimeEnvironment.getApplication());
        server.answers.put("/inhouse", "{\"campType\":\"html\",\"html\":\"<p>Ad</p>\"}");
        Slave.NATIVE_LARGE_call_native = "native_large";
        Slave.NATIVE_LARGE_start_date = "0";
        providers(Slave.NATIVE_LARGE_providers, "Admob_Native_Large", "AppNext_Native_Large", "Inhouse_Large");
    }

    /**
     * Replaces the list's contents with one provider per id, in the order given. Each ad unit is
     * "unit-" plus the id.
     */
    private static void providers(java.util.List<AdsProviders> list, String... ids) {
        list.clear();
        for (String id : ids) {
            AdsProviders provider = new AdsProviders();
            provider.provider_id = id;
            provider.ad_id = "unit-" + id;
            list.add(provider);
        }
    }

    @After
    public void tearDown() {
        server.close();
        Slave.NATIVE_LARGE_providers.clear();
        // The medium list and rule are cleared too, as one test fills them and Slave keeps them
        // across tests.
        Slave.NATIVE_MEDIUM_providers.clear();
        Slave.NATIVE_MEDIUM_call_native = "";
        TestPurchase.reset();
        System.clearProperty("ads.standin.fail");
    }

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

    private static ExitAdsActivity openExitPage() throws InterruptedException {
        // The ExitPageType extra chooses the page type. The other tests open the page without it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitAdsActivity.class).putExtra("ExitPageType", "exit_type_4");
        ExitAdsActivity page = Robolectric.buildActivity(ExitAdsActivity.class, intent).setup().get();
        // Polls up to 200 times, 10 ms apart, and stops once a WebView shows up in adHolder. If
        // none does, the caller's assertion fails.
        for (int i = 0; i < 200 && findWebView(page.adHolder) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return page;
    }

    @Test
    public void whenTheNetworksHaveNoFillTheInHouseCampaignFillsTheSlot() throws Exception {
        ExitAdsActivity page = openExitPage();
        assertNotNull(findWebView(page.adHolder));
        // The server's first request was to /inhouse, so the waterfall reached the in-house entry
        // after both networks failed.
        assertEquals("/inhouse", server.next().path);
    }

    @Test
    public void configuredAsMediumTheSlotRunsTheMediumWaterfallPastANetworkWithNoFill() throws Exception {
        // Both rules are set to native_medium, which sends the large slot to the medium list. Its
        // first entry fails under the default property, so the second one fills the title.
        Slave.NATIVE_LARGE_call_native = Slave.NATIVE_MEDIUM_call_native = "native_medium";
        providers(Slave.NATIVE_MEDIUM_providers, "Admob_Native_Medium", "ApplovinMax_Mediation_Native_Mid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitAdsActivity.class);
        ExitAdsActivity page = Robolectric.buildActivity(ExitAdsActivity.class, intent).setup().get();
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        // A medium ad is read through its ad_title view rather than through a WebView.
        android.widget.TextView title = page.adHolder.findViewById(com.tools.prompter.R.id.ad_title);
        assertEquals("Ad · AppLovin", title.getText().toString());
    }

    @Test
    public void aBuyerSeesNoNativeAd() throws Exception {
        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitAdsActivity.class);
        ExitAdsActivity page = Robolectric.buildActivity(ExitAdsActivity.class, intent).setup().get();
        // A single idle pass is enough here, because the assertions expect nothing to have loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.adHolder.getChildCount());
        // poll() returns null only when the server received no request at all.
        assertNull(server.requests.poll());
    }
}
