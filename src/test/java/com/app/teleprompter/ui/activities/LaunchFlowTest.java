/*
 * Drives the app's start-up through Robolectric the way a user meets it, from the manifest's
 * launcher entry through onboarding to the main screen. Each test starts the splash, advances the
 * main looper's virtual clock and follows every started intent into the next activity. The static
 * helpers are shared with LaunchFullAdTest through static imports. Onboarding steps are started
 * for a result by the launch screen, and returnResult hands each result back before the next step
 * is expected. setUp and tearDown reset process-wide state that outlives one test: a system
 * property, a provider's cached ad, the test purchase and the static allowAppOpen flag.
 */
package com.app.teleprompter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.appsrc.activity.LanguageActivity;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.activities.PermissionActivity;
import com.tools.prompter.activities.TutorialActivity;
import com.tools.prompter.engine.TransLaunchFullAdsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.TestPurchase;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;

/** The app started from its launcher, as its users meet it: splash, onboarding, main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    @Before
    public void setUp() {
        // Cleared again in tearDown, so this failing network does not carry into LaunchFullAdTest,
        // which sets its own list per test.
        System.setProperty("ads.standin.fail", "admob"); // no launch full ad here: see LaunchFullAdTest
        app.ads.AdmobFullAdsProvider.getInstance(RuntimeEnvironment.getApplication()).interstitialAd = null; // nor one cached earlier
    }

    @After
    public void tearDown() {
        System.clearProperty("ads.standin.fail");
        // Undoes completeYearly from buyerGoesStraightToTheMainScreen, which would otherwise send
        // later tests straight to the main screen.
        TestPurchase.reset();
        // allowAppOpen is static, so it is set back to true to give every test the same starting
        // value.
        app.ads.prefs.AdPrefs.allowAppOpen = true;
    }

    /**
     * Runs every main-looper task due within this much virtual time, so delayed posts such as the
     * splash's ten-second fallback fire without real waiting.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SplashActivity launchSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent through the package manager, rather than naming the class,
        // ties the test to the manifest's real entry point, which the next line checks is the
        // splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // setup() runs create, start and resume; the 100 ms idle lets tasks posted during start-up
        // run before the caller asserts.
        idle(100);
        return splash;
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Each call consumes the oldest intent the activity started and not yet consumed, so
        // successive calls walk the started screens in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started after " + activity.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent is passed in so the new activity sees the extras its starter set, such as
        // full_ads_type.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Hands a finished onboarding step's result back to the launch screen, as Android does. */
    static void returnResult(TransLaunchFullAdsActivity launch, Intent request, Activity step) {
        // A step that has not finished has no final result, so the check fails here rather than
        // feeding an unset result code to the launch screen.
        assertTrue(step.isFinishing());
        // receiveResult matches the request intent to the request code the launch screen used for
        // it, then calls its onActivityResult with the step's code and data.
        shadowOf(launch).receiveResult(request, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        idle(100);
    }

    @Test
    public void firstRunGoesThroughEveryOnboardingStepToTheMainScreen() {
        SplashActivity splash = launchSplash();
        // the banner and the launch full-ad cache have answered (no fill): the Start button shows
        assertEquals(View.VISIBLE, splash.findViewById(com.app.teleprompter.R.id.llTerms).getVisibility());
        assertEquals(View.VISIBLE, splash.binding.buttonContainer.getVisibility());
        assertEquals(View.GONE, splash.binding.animationView.getVisibility());
        // On a first run the splash must wait for the Start tap: even after ten more seconds it
        // has started nothing.
        idle(10_000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.binding.buttonContainer.performClick();
        assertTrue(splash.isFinishing());
        // From here each step is started by the launch screen, not by the step before it, so every
        // next() below is called on launch.
        Intent toLaunch = next(splash, TransLaunchFullAdsActivity.class);
        assertEquals("Launch", toLaunch.getStringExtra("full_ads_type"));
        TransLaunchFullAdsActivity launch = open(TransLaunchFullAdsActivity.class, toLaunch);

        Intent toLanguage = next(launch, LanguageActivity.class);
        LanguageActivity language = open(LanguageActivity.class, toLanguage);
        RecyclerView rows = language.findViewById(com.tools.prompter.R.id.rvLanguage);
        // An unattached RecyclerView creates no rows until measured and laid out; a 1000×4000 box
        // is tall enough for row 2 to get a view holder instead of null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        returnResult(launch, toLanguage, language);

        Intent toTutorial = next(launch, TutorialActivity.class);
        TutorialActivity tutorial = open(TutorialActivity.class, toTutorial);
        // The language chosen on the previous screen must already be in effect on later ones; row
        // 2 is the one that gives "es".
        assertEquals("es", tutorial.getResources().getConfiguration().getLocales().get(0).getLanguage());
        tutorial.getBinding().view4.performClick();
        returnResult(launch, toTutorial, tutorial);

        Intent toPermission = next(launch, PermissionActivity.class);
        PermissionActivity permission = open(PermissionActivity.class, toPermission);
        permission.findViewById(com.tools.prompter.R.id.txtSkip).performClick();
        returnResult(launch, toPermission, permission);

        MainActivity main = open(MainActivity.class, next(launch, MainActivity.class));
        assertTrue(launch.isFinishing());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(com.tools.prompter.R.id.main_nav_host_fragment);
        // The main screen's navigation must land on the dashboard once onboarding is done.
        assertEquals(com.tools.prompter.R.id.dashboardFragment, host.getNavController().getCurrentDestination().getId());
        GCMPreferences prefs = new GCMPreferences(main);
        // Each finished step is recorded in GCMPreferences, and getLanguage keeps the picked row's
        // index, 2.
        assertTrue(prefs.isLanguagePageShown() && prefs.isTutorialPage() && prefs.isPermissionPage());
        assertEquals(2, prefs.getLanguage());
    }

    @Test
    public void returningUserContinuesByItselfPastDoneSteps() {
        GCMPreferences prefs = new GCMPreferences(RuntimeEnvironment.getApplication());
        prefs.setFirsttimeString("false");
        prefs.languagePageShown(true);
        prefs.setTutorialPage(true);
        prefs.setPermissionPage(true);
        SplashActivity splash = launchSplash();
        // For a returning user the splash hides the terms row and goes on by itself, finishing
        // without a tap.
        assertEquals(View.INVISIBLE, splash.findViewById(com.app.teleprompter.R.id.llTerms).getVisibility());
        assertTrue(splash.isFinishing());
        TransLaunchFullAdsActivity launch = open(TransLaunchFullAdsActivity.class, next(splash, TransLaunchFullAdsActivity.class));
        next(launch, MainActivity.class);
        assertTrue(launch.isFinishing());
    }

    /** A config with neither a splash banner nor a launch full ad: nothing answers the splash. */
    private static void quietConfig() {
        // Both keys are present with empty values; the config is stored as the cached ads response
        // and also parsed, so cache and parsed data agree.
        String quiet = "{\"BOTTOM_BANNER_call_native\":\"\",\"LAUNCH_REPEAT_FULL_ADS\":\"\"}";
        new DataHubPreference(RuntimeEnvironment.getApplication()).setAdsResponse(quiet);
        new DataHubHandler().parseMasterData(RuntimeEnvironment.getApplication(), quiet, null);
    }

    @Test
    public void withoutAnswersTheFirstRunShowsStartAfterTenSeconds() {
        quietConfig();
        SplashActivity splash = launchSplash();
        // launchSplash already idled 100 ms, so this checks at 9,900 ms that the animation is
        // still up; after 200 more the clock is at 10,100 ms and Start shows, placing the fallback
        // between the two.
        idle(9_800);
        assertNotEquals(View.VISIBLE, splash.binding.buttonContainer.getVisibility());
        assertEquals(View.VISIBLE, splash.binding.animationView.getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, splash.binding.buttonContainer.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutAnswersAReturningUserGoesOnAfterTenSeconds() {
        quietConfig();
        new GCMPreferences(RuntimeEnvironment.getApplication()).setFirsttimeString("false");
        SplashActivity splash = launchSplash();
        idle(9_800);
        // Same timing as the first-run case, but here the fallback starts the launch screen
        // instead of showing Start.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        next(splash, TransLaunchFullAdsActivity.class);
    }

    @Test
    public void buyerGoesStraightToTheMainScreen() throws Exception {
        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        new GCMPreferences(RuntimeEnvironment.getApplication()).setFirsttimeString("false");

        SplashActivity splash = launchSplash();
        // A buyer's splash skips the launch screen and its full ad entirely.
        next(splash, MainActivity.class);
    }

    @Test
    public void onboardingStepsFollowInOrderWithTheBillingPageWhenDue() {
        GCMPreferences prefs = new GCMPreferences(RuntimeEnvironment.getApplication());
        prefs.languagePageShown(true);
        new DataHubPreference(RuntimeEnvironment.getApplication()).setAppLaunchCount("2"); // the config shows it from launch 2 on
        launchSplash();
        // Opened directly with the extra the splash adds, because this test only checks the order
        // of the launch screen's steps; the language page is marked shown, so the tutorial comes
        // first.
        TransLaunchFullAdsActivity launch = open(TransLaunchFullAdsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Launch"));
        Intent toTutorial = next(launch, TutorialActivity.class);
        // Every step here returns RESULT_CANCELED, and the launch screen still moves on to the
        // next one.
        shadowOf(launch).receiveResult(toTutorial, Activity.RESULT_CANCELED, null);
        idle(100);
        Intent toBilling = next(launch, BillingListActivityNew.class);
        assertEquals("true", toBilling.getStringExtra("FromSplash"));
        shadowOf(launch).receiveResult(toBilling, Activity.RESULT_CANCELED, null);
        idle(100);
        Intent toPermission = next(launch, PermissionActivity.class);
        shadowOf(launch).receiveResult(toPermission, Activity.RESULT_CANCELED, null);
        idle(100);
        next(launch, MainActivity.class);
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirUrls() {
        SplashActivity splash = launchSplash();
        splash.findViewById(com.app.teleprompter.R.id.tvTerms).performClick();
        // The link's view intent may be started from the application context or from the activity,
        // so both shadows are checked.
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (terms == null) terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Slave.ABOUTDETAIL_TERM_AND_COND, terms.getDataString());
        // The URLs come from the parsed config held in Slave, and the terms one must be https.
        assertTrue(terms.getDataString().startsWith("https://"));
        splash.findViewById(com.app.teleprompter.R.id.tvPrivacyPolicy).performClick();
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (privacy == null) privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(Slave.ABOUTDETAIL_PRIVACYPOLICY, privacy.getDataString());
        assertNotEquals(terms.getDataString(), privacy.getDataString());
    }
}
