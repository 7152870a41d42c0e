package app.ads.banner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import analytics.AdLog;
import engine.app.server.v2.Slave;

/**
 * Engine utilities: the ad consent choice, days since first launch (for the ads' start days), the
 * navigation full-ad and exit counters, number parsing of config values, the network check, and
 * the share / feedback actions.
 */
public class ConsentManager {
    private static final String PREFS = "engine_ads_prefs";
    private static final String KEY_FIRST_LAUNCH = "first_launch_time";
    private static final String KEY_FULL_ADS_COUNT = "full_ads_count";
    private static final String KEY_EXIT_COUNT = "exit_count";
    private static final String KEY_CONSENT = "ads_consent";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the user's consent to personalised ads. */
    public void accept(Context context) {
        prefs(context).edit().putBoolean(KEY_CONSENT, true).apply();
    }

    /** Stores the user's refusal of personalised ads. */
    public static void decline(Context context) {
        prefs(context).edit().putBoolean(KEY_CONSENT, false).apply();
    }

    /** Whole days since the first call on this install (0 on the first day). */
    public static int getDayCount(Context context) {
        SharedPreferences p = prefs(context);
        long first = p.getLong(KEY_FIRST_LAUNCH, 0L);
        long now = System.currentTimeMillis();
        if (first == 0L) {
            p.edit().putLong(KEY_FIRST_LAUNCH, now).apply();
            return 0;
        }
        return (int) ((now - first) / (24L * 60L * 60L * 1000L));
    }

    /** The config value as an int; blank or non-numeric text counts as 0. */
    public static int toInt(String value) {
        if (value == null) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Same as toInt. */
    public static int parseInt(String value) {
        return toInt(value);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether online content (remote media) may be loaded: the device is online. */
    public static boolean isAllowed(Context context) {
        return isNetworkConnected(context);
    }

    /** Whether the network is available for a request. */
    public static boolean isAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** Navigations counted since the last navigation full ad. */
    public static int getFullAdsCount(Context context) {
        return prefs(context).getInt(KEY_FULL_ADS_COUNT, 0);
    }

    /** A negative value adds one navigation; any other value replaces the count. */
    public static void setFullAdsCount(Context context, int value) {
        SharedPreferences p = prefs(context);
        int count = value < 0 ? p.getInt(KEY_FULL_ADS_COUNT, 0) + 1 : value;
        p.edit().putInt(KEY_FULL_ADS_COUNT, count).apply();
    }

    /** A negative value adds one exit; any other value replaces the count. */
    public static void setExitCounter(Context context, int value) {
        SharedPreferences p = prefs(context);
        int count = value < 0 ? p.getInt(KEY_EXIT_COUNT, 0) + 1 : value;
        p.edit().putInt(KEY_EXIT_COUNT, count).apply();
    }

    public static void logEvent(Context context, String event) {
        AdLog.logEvent(context, event);
    }

    /** Opens the mail app to send feedback about this app. */
    public static void showFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + context.getApplicationInfo().loadLabel(context.getPackageManager()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, "Send feedback").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shares the app: the configured share text and link, or the store page. */
    public void share(Context context) {
        String link = Slave.SHARE_URL == null || Slave.SHARE_URL.isEmpty()
                ? "https://play.google.com/store/apps/details?id=" + context.getPackageName()
                : Slave.SHARE_URL;
        String text = Slave.SHARE_TEXT == null || Slave.SHARE_TEXT.isEmpty() ? link : Slave.SHARE_TEXT + " " + link;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(Intent.createChooser(intent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
