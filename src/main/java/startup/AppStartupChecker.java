package startup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.ArrayList;

import app.ads.banner.VersionResponseListener;
import engine.app.fcm.GCMPreferences;
import engine.app.rest.EngineServer;
import engine.app.rest.RequestSender;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;
import listener.ResponseListener;
import logging.AppLog;

/**
 * The engine's start-up checks: holds the context and the engine's preference/handler objects,
 * runs the version → master-config / cross-promotion chain against the engine server (falling
 * back to the cached or bundled config when it cannot be reached), the in-app config request,
 * FCM topic bookkeeping and the install-referrer client.
 */
public class AppStartupChecker {
    public final Context context;
    public final GCMPreferences gcmPreferences;
    public final DataHubPreference dataHubPreference;
    public final DataHubHandler dataHubHandler;
    public final DataHubConstant dataHubConstant;
    /** The install referrer client while its connection is open. */
    public InstallReferrerClient installReferrerClient;
    /** The app-version FCM topic ("AV_" + version) being subscribed. */
    public Object topicAppVersion;
    public String topicApp;
    public ArrayList<String> arrayListReg;
    public ArrayList<String> arrayListUnreg;
    /** Who waits for the start-up config (the splash's launch-cache step), told by configReady. */
    public Object startupListener;

    public AppStartupChecker(Context context) {
        this.context = context;
        this.gcmPreferences = new GCMPreferences(context);
        this.dataHubPreference = new DataHubPreference(context);
        this.dataHubHandler = new DataHubHandler();
        this.dataHubConstant = new DataHubConstant(context);
    }

    /** Same as {@link #requestData(boolean, Object)}. */
    public void check(boolean inApp, Object listener) {
        requestData(inApp, listener);
    }

    /**
     * inApp false: asks the server for the version data; VersionResponseListener then runs the
     * master-config and cross-promotion requests, or parses the cached/bundled config on failure.
     * inApp true: asks for the in-app (billing page) config and reports it to the listener when it
     * is a {@link rest.ResponseListener}.
     */
    public void requestData(boolean inApp, Object listener) {
        if (!inApp) {
            AppLog.log("AppStartupChecker version request");
            startupListener = listener;
            final VersionResponseListener versionListener = new VersionResponseListener(this);
            RequestSender sender = new RequestSender(context, new ResponseListener() {
                @Override
                public void onResponseObtained(int type, Object response) {
                    versionListener.onResponseObtained(type, response);
                    // without a server for the master config, the cached/bundled one stands
                    if (EngineServer.urlFor(context, EngineServer.TYPE_MASTER) == null) configReady();
                }

                @Override
                public void onResponseFailed(int type, String error) {
                    versionListener.onResponseFailed(type, error);
                    configReady();
                }
            });
            sender.sendRequest(EngineServer.urlFor(context, EngineServer.TYPE_VERSION), new DataRequest(), EngineServer.TYPE_VERSION);
            startInstallReferrer();
            return;
        }
        final rest.ResponseListener inAppListener = listener instanceof rest.ResponseListener ? (rest.ResponseListener) listener : null;
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onResponseObtained(int type, Object response) {
                if (inAppListener != null) inAppListener.onInAppOk(type, response);
            }

            @Override
            public void onResponseFailed(int type, String error) {
                if (inAppListener != null) inAppListener.onInAppFailed(type, error);
            }
        });
        sender.sendRequest(EngineServer.urlFor(context, EngineServer.TYPE_INAPP), new DataRequest(), EngineServer.TYPE_INAPP);
    }

    /**
     * The master config (server, cached or bundled) is parsed: the splash's waiting step (a
     * ComponentHolder, whose kind-11 DispatchRunnable checks the launch full-ad cache) runs once.
     */
    public void configReady() {
        final Object listener = startupListener;
        startupListener = null;
        if (listener instanceof app.ads.ComponentHolder) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.concurrent.DispatchRunnable(listener, 11));
        }
    }

    /**
     * Reads the install referrer once (until it is stored as registered): ReferrerResponseListener
     * stores it and closes the connection.
     */
    public void startInstallReferrer() {
        if (gcmPreferences.getReferalRegister()) return;
        try {
            installReferrerClient = InstallReferrerClient.newBuilder(context).build();
            installReferrerClient.startConnection(new com.android.installreferrer.api.InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    new app.ads.banner.ReferrerResponseListener(AppStartupChecker.this).onReferrerSetupFinished(responseCode);
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    new app.ads.banner.ReferrerResponseListener(AppStartupChecker.this).onReferrerSetupFinished(-1);
                }
            });
        } catch (Exception e) {
            AppLog.log("install referrer unavailable " + e.getMessage());
        }
    }

    /** Called once a new install referrer is stored: marks it registered. */
    public static void updateReferrerState(AppStartupChecker checker) {
        AppLog.log("EngineHandler referrer stored " + checker.gcmPreferences.getreferrerId());
        checker.gcmPreferences.setReferalRegister(Boolean.TRUE);
    }

    /** Subscribes the given FCM topics and records that all are registered. */
    public void registerTopics(ArrayList<String> topics) {
        for (String topic : topics) {
            try {
                com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(topic);
            } catch (Exception e) {
                AppLog.log("registerTopics failed " + topic + " " + e.getMessage());
                return;
            }
        }
        gcmPreferences.setRegisterAllTopics(Boolean.TRUE);
        if (topicApp != null) gcmPreferences.setTopicAppVersion(topicApp);
    }

    /**
     * Shows the on-boarding notification with the given id; tapping it opens MapperActivity, which
     * routes to the app.
     */
    public void showNotification(Context ctx, int notificationId) {
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        String channelId = "engine_notifications";
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        ApplicationInfo info = ctx.getApplicationInfo();
        CharSequence appName = ctx.getPackageManager().getApplicationLabel(info);
        Intent intent = new Intent();
        intent.setClassName(ctx, "engine.app.ui.MapperActivity");
        intent.putExtra("click_type", "deeplink");
        intent.putExtra("click_value", "gcm_applaunch");
        intent.putExtra("keynotiId", notificationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(ctx, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channelId)
                .setSmallIcon(info.icon != 0 ? info.icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(appName)
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(notificationId, builder.build());
        scheduleAlarm(ctx, engine.app.receiver.TopicAlarmReceiver.class);
    }

    /**
     * A shown notification is followed an hour later by the receiver's ping to the engine server
     * (FirebaseAlarmReceiver for FCM messages, TopicAlarmReceiver for the on-boarding one).
     */
    public static void scheduleAlarm(Context ctx, Class<? extends android.content.BroadcastReceiver> receiver) {
        android.app.AlarmManager alarms = (android.app.AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null) return;
        PendingIntent ping = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarms.set(android.app.AlarmManager.RTC, System.currentTimeMillis() + android.app.AlarmManager.INTERVAL_HOUR, ping);
    }
}
