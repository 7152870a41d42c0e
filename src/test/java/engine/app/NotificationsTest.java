/*
 * Robolectric tests for the path from a Firebase Cloud Messaging message to a screen. A message
 * handed to MyFirebaseMessagingService becomes a notification whose tap intent targets
 * MapperActivity. MapperActivity sends the app-launch value straight to the dashboard and other
 * values to the splash, and closes on its own when the value is missing. The dashboard then starts
 * whatever a value names. Most tests first launch the splash and dashboard and drain what that
 * launch started, so later reads see only the step under test. A new token is checked through the
 * requests the local engine server receives.
 */
package engine.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import android.app.Dialog;
import android.net.Uri;

import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Slave;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;

import app.listeners.RemoteConfigHolder;
import com.app.teleprompter.application.MainApplication;
import com.app.teleprompter.ui.activities.SplashActivity;
import com.tools.prompter.activities.MainActivity;

import engine.app.rest.LocalEngineServer;
import engine.app.ui.MapperActivity;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An FCM message becomes a notification; its tap routes through MapperActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationsTest {
    /**
     * Fully qualified names rather than class references, compared against the component class
     * name of each started intent.
     */
    private static final String SPLASH = "com.app.teleprompter.ui.activities.SplashActivity";
    private static final String DASHBOARD = "com.tools.prompter.activities.MainActivity";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The user opened the app before: its splash and its dashboard store their names for notification taps. */
    private static void openTheApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Empties the application's queue of started activities, so a later read returns only what
        // the step under test starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }   // what the launch itself started
    }

    /**
     * A null type or value is left out of the extras entirely, which is how the tests build a tap
     * whose value is missing.
     */
    private static Intent mapper(String clickType, String clickValue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapperActivity.class);
        if (clickType != null) intent.putExtra("click_type", clickType);
        if (clickValue != null) intent.putExtra("click_value", clickValue);
        return intent;
    }

    /**
     * Idles the main looper first so work the activity posted has run, then pops its next started
     * intent, or null when it started none.
     */
    private static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @Config(application = MainApplication.class)
    public void aMessageBecomesANotificationWhoseTapOpensTheDashboard() {
        openTheApp();
        // onMessageReceived is called directly on a created service; the message carries a title,
        // a body and the two tap extras.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New prompts").addData("message", "Try the new scripts")
                .addData("click_type", "deeplink").addData("click_value", "gcm_applaunch").build());

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New prompts", shadowOf(shown.get(0)).getContentTitle().toString());
        assertNotNull("the app's icon", shown.get(0).getSmallIcon());
        // The pending intent's saved intent is the one a tap would fire, so it can be replayed
        // into MapperActivity below.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MapperActivity.class.getName(), tap.getComponent().getClassName());

        MapperActivity mapper = Robolectric.buildActivity(MapperActivity.class, tap).setup().get();
        Intent next = started(mapper);
        assertEquals(DASHBOARD, next.getComponent().getClassName());
        // gcm_applaunch is the value that goes straight to the dashboard, and it is forwarded on
        // the started intent.
        assertEquals("gcm_applaunch", next.getStringExtra("click_value"));
    }

    @Test
    @Config(application = MainApplication.class)
    public void otherValuesGoToTheSplashAndMissingExtrasJustClose() {
        openTheApp();
        MapperActivity toSplash = Robolectric.buildActivity(MapperActivity.class, mapper("deeplink", "gcm_share")).setup().get();
        Intent next = started(toSplash);
        assertEquals(SPLASH, next.getComponent().getClassName());
        assertEquals("gcm_share", next.getStringExtra("click_value"));
        assertTrue(toSplash.isFinishing());

        // With click_value absent, the activity starts nothing yet still finishes.
        MapperActivity bare = Robolectric.buildActivity(MapperActivity.class, mapper("deeplink", null)).setup().get();
        assertNull(started(bare));
        assertTrue(bare.isFinishing());
    }

    @Test
    public void aMessageWithNoTextShowsNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("click_value", "gcm_share").build());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    @Config(application = MainApplication.class)
    public void aNewTokenIsRegisteredWithTheEngineServerOnTheNextLaunch() throws Exception {
        LocalEngineServer server = new LocalEngineServer(app);
        try {
            // The token is only stored here; its request to /gcm is expected when the dashboard
            // launches next.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // the app's start also created and fetched the Remote Config holder
            assertNotNull(RemoteConfigHolder.instance);
            // Reads the received requests in order until none are left, passing over other paths,
            // and returns at the first /gcm whose JSON body holds the token under gcm_id.
            for (LocalEngineServer.Received request; (request = server.next()) != null; ) {
                if (request.path.equals("/gcm")) {
                    assertEquals("token-1", new JSONObject(request.body).getString("gcm_id"));
                    return;
                }
            }
            fail("the token never reached the server");
        } finally {
            // Closing in finally releases the server even when an assertion throws.
            server.close();
        }
    }

    /** What the dashboard starts once a tap's extras reached it (forwarded by the splash and launch screens). */
    private static List<Intent> dashboardWith(String clickType, String clickValue) {
        // Starts MainActivity with the tap's extras directly, as if forwarded, and gives its
        // delayed work 1.5 simulated seconds.
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("click_type", clickType).putExtra("click_value", clickValue);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, extras).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            // A chooser is unwrapped to the intent it carries, so find can match a share on
            // ACTION_SEND.
            started.add(Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i);
        }
        return started;
    }

    private static Intent find(List<Intent> started, String action, String data) {
        for (Intent i : started) {
            // A null data matches any intent with the action; otherwise the intent's data must be
            // exactly that URI, so "mailto:" matches only a bare mailto: with no address.
            if (action.equals(i.getAction()) && (data == null || Uri.parse(data).equals(i.getData()))) return i;
        }
        fail(action + " " + data + " not started: " + started);
        // Never reached because fail throws; it only satisfies the compiler.
        return null;
    }

    @Test
    @Config(application = MainApplication.class)
    public void aTappedValueOpensTheScreenItNames() {
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        openTheApp();

        // a value other than the app launch goes through the splash, which forwards it
        Intent toSplash = started(Robolectric.buildActivity(MapperActivity.class, mapper("url", "https://example.org/news")).setup().get());
        assertEquals(SPLASH, toSplash.getComponent().getClassName());

        find(dashboardWith("url", "https://example.org/news"), Intent.ACTION_VIEW, "https://example.org/news");
        // Each value is checked on a fresh dashboard: gcm_moreapp opens Slave's more-apps URL,
        // gcm_force_appUpdate the app's Play Store page, gcm_shareapp a text carrying that page,
        // and gcm_feedback a mail intent.
        find(dashboardWith("deeplink", "gcm_moreapp"), Intent.ACTION_VIEW, Slave.MOREAPP_moreurl);
        find(dashboardWith("deeplink", "gcm_force_appUpdate"), Intent.ACTION_VIEW, store);
        assertTrue(find(dashboardWith("deeplink", "gcm_shareapp"), Intent.ACTION_SEND, null).getStringExtra(Intent.EXTRA_TEXT).contains(store));
        find(dashboardWith("deeplink", "gcm_feedback"), Intent.ACTION_SENDTO, "mailto:");
        Intent billing = null;
        // The billing page may be started along with other activities, so the list is scanned for
        // it; its Billing_PageId must be Home_Mapper.
        for (Intent i : dashboardWith("deeplink", "gcm_removeads")) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(BillingListActivityNew.class.getName())) billing = i;
        }
        assertEquals("Home_Mapper", billing.getStringExtra("Billing_PageId"));

        // Reset so the latest dialog can only come from the gcm_rateapp run, not from the
        // dashboards before it.
        ShadowDialog.reset();
        dashboardWith("deeplink", "gcm_rateapp");
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate);
        assertTrue(rate.isShowing());
    }
}
