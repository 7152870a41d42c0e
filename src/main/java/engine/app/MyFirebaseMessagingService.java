package engine.app;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import engine.app.fcm.FCMHandler;
import engine.app.fcm.GCMPreferences;

/**
 * The engine's FCM service (declared in the manifest): a new token is stored and marks the device
 * as not yet registered with the server; a data message becomes a notification, its message id
 * stored for the alarm's ping.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public GCMPreferences gcmPreferences;
    public FCMHandler fcmHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        gcmPreferences = new GCMPreferences(this);
        fcmHandler = new FCMHandler();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("MyFirebaseMessaging", "onNewToken " + token);
        gcmPreferences.setGcmid(token);
        gcmPreferences.setGCMRegister(Boolean.FALSE);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // FirebaseAlarmReceiver's later ping names the message by this id.
        gcmPreferences.setFCMNotificationId(remoteMessage.getMessageId());
        if (!remoteMessage.getData().isEmpty()) {
            fcmHandler.parseFCMData(getApplicationContext(), new JSONObject(remoteMessage.getData()).toString());
        } else if (remoteMessage.getNotification() != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("title", remoteMessage.getNotification().getTitle());
                json.put("message", remoteMessage.getNotification().getBody());
            } catch (org.json.JSONException ignored) {
            }
            fcmHandler.parseFCMData(getApplicationContext(), json.toString());
        }
    }
}
