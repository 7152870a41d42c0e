package ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import app.ads.banner.ConsentManager;

/**
 * Ad-engine helpers: day and navigation counters that gate ads, config number parsing, and the
 * share / feedback / update actions of notification deep links.
 */
public class AdUtils {

    /** Days since the app's first start (the counter ConsentManager keeps). */
    public static int daysSinceStart(Context context) {
        return ConsentManager.getDayCount(context);
    }

    /** The config value as an int; blank or non-numeric text counts as 0. */
    public static int toInt(String value) {
        return ConsentManager.toInt(value);
    }

    public static int parseInt(String value) {
        return ConsentManager.toInt(value);
    }

    /**
     * Navigation counter in prefs "fullservicecount_start": a negative value counts one more
     * navigation, any other value sets the counter (0 resets it after an ad is shown).
     */
    public static void updateNavCount(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences("fullservicecount_start", 0);
        int count = value < 0 ? prefs.getInt("fullservicecount_start", 0) + 1 : value;
        prefs.edit().putInt("fullservicecount_start", count).apply();
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public void shareApp(Context context) {
        new ConsentManager().share(context);
    }

    public void sendFeedback(Context context) {
        ConsentManager.showFeedback(context);
    }

    /** Opens the app's store page so the user can update it. */
    public static void openAppUpdate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
