package com.app.teleprompter.ui.activities;

import static com.app.teleprompter.ui.activities.LaunchFlowTest.idle;
import static com.app.teleprompter.ui.activities.LaunchFlowTest.next;
import static com.app.teleprompter.ui.activities.LaunchFlowTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.prompter.activities.MainActivity;

import app.ads3.AdmobFullAdsProvider;
import app.ads3.AppNextProvider;
import com.tools.prompter.engine.TransLaunchFullAdsActivity;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch full ad: the splash caches it down its waterfall, the launch screen shows it before the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFullAdTest {
    @After
    public void tearDown() {
        System.clearProperty("ads.standin.fail");
    }

    /** A returning user's splash with this launch full-ad list and failing networks; returns the launch screen. */
    private static TransLaunchFullAdsActivity launch(String failing, String... networks) {
        System.setProperty("ads.standin.fail", failing);
        StringBuilder list = new StringBuilder();
        for (String id : networks) list.append(list.length() == 0 ? "" : ",").append("{\"provider_id\":\"" + id + "\",\"ad_id\":\"unit\"}");
        String config = "{\"LAUNCH_REPEAT_FULL_ADS\":\"1\",\"LAUNCH_FULL_ADS_providers\":[" + list + "]}";
        Application app = RuntimeEnvironment.getApplication();
        AdmobFullAdsProvider.getInstance(app).interstitialAd = null; // an ad an earlier test cached
        AppNextProvider.getInstance(app).interstitial = null;
        new DataHubPreference(app).setAdsResponse(config);
        new DataHubHandler().parseMasterData(app, config, null);
        GCMPreferences prefs = new GCMPreferences(app);
        prefs.setFirsttimeString("false");
        prefs.languagePageShown(true);
        prefs.setTutorialPage(true);
        prefs.setPermissionPage(true);
        return open(TransLaunchFullAdsActivity.class, next(LaunchFlowTest.launchSplash(), TransLaunchFullAdsActivity.class));
    }

    /** Checks the full-screen ad shown is this network's, closes it and expects the main screen. */
    private static void closeAdThenMain(TransLaunchFullAdsActivity launch, String network) {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        TextView box = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(box.getText().toString().startsWith("Ad · " + network));
        assertNull(shadowOf(launch).getNextStartedActivity());
        box.performClick();
        idle(100);
        next(launch, MainActivity.class);
    }

    @Test
    public void theCachedAdShowsAndItsCloseLeadsToTheMainScreen() {
        closeAdThenMain(launch("", "Admob_FullAds", "AppNext_Full_Ads"), "AdMob");
    }

    @Test
    public void aNetworkWithNoFillPassesTheLaunchAdToTheNextOne() {
        closeAdThenMain(launch("admob", "Admob_FullAds", "AppNext_Full_Ads"), "AppNext");
    }

    @Test
    public void whenEveryNetworkFailsTheMainScreenComesAtOnce() {
        next(launch("admob,appnext", "Admob_FullAds", "AppNext_Full_Ads"), MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
