/*
 * Parses an FCM data payload into a NotificationUIResponse and posts a system notification whose
 * tap intent carries the click type and value. parseFCMData drives the whole path: parse, drop
 * payloads with neither title nor message, pick the target screen, build a PendingIntent, make
 * sure the channel exists, notify, then hand the alarm receiver class to the startup checker. Type
 * "4" goes to NotificationTypeFour under its own extra names (clicktype, clickvalue, imgsrc);
 * every other type goes to MapperActivity with click_type and click_value.
 */
package engine.app.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

import engine.app.ui.MapperActivity;

/**
 * Turns an FCM data payload (JSON: type, title, message, banner_src, click_type, click_value) into
 * a notification; a tap opens MapperActivity with the click type and value. Type "4" opens the
 * full-image NotificationTypeFour screen instead.
 */
public class FCMHandler {
    /**
     * The channel creation and the builder both use this id; on Android O and later a notification
     * posted to a channel id that was never created is not shown.
     */
    public static final String CHANNEL_ID = "engine_fcm";

    /**
     * optString returns "" for a missing key, so every field is non-null after parsing and only
     * malformed JSON throws; for example {"title":"Hi"} gives title "Hi" and message "".
     */
    public NotificationUIResponse parse(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        NotificationUIResponse response = new NotificationUIResponse();
        response.type = json.optString("type");
        response.title = json.optString("title");
        response.message = json.optString("message");
        response.banner_src = json.optString("banner_src");
        response.click_type = json.optString("click_type");
        response.click_value = json.optString("click_value");
        return response;
    }

    public void parseFCMData(Context context, String data) {
        NotificationUIResponse response;
        try {
            response = parse(data);
        } catch (JSONException e) {
            // A payload that is not valid JSON is logged and dropped: nothing is posted and no
            // alarm is scheduled.
            Log.w("FCMHandler", "Bad FCM payload " + data, e);
            return;
        }
        // Safe to call isEmpty here because parse never leaves a field null.
        if (response.title.isEmpty() && response.message.isEmpty()) {
            return;
        }
        Intent intent;
        if ("4".equals(response.type)) {
            intent = new Intent(context, NotificationTypeFour.class)
                    .putExtra("clicktype", response.click_type)
                    .putExtra("clickvalue", response.click_value)
                    .putExtra("imgsrc", response.banner_src);
        } else {
            intent = new Intent(context, MapperActivity.class)
                    .putExtra("click_type", response.click_type)
                    .putExtra("click_value", response.click_value);
        }
        // NEW_TASK lets the activity start from the notification outside any existing task;
        // CLEAR_TOP reuses an instance already in the stack by removing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Masking to 31 bits keeps the id non-negative. The same id is the PendingIntent request
        // code and the notification id, so each notification keeps its own extras under
        // FLAG_UPDATE_CURRENT and does not replace earlier ones; two payloads in the same
        // millisecond share an id, and the second replaces the first.
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists keeps that
        // channel, so doing it for each notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(response.title)
                .setContentText(response.message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
        startup.AppStartupChecker.scheduleAlarm(context, engine.app.receiver.FirebaseAlarmReceiver.class);
    }
}
