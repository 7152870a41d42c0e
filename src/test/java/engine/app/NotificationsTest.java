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

import app.listeners.RemoteConfigHolder;
import com.app.teleprompter.application.MainApplication;
import com.tools.prompter.activities.MainActivity;

import engine.app.fcm.GCMPreferences;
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
    private static final String SPLASH = "com.app.teleprompter.ui.activities.SplashActivity";
    private static final String DASHBOARD = "com.tools.prompter.activities.MainActivity";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GCMPreferences prefs = new GCMPreferences(app);
        prefs.setSplashName(SPLASH);
        prefs.setDashboardName(DASHBOARD);
    }

    private static Intent mapper(String clickType, String clickValue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapperActivity.class);
        if (clickType != null) intent.putExtra("click_type", clickType);
        if (clickValue != null) intent.putExtra("click_value", clickValue);
        return intent;
    }

    private static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aMessageBecomesANotificationWhoseTapOpensTheDashboard() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New prompts").addData("message", "Try the new scripts")
                .addData("click_type", "deeplink").addData("click_value", "gcm_applaunch").build());

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New prompts", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MapperActivity.class.getName(), tap.getComponent().getClassName());

        MapperActivity mapper = Robolectric.buildActivity(MapperActivity.class, tap).setup().get();
        Intent next = started(mapper);
        assertEquals(DASHBOARD, next.getComponent().getClassName());
        assertEquals("gcm_applaunch", next.getStringExtra("click_value"));
    }

    @Test
    public void otherValuesGoToTheSplashAndMissingExtrasJustClose() {
        MapperActivity toSplash = Robolectric.buildActivity(MapperActivity.class, mapper("deeplink", "gcm_share")).setup().get();
        Intent next = started(toSplash);
        assertEquals(SPLASH, next.getComponent().getClassName());
        assertEquals("gcm_share", next.getStringExtra("click_value"));
        assertTrue(toSplash.isFinishing());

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
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // the app's start also created and fetched the Remote Config holder
            assertNotNull(RemoteConfigHolder.instance);
            for (LocalEngineServer.Received request; (request = server.next()) != null; ) {
                if (request.path.equals("/gcm")) {
                    assertEquals("token-1", new JSONObject(request.body).getString("gcm_id"));
                    return;
                }
            }
            fail("the token never reached the server");
        } finally {
            server.close();
        }
    }
}
