package listeners;

import android.content.Context;

import engine.app.receiver.FirebaseAlarmReceiver;
import listener.ResponseListener;

/**
 * Result of the engine ping that FirebaseAlarmReceiver sends with the stored FCM notification id: the server's
 * answer (or the failure) is logged; the ping needs nothing back.
 */
public final class FirebaseAlarmPingListener implements ResponseListener {
    public final FirebaseAlarmReceiver receiver;
    public final Context context;

    public FirebaseAlarmPingListener(FirebaseAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onResponseObtained(int type, Object response) {
        System.out.println("FirebaseAlarmReceiver response " + response);
    }

    @Override
    public void onResponseFailed(int type, String error) {
        System.out.println("FirebaseAlarmReceiver failed " + error);
    }
}
