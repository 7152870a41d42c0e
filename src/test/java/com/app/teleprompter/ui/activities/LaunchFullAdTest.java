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

import app.ads.AdmobFullAdsProvider;
import app.ads.AppNextProvider;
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
        return launchAt(1, "\"LAUNCH_REPEAT_FULL_ADS\":\"1\"", failing, networks);
    }

    /** The same on this launch count, with this launch schedule (config fields). */
    private static TransLaunchFullAdsActivity launchAt(int launchCount, String schedule, String failing, String... networks) {
        configure(launchCount, schedule, failing, networks);
        return open(TransLaunchFullAdsActivity.class, next(LaunchFlowTest.launchSplash(), TransLaunchFullAdsActivity.class));
    }

    private static void configure(int launchCount, String schedule, String failing, String... networks) {
        System.setProperty("ads.standin.fail", failing);
        StringBuilder list = new StringBuilder();
        for (String id : networks) list.append(list.length() == 0 ? "" : ",").append("{\"provider_id\":\"" + id + "\",\"ad_id\":\"unit\"}");
        String config = "{" + schedule + ",\"LAUNCH_FULL_ADS_providers\":[" + list + "]}";
        Application app = RuntimeEnvironment.getApplication();
        new DataHubPreference(app).setAppLaunchCount(String.valueOf(launchCount));
        AdmobFullAdsProvider.getInstance(app).interstitialAd = null; // an ad an earlier test cached
        AppNextProvider.getInstance(app).interstitial = null;
        new DataHubPreference(app).setAdsResponse(config);
        new DataHubHandler().parseMasterData(app, config, null);
        GCMPreferences prefs = new GCMPreferences(app);
        prefs.setFirsttimeString("false");
        prefs.languagePageShown(true);
        prefs.setTutorialPage(true);
        prefs.setPermissionPage(true);
        prefs.setAfterSplashCount(1); // and has had the billing page the config shows once after a splash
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
    public void theAdComesOnTheListedLaunchesAndEveryRepeatIntervalOnly() {
        String schedule = "\"LAUNCH_NON_REPEAT_COUNT\":[{\"launch_full\":\"2\"}],\"LAUNCH_REPEAT_FULL_ADS\":\"3\",\"BOTTOM_BANNER_call_native\":";
        String banner = schedule + "\"bottom_banner\"";
        closeAdThenMain(launchAt(2, banner, "", "Admob_FullAds"), "AdMob");
        Dialog before = ShadowDialog.getLatestDialog();
        // launch 4: none is due, so nothing is cached; with no splash banner either, the splash goes on at its fallback
        configure(4, schedule + "\"\"", "", "Admob_FullAds");
        SplashActivity splash = LaunchFlowTest.launchSplash();
        idle(10_000);
        next(open(TransLaunchFullAdsActivity.class, next(splash, TransLaunchFullAdsActivity.class)), MainActivity.class);
        assertTrue(before == ShadowDialog.getLatestDialog());
        closeAdThenMain(launchAt(6, banner, "", "Admob_FullAds"), "AdMob");
    }

    @Test
    public void whenEveryNetworkFailsTheMainScreenComesAtOnce() {
        next(launch("admob,appnext", "Admob_FullAds", "AppNext_Full_Ads"), MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
