package application;

import android.app.Application;

import engine.app.EngineActivityCallback;

/**
 * Base Application of the engine: registers the activity callback that tells the engine whether
 * the app is in the foreground.
 */
public class EngineApplication extends Application {
    public EngineActivityCallback activityCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        if (activityCallback == null) {
            activityCallback = new EngineActivityCallback();
            registerActivityLifecycleCallbacks(activityCallback);
        }
    }
}
