package engine.app.server.v2;

import android.content.Context;

/**
 * Engine constants and the current launch count.
 */
public class DataHubConstant {
    /** Marker of a value that is not available (nothing cached yet). */
    public static final String KEY_NA = "NA";

    /** Launches of the app so far, loaded at splash from DataHubPreference. */
    public static int APP_LAUNCH_COUNT;

    public final Context context;

    public DataHubConstant(Context context) {
        this.context = context;
    }
}
