package application;

import android.app.Application;

import engine.app.EngineActivityCallback;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;

/**
 * Base Application of the engine: registers the activity callback that tells the engine whether
 * the app is in the foreground, counts the app's launches (DataHubPreference, and
 * DataHubConstant.APP_LAUNCH_COUNT for this run) and loads the
 * master config the app last received (else the bundled one), which the splash's start-up then
 * refreshes from the engine's server.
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
        DataHubPreference dataHubPreference = new DataHubPreference(this);
        int launches;
        try {
            launches = Integer.parseInt(dataHubPreference.getAppLaunchCount());
        } catch (NumberFormatException e) {
            launches = 0;
        }
        dataHubPreference.setAppLaunchCount(String.valueOf(launches + 1));
        DataHubConstant.APP_LAUNCH_COUNT = launches + 1;
        String config = dataHubPreference.getAdsResponse();
        if (config.equalsIgnoreCase(DataHubConstant.KEY_NA)) config = new DataHubConstant(this).parseAssetData();
        new DataHubHandler().parseMasterData(this, config, null);
    }
}
