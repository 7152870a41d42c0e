package engine.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import java.util.ArrayList;
import java.util.List;

import app.ads.banner.AdResultHolder;
import app.async.TaskRunnable;
import com.tools.prompter.engine.TransLaunchFullAdsActivity;

/**
 * Tracks whether the app has a started activity (foreground). A full-ad close that arrives while
 * the app is in the background waits in pendingListeners and is delivered (the launch screen
 * opens the main screen) when an activity resumes. When the app comes to the foreground, the
 * resume posts the app-open ad check (TaskRunnable kind 12) for the resumed activity.
 */
public class EngineActivityCallback implements Application.ActivityLifecycleCallbacks {
    public boolean isForeground;
    public List<AdResultHolder> pendingListeners;
    private int started;
    /** Set when an activity starts while none was started: the next resume may show the app-open ad. */
    private boolean returning;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) returning = true;
        isForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isForeground = true;
        currentActivity = activity;
        if (returning) {
            // The app came (back) to the foreground: the app-open ad check runs once, after this resume.
            returning = false;
            resumePending = true;
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(new WeakReference<>(this), new WeakReference<>(activity)));
        }
        if (pendingListeners == null || pendingListeners.isEmpty()) return;
        List<AdResultHolder> pending = new ArrayList<>(pendingListeners);
        pendingListeners.clear();
        for (AdResultHolder holder : pending) {
            if (holder.fullAd instanceof TransLaunchFullAdsActivity) {
                ((TransLaunchFullAdsActivity) holder.fullAd).openMain();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == currentActivity) currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        isForeground = started > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** The activity last resumed (read by the app-open ad check). */
    public Activity currentActivity;

    /** Set while a resume still waits for its app-open ad check; the check clears it. */
    public boolean resumePending;
}
