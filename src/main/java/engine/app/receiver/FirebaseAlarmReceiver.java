/*
 * Handles a received broadcast by reading the stored FCM notification id and sending a
 * notification-type data request through a DataRequestLoader. A FirebaseAlarmPingListener, built
 * from this receiver and the context, is handed to the loader.
 */
package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.EngineServer;
import engine.app.rest.request.DataRequest;

import listeners.FirebaseAlarmPingListener;

import loader.DataRequestLoader;

public class FirebaseAlarmReceiver extends BroadcastReceiver {
    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        System.out.println("152 get FirebaseAlarmReceiver.onReceive ");
        String fcmNotificationId = new GCMPreferences(context).getFCMNotificationId();
        DataRequest dataRequest = new DataRequest();
        // The loader is built with the notification request type, and its requestUrl and
        // requestType are then passed back into its own sender.
        DataRequestLoader loader = new DataRequestLoader(context, new FirebaseAlarmPingListener(this, context), EngineServer.TYPE_NOTIFICATION);
        // The stored notification id is sent along with the request.
        loader.requestSender.notificationId = fcmNotificationId;
        // When the loader refuses, the broadcast ends and nothing is sent.
        if (loader.canSendRequest()) {
            loader.requestSender.sendRequest(loader.requestUrl, dataRequest, loader.requestType);
        }
    }
}
