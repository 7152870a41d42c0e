package startup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/**
 * Result of one FCM topic (un)subscription made at launch. Kind 0: one topic of the full list;
 * once the last one of the list succeeded, every topic counts as subscribed and the version
 * topic is stored. Kind 1: the new version topic, which is stored. Kind 2: the old version
 * topic was dropped (only logged).
 */
public final class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final AppStartupChecker checker;
    public final String topic;
    public final int kind;

    public TopicSubscribeListener(AppStartupChecker checker, String topic, int kind) {
        this.checker = checker;
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        boolean ok = task.isSuccessful();
        System.out.println((kind == 2 ? "Unsubscribed from " : "Subscribed to ") + topic + " topic " + (ok ? "done" : "failed"));
        if (!ok) {
            return;
        }
        switch (kind) {
            case 0:
                ArrayList<String> topics = checker.arrayListReg;
                if (topics != null && !topics.isEmpty() && topic.equals(topics.get(topics.size() - 1))) {
                    checker.gcmPreferences.setAllSubscribeTopic(true);
                    checker.gcmPreferences.setRegisterAllTopics(Boolean.TRUE);
                    if (checker.topicApp != null) {
                        checker.gcmPreferences.setTopicAppVersion(checker.topicApp);
                    }
                }
                break;
            case 1:
                checker.gcmPreferences.setTopicAppVersion(topic);
                break;
            default:
                break;
        }
    }
}
