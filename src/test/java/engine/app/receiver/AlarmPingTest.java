/*
 * Checks that each of the two alarm receivers reports a stored notification id to the engine's
 * server, and that showing notifications schedules alarms for exactly those receivers. setUp
 * creates a LocalEngineServer for each test, and that server points the engine's base URL at a
 * local port. ping runs a receiver's onReceive, checks that the next recorded request went to
 * /notification, and returns that request's JSON body.
 */
package engine.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import engine.app.MyFirebaseMessagingService;
import engine.app.fcm.GCMPreferences;
import engine.app.rest.LocalEngineServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashSet;
import java.util.Set;

import startup.AppStartupChecker;

/** The alarm receivers ping the engine's server (a local stand-in) with the stored notification ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmPingTest {
    private LocalEngineServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Robolectric creates a new application for each test.
        app = RuntimeEnvironment.getApplication();
        server = new LocalEngineServer(app);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * onReceive gets an empty intent, so the id can only come from what was stored beforehand, not
     * from intent extras. The assertion fails when server.next() yields null.
     */
    private JSONObject ping(BroadcastReceiver receiver) throws Exception {
        receiver.onReceive(app, new Intent());
        LocalEngineServer.Received request = server.next();
        assertNotNull("the server got no request", request);
        assertEquals("/notification", request.path);
        return new JSONObject(request.body);
    }

    @Test
    public void eachAlarmSendsItsStoredNotificationId() throws Exception {
        // The service gets a message with id 41. FirebaseAlarmReceiver is expected to send that
        // id, and TopicAlarmReceiver the onboarding id stored on the next line.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("41").addData("title", "New prompts").build());
        new GCMPreferences(app).setOnBoardNotificationId("7");
        assertEquals("41", ping(new FirebaseAlarmReceiver()).getString("notification_id"));
        assertEquals("7", ping(new TopicAlarmReceiver()).getString("notification_id"));
    }

    @Test
    public void eachShownNotificationSchedulesItsReceiversPing() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "New prompts").build());
        new AppStartupChecker(app).showNotification(app, 3);

        Set<String> scheduled = new HashSet<>();
        // Every scheduled alarm must lie in the future. Because the target class names go into a
        // set, the final check passes only when both receivers are scheduled and no alarm targets
        // any other component, however many times each one appears.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
            scheduled.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        assertEquals(Set.of(FirebaseAlarmReceiver.class.getName(), TopicAlarmReceiver.class.getName()), scheduled);
    }
}
