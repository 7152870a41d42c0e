/*
 * Keeps the engine's cached server responses and counters in one private SharedPreferences file,
 * each getter reading a fixed key and each setter writing it with apply(). Missing responses and
 * app version read as DataHubConstant.KEY_NA, a missing app name as empty and missing counts as
 * zero.
 */
package engine.app.server.v2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Cached server data of the engine: the last master (ads) response, the cross-promotional banner
 * response, the app version they belong to, the app name and the launch count.
 */
public class DataHubPreference {
    private static final String PREFS = "engine_datahub_prefs";

    private final SharedPreferences preferences;

    public DataHubPreference(Context context) {
        // The application context is used, so an instance made from any activity opens the same
        // file and keeps only the preferences, not the passed context.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getAdsResponse() {
        return preferences.getString("ads_response", DataHubConstant.KEY_NA);
    }

    public void setAdsResponse(String response) {
        // apply() returns before the disk write finishes, yet reads in the same process already
        // see the new value.
        preferences.edit().putString("ads_response", response).apply();
    }

    public String getDataHubCrossPromotionalBanner() {
        return preferences.getString("cross_promotional_banner", DataHubConstant.KEY_NA);
    }

    public void setDataHubCrossPromotionalBanner(String response) {
        preferences.edit().putString("cross_promotional_banner", response).apply();
    }

    public String getAppVersion() {
        return preferences.getString("app_version", DataHubConstant.KEY_NA);
    }

    public void setAppVersion(String version) {
        preferences.edit().putString("app_version", version).apply();
    }

    public String getAppName() {
        return preferences.getString("app_name", "");
    }

    public void setAppName(String name) {
        preferences.edit().putString("app_name", name).apply();
    }

    /** The stored launch count, as text. */
    public String getAppLaunchCount() {
        // Stored as text with "0" until first written, so whatever string setAppLaunchCount
        // received comes back unchanged, numeric or not.
        return preferences.getString("app_launch_count", "0");
    }

    public void setAppLaunchCount(String count) {
        preferences.edit().putString("app_launch_count", count).apply();
    }

    public int getCdoCount() {
        return preferences.getInt("cdo_count", 0);
    }

    public void setCdoCount(int count) {
        preferences.edit().putInt("cdo_count", count).apply();
    }
}
