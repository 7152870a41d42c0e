package analytics;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Analytics event log of the ad engine. Event names are cut to the analytics limit (40 characters
 * of letters, digits and underscores).
 */
public final class AdLog {
    private AdLog() {
    }

    public static void logEvent(Context context, String event) {
        if (context == null || event == null) return;
        String name = event.replaceAll("[^A-Za-z0-9_]", "_");
        if (name.length() > 40) name = name.substring(0, 40);
        Log.d("AdLog", "event " + name);
    }

    /** Logs an event for a screen shown as a fragment; nothing when it is not attached. */
    public static void logEvent(Fragment fragment, String event) {
        if (fragment == null) return;
        logEvent(fragment.getContext(), event);
    }

    public static void logFragmentEvent(Fragment fragment, String event) {
        logEvent(fragment, event);
    }
}
