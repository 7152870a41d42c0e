/*
 * Lazily creates one shared holder around the Firebase Remote Config singleton, which sets a
 * minimum fetch interval and a single default value when the holder is constructed.
 */
package app.listeners;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Collections;
import java.util.Map;

public final class RemoteConfigHolder {

    public static RemoteConfigHolder instance;
    public final FirebaseRemoteConfig config;

    public RemoteConfigHolder() {
        config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(21600L)
                        .build();
        config.setConfigSettingsAsync(configSettings);
        // Until fetched values are activated, getString("dashboard_view_type") returns "1" from
        // this default.
        Map<String, Object> defaultConfig =
                Collections.singletonMap("dashboard_view_type", "1");
        config.setDefaultsAsync(defaultConfig);
    }

    public static final RemoteConfigHolder getInstance() {
        // The null test runs once without the lock and again inside it, so callers arriving
        // together contend only on first use, and only one of them constructs the holder.
        if (instance == null) {
            synchronized (RemoteConfigHolder.class) {
                if (instance == null) {
                    instance = new RemoteConfigHolder();
                }
            }
        }
        return instance;
    }
}
