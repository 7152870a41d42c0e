/*
 * Parses the FCM topic response JSON with Gson. When its status is "0", it marks all topics
 * registered, stores the topic app version and may show an onboarding notification. That last step
 * reads pushData.reqvalue as three '#'-separated fields: an onboarding id, a yes/no flag and a
 * numeric notification id. A null response or any other status leaves the preferences untouched.
 */
package app.ads.banner;

import android.content.Context;

import com.google.gson.Gson;

import engine.app.fcm.FCMTopicResponse;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubHandler;
import startup.AppStartupChecker;

public final class NotificationHandler implements DataHubHandler.NotificationListener {
    public final FcmTopicListener owner;

    public NotificationHandler(FcmTopicListener fcmTopicListener) {
        this.owner = fcmTopicListener;
    }

    @Override
    public void pushFCMNotification(String responseData) {
        if (responseData != null) {
            AppStartupChecker appConfig = this.owner.config;
            FCMTopicResponse fcmTopicResponse = new Gson().fromJson(responseData, FCMTopicResponse.class);
            if (fcmTopicResponse.status.equalsIgnoreCase("0")) {
                GCMPreferences gcmPrefs = (GCMPreferences) appConfig.gcmPreferences;
                gcmPrefs.setRegisterAllTopics(Boolean.TRUE);
                gcmPrefs.setTopicAppVersion((String) appConfig.topicAppVersion);
                if (fcmTopicResponse.pushData != null)
                    try {
                        String reqValue = fcmTopicResponse.pushData.reqvalue;
                        // A missing value or one without '#' ends the method after the
                        // registration flags are already saved.
                        if (reqValue == null || !reqValue.contains("#"))
                            return;
                        String[] parts = fcmTopicResponse.pushData.reqvalue.split("#");
                        // With "7#yes#3", onboarding id "7" is stored and notification 3 is shown;
                        // fewer than three parts or a non-numeric id throws and is only printed by
                        // the catch.
                        String onBoardNotificationId = parts[0];
                        String isShowNotification = parts[1];
                        String notificationId = parts[2];
                        // Any flag other than "yes" (case ignored) stores nothing and shows
                        // nothing.
                        if (isShowNotification != null && isShowNotification.equalsIgnoreCase("yes")) {
                            gcmPrefs.setOnBoardNotificationId(onBoardNotificationId);
                            appConfig.showNotification((Context) appConfig.context, Integer.parseInt(notificationId));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }
}
