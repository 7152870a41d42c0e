/*
 * Wraps one private SharedPreferences file in typed getters and setters for the engine's persisted
 * flags, strings and counters. Each setter opens its own editor and commits with apply(), so disk
 * writes are asynchronous but later reads see the new value at once; no setter batches several
 * keys. Defaults differ per key and matter to callers: the first-run flags default to true,
 * onboarding and registration flags to false, the FCM id and referrer to "NA", screen class names
 * to null, and the other strings to "" or "false".
 */
package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The engine's stored state: first-run flags, onboarding pages seen, screen class names used to
 * route notification taps, FCM / topic registration, the install referrer, and the ad timing
 * counters.
 */
public class GCMPreferences {
    private static final String PREFS = "engine_gcm_prefs";

    private final SharedPreferences preferences;

    public GCMPreferences(Context context) {
        // Uses the application context, so holding this object does not keep an Activity alive;
        // every instance reads and writes the same file.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Each call is a separate edit and apply; two setters called in a row make two independent
     * writes.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // First run.
    public boolean isFirsttime() {
        // Defaults to true, so a fresh install reads as a first run until setFirstTime(false) is
        // stored.
        return preferences.getBoolean("first_time", true);
    }

    public void setFirstTime(boolean firstTime) {
        put("first_time", firstTime);
    }

    public String getFirsttimeString() {
        // A string-typed flag under its own key, independent of the boolean first_time flag;
        // callers compare it with "true".
        return preferences.getString("first_time_string", "true");
    }

    public void setFirsttimeString(String firstTime) {
        put("first_time_string", firstTime);
    }

    // Onboarding pages.
    public boolean isTutorialPage() {
        return preferences.getBoolean("tutorial_page", false);
    }

    public void setTutorialPage(boolean shown) {
        put("tutorial_page", shown);
    }

    public boolean isPermissionPage() {
        return preferences.getBoolean("permission_page", false);
    }

    public void setPermissionPage(boolean shown) {
        put("permission_page", shown);
    }

    public boolean isLanguagePageShown() {
        return preferences.getBoolean("language_page", false);
    }

    public void languagePageShown(boolean shown) {
        put("language_page", shown);
    }

    // Chosen language: its index in the language list and its locale code.
    public int getLanguage() {
        // Returns index 0 when nothing was chosen, while getLanguageCode returns "" in that case.
        return preferences.getInt("language_index", 0);
    }

    public void setLanguage(int index) {
        preferences.edit().putInt("language_index", index).apply();
    }

    public String getLanguageCode() {
        return preferences.getString("language_code", "");
    }

    public void setLanguageCode(String code) {
        put("language_code", code);
    }

    // Screens that notification taps route to.
    public String getSplashName() {
        // Null until a class name is stored, so callers must handle null before using it to build
        // an intent.
        return preferences.getString("splash_name", null);
    }

    public void setSplashName(String className) {
        put("splash_name", className);
    }

    public String getDashboardName() {
        return preferences.getString("dashboard_name", null);
    }

    public void setDashboardName(String className) {
        put("dashboard_name", className);
    }

    public String getTransLaunchName() {
        return preferences.getString("trans_launch_name", null);
    }

    public void setTransLaunchName(String className) {
        put("trans_launch_name", className);
    }

    // FCM and topics.
    public boolean isGCMRegister() {
        return preferences.getBoolean("gcm_register", false);
    }

    public void setGCMRegister(Boolean registered) {
        // The boxed Boolean lets callers pass null, which is stored as false instead of failing on
        // unboxing.
        put("gcm_register", registered != null && registered);
    }

    /** The FCM registration id sent with the GCM request; "NA" until one is stored. */
    public String getGcmid() {
        return preferences.getString("gcm_id", "NA");
    }

    public void setGcmid(String gcmId) {
        put("gcm_id", gcmId);
    }

    /** Whether every launch topic (all, country, version, OS, device, dates) was subscribed. */
    public boolean getAllSubscribeTopic() {
        return preferences.getBoolean("all_subscribe_topic", false);
    }

    public void setAllSubscribeTopic(boolean subscribed) {
        put("all_subscribe_topic", subscribed);
    }

    public boolean isRegisterAllTopics() {
        return preferences.getBoolean("register_all_topics", false);
    }

    public void setRegisterAllTopics(Boolean registered) {
        put("register_all_topics", registered != null && registered);
    }

    public String getTopicAppVersion() {
        // "" means no app version has been recorded for topic registration yet.
        return preferences.getString("topic_app_version", "");
    }

    public void setTopicAppVersion(String version) {
        put("topic_app_version", version);
    }

    public String getFCMNotificationId() {
        // "" until an id is stored; the onboarding id below uses the same convention.
        return preferences.getString("fcm_notification_id", "");
    }

    public void setFCMNotificationId(String id) {
        put("fcm_notification_id", id);
    }

    public String getOnBoardNotificationId() {
        return preferences.getString("onboard_notification_id", "");
    }

    public void setOnBoardNotificationId(String id) {
        put("onboard_notification_id", id);
    }

    // Install referrer.
    public String getreferrerId() {
        return preferences.getString("referrer_id", "NA");
    }

    public void setreferrerId(String referrerId) {
        put("referrer_id", referrerId);
    }

    public boolean getReferalRegister() {
        // Defaults to false; the setter maps a null Boolean to false, as setGCMRegister does.
        return preferences.getBoolean("referral_register", false);
    }

    public void setReferalRegister(Boolean registered) {
        put("referral_register", registered != null && registered);
    }

    // Ads and prompts.
    public long getFullAdsTimingExits() {
        // 0 means no time has been stored yet; it is kept as a long so a millisecond timestamp
        // fits.
        return preferences.getLong("full_ads_timing", 0L);
    }

    public void setFullAdsTimingExits(long time) {
        preferences.edit().putLong("full_ads_timing", time).apply();
    }

    public int getAfterSplashCount() {
        // Defaults to 0; the setter overwrites the stored count rather than incrementing it.
        return preferences.getInt("after_splash_count", 0);
    }

    public void setAfterSplashCount(int count) {
        preferences.edit().putInt("after_splash_count", count).apply();
    }

    /** "true" once the user asked not to see the in-app page after splash again. */
    public String isDoNotShow() {
        // Stored as a string rather than a boolean, so callers must compare the text, and it reads
        // "false" by default.
        return preferences.getString("do_not_show", "false");
    }

    public void setDoNotShow(String doNotShow) {
        put("do_not_show", doNotShow);
    }

    public boolean isGPTPrompt() {
        return preferences.getBoolean("gpt_prompt", false);
    }

    /** Whether the AI chat consent prompt was already accepted (same flag as isGPTPrompt). */
    public boolean isGPTPromptShown() {
        return isGPTPrompt();
    }

    public void setGPTPrompt(boolean prompted) {
        put("gpt_prompt", prompted);
    }
}
