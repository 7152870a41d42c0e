package listeners;

import android.content.Context;

import engine.app.receiver.TopicAlarmReceiver;
import listener.ResponseListener;

/**
 * Result of the engine ping that TopicAlarmReceiver sends with the stored onboarding notification id: the server's
 * answer (or the failure) is logged; the ping needs nothing back.
 */
public final class TopicAlarmPingListener implements ResponseListener {
    public final TopicAlarmReceiver receiver;
    public final Context context;

    public TopicAlarmPingListener(TopicAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onResponseObtained(int type, Object response) {
        System.out.println("TopicAlarmReceiver response " + response);
    }

    @Override
    public void onResponseFailed(int type, String error) {
        System.out.println("TopicAlarmReceiver failed " + error);
    }
}
