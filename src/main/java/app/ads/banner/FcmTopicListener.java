/*
 * Handles the result of an FCM topic request. On failure it prints the error and records in the
 * shared GCMPreferences that topics are not all registered. On success it prints the response and
 * passes its string form to DataHubHandler, along with a NotificationHandler that reads this
 * listener's config.
 */
package app.ads.banner;

import java.io.PrintStream;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubHandler;
import listener.ResponseListener;
import startup.AppStartupChecker;

public final class FcmTopicListener implements ResponseListener {
    public final AppStartupChecker config;

    public FcmTopicListener(AppStartupChecker appConfig) {
        this.config = appConfig;
    }

    @Override
    public void onResponseFailed(int statusCode, String errorMessage) {
        PrintStream printStream = System.out;
        printStream.println("response FCM topic Failed receiver " + errorMessage);
        ((GCMPreferences) this.config.gcmPreferences).setRegisterAllTopics(Boolean.FALSE);
    }

    @Override
    public void onResponseObtained(int statusCode, Object response) {
        PrintStream printStream = System.out;
        printStream.println("response FCM topic " + response);
        new DataHubHandler().parseFCMTopicData(response.toString(), new NotificationHandler(this));
    }
}
