package app.update;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/**
 * Stand-in for the Play Store behind the dashboard's in-app update (an app store is a device's
 * service, not had here): Play's own FakeAppUpdateManager, which answers "no update". One manager
 * per application, so that only a test's own call (setUpdateAvailable) offers an update.
 */
public final class PlayStoreStandIn {
    private static Context owner;
    private static FakeAppUpdateManager manager;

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

    /** The manager MainActivity asks for updates. */
    public static AppUpdateManager create(Context context) {
        return updateManager(context);
    }
}
