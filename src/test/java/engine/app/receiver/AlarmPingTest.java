package engine.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.LocalEngineServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The alarm receivers ping the engine's server (a local stand-in) with the stored notification ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmPingTest {
    private LocalEngineServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalEngineServer(app);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private JSONObject ping(BroadcastReceiver receiver) throws Exception {
        receiver.onReceive(app, new Intent());
        LocalEngineServer.Received request = server.next();
        assertNotNull("the server got no request", request);
        assertEquals("/notification", request.path);
        return new JSONObject(request.body);
    }

    @Test
    public void eachAlarmSendsItsStoredNotificationId() throws Exception {
        GCMPreferences prefs = new GCMPreferences(app);
        prefs.setFCMNotificationId("41");
        prefs.setOnBoardNotificationId("7");
        assertEquals("41", ping(new FirebaseAlarmReceiver()).getString("notification_id"));
        assertEquals("7", ping(new TopicAlarmReceiver()).getString("notification_id"));
    }
}
