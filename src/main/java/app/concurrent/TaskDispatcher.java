package app.concurrent;

import com.app.teleprompter.ui.activities.SplashActivity;

import engine.app.fcm.GCMPreferences;

import java.util.concurrent.ScheduledFuture;

/**
 * Runnable that picks its action by kind and casts target to the type that kind expects. A
 * mismatched pair fails with ClassCastException only when run. Kinds 0, 1, 10, 13 and 14 have
 * their own branch, and every other value does nothing.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The boolean is not stored, and this form always yields kind 10.
     */
    public TaskDispatcher(Object request, boolean flag) {
        this.kind = 10;
        this.target = request;
    }

    @Override
    public final void run() {
        Boolean flag = null;
        switch (this.kind) {
            case 0:
                // Android thread priorities are more urgent the lower they go. The raised priority
                // is not restored after the runnable returns, so it stays on this thread.
                android.os.Process.setThreadPriority(-16);
                ((Runnable) this.target).run();
                return;
            case 1:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 10:
                return;
            case 13:
                SplashActivity activity = (SplashActivity) this.target;
                D4.g_2.f(activity, "this$0");
                GCMPreferences gCMPreferences = activity.preferences;
                D4.g_2.c(gCMPreferences);
                // The first-run flag is checked twice. On a first run with no banner loaded or
                // finished, the button is shown. On a later run in that same banner state, the app
                // launches.
                if (gCMPreferences.isFirsttime() && !activity.bannerLoaded && !activity.bannerFinished) {
                    activity.setButtonVisibility("both ads and banner not loaded yet", true);
                }
                GCMPreferences gCMPreferences2 = activity.preferences;
                if (gCMPreferences2 != null) {
                    flag = gCMPreferences2.isFirsttime();
                }
                D4.g_2.c(flag);
                if (!flag && !activity.bannerLoaded && !activity.bannerFinished) {
                    activity.launchApp();
                    return;
                }
                return;
            case 14:
                ((androidx.activity.ComponentActivity) this.target).invalidateMenu();
                return;
            default:
                // The other roles (CameraX processing and recording, Lottie, EmojiCompat,
                // ProcessLifecycleOwner, ExoPlayer, datatransport, Firebase) are run by those
                // libraries themselves; their state is internal to them.
                return;
        }
    }
}
