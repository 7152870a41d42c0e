package engine.app.server.v2;

import android.content.Context;

/**
 * Engine constants and the current launch count.
 */
public class DataHubConstant {
    /** Marker of a value that is not available (nothing cached yet). */
    public static final String KEY_NA = "NA";

    /** Intent action of the screen that routes notification clicks (MapperActivity's filter). */
    public static final String CUSTOM_ACTION = "engine.app.action.NOTIFICATION_CLICK";

    /** Launches of the app so far, loaded at splash from DataHubPreference. */
    public static int APP_LAUNCH_COUNT;

    public final Context context;

    public DataHubConstant(Context context) {
        this.context = context;
    }

    /**
     * The config bundled with the app (asset "engine/master_config.json"), or an empty JSON object
     * when the app bundles none.
     */
    public String parseAssetData() {
        try (java.io.InputStream in = context.getAssets().open("engine/master_config.json")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "{}";
        }
    }
}
