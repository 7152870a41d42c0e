package engine.app.rest.rest_utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Device and app facts the engine sends with its requests and uses to name FCM topics. */
public final class RestUtils {
    static final String DATE_PATTERN = "yyyy-MM-dd";

    private RestUtils() {
    }

    /** The app's version name, or "NA" when the package cannot be read. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "NA";
        } catch (PackageManager.NameNotFoundException e) {
            return "NA";
        }
    }

    /** The SIM or network country (upper case), else the locale's country. */
    public static String getCountryCode(Context context) {
        String country = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ENGLISH);
    }

    public static String getOSVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** The device model with spaces replaced (topic names allow no spaces). */
    public static String getDeviceVersion(Context context) {
        return Build.MODEL == null ? "NA" : Build.MODEL.replaceAll("[^A-Za-z0-9_.~%-]", "_");
    }

    /** True on an emulator. */
    public static boolean isVirtual(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || "google_sdk".equals(Build.PRODUCT);
    }

    /** Today's date in Los Angeles, as yyyy-MM-dd. */
    public static String getDateofLos_Angeles() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return format.format(new Date());
    }

    /** This month in Los Angeles, as yyyy-MM. */
    public static String getMonthofLos_Angeles() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return format.format(new Date());
    }

    /** The device-clock date of the given time, as yyyy-MM-dd. */
    public static String getDate(long timeMillis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).format(new Date(timeMillis));
    }

    /** True when the text is a real yyyy-MM-dd date. */
    public static boolean validateJavaDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
