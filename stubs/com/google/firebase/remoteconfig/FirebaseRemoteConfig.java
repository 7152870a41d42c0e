// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// written from its callers: a process-wide config holding the in-app defaults and settings, a
// fetched and an active set of values. There is no Remote Config server: a fetch takes its
// values from the defaults the app set, so the app's template is the remote template. A fetch
// within the minimum fetch interval reuses the last fetched values; activation makes fetched
// values active when they are newer than the active ones.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    private long fetchTimeMillis = -1L;
    private Map<String, String> active;
    private long activeFetchTimeMillis = -1L;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this) {
            this.defaults.clear();
            this.defaults.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    /** Fetches (or reuses a fetch younger than the minimum interval), then activates: true when new values became active. */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchTimeMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000L) {
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            fetched = values;
            fetchTimeMillis = now;
        }
        if (active != null && fetchTimeMillis <= activeFetchTimeMillis) {
            return Tasks.forResult(false);
        }
        active = fetched;
        activeFetchTimeMillis = fetchTimeMillis;
        return Tasks.forResult(true);
    }

    /** The active value, else the in-app default, else the empty string. */
    public synchronized String getString(String key) {
        if (active != null && active.containsKey(key)) {
            return active.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : String.valueOf(value);
    }

    /** After fetched and active configs are both read: whether activation succeeded. */
    public static Task<Boolean> d(Task fetched, Task activated) {
        return Tasks.forResult(fetched.isSuccessful() && activated.isSuccessful());
    }
}
