package app.update;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

/**
 * Stand-in for the Play Store behind the dashboard's in-app update (an app store is a device's
 * service, not had here), only while the system property play.store is "fake" (README "Settings";
 * unset, MainActivity and PromptHandler ask Play's factories): Play's own FakeAppUpdateManager,
 * which answers "no update". One manager
 * per application, so that only a test's own call (setUpdateAvailable) offers an update.
 * The in-app review behind the launch prompts goes the same way, through Play's own
 * FakeReviewManager (a review request is answered and its flow completes at once).
 */
public final class PlayStoreStandIn {
    private static Context owner;
    private static FakeAppUpdateManager manager;
    private static Context reviewOwner;
    private static Review review;

    private PlayStoreStandIn() {
    }

    public static synchronized FakeAppUpdateManager updateManager(Context context) {
        Context app = context.getApplicationContext();
        if (manager == null || owner != app) {
            owner = app;
            manager = new FakeAppUpdateManager(app);
        }
        return manager;
    }

    /** Whether the setting play.store names Play's fakes; unset, the app asks the Play Store. */
    public static boolean named() {
        return "fake".equals(System.getProperty("play.store"));
    }

    /** The manager PromptHandler asks for the in-app review; one per application. */
    public static synchronized Review reviewManager(Context context) {
        Context app = context.getApplicationContext();
        if (review == null || reviewOwner != app) {
            reviewOwner = app;
            review = new Review(app);
        }
        return review;
    }

    /** Play's FakeReviewManager, keeping the last review flow it launched. */
    public static final class Review extends FakeReviewManager {
        private Task<Void> lastFlow;

        Review(Context context) {
            super(context);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            lastFlow = super.launchReviewFlow(activity, reviewInfo);
            return lastFlow;
        }

        /** The last launched review flow, or null when none was launched. */
        public Task<Void> lastFlow() {
            return lastFlow;
        }
    }
}
