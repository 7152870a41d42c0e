package engine.app.rest;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the engine's server lives. The base URL is a setting, never a fixed address: the
 * SharedPreferences file "engine_server" key "base_url" (set by whoever runs the app, e.g. a
 * test pointing it at this machine), else the system property "engine.server.url". With neither
 * set there is no server and every request reports failure, so the engine falls back to its
 * cached or bundled data.
 */
public final class EngineServer {
    public static final String PREFS = "engine_server";
    public static final String KEY_BASE_URL = "base_url";

    public static final int TYPE_MASTER = 1;
    public static final int TYPE_GCM = 2;
    public static final int TYPE_NOTIFICATION = 3;
    public static final int TYPE_INAPP = 4;
    public static final int TYPE_VERSION = 5;
    public static final int TYPE_INHOUSE = 6;
    public static final int TYPE_CROSS_PROMOTION = 10;

    private EngineServer() {
    }

    /** Stores the server base URL (null or empty clears it). */
    public static void setBaseUrl(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_BASE_URL, url).apply();
    }

    /** The configured base URL without a trailing slash, or null when none is set. */
    public static String getBaseUrl(Context context) {
        String url = null;
        if (context != null) {
            url = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null);
        }
        if (url == null || url.trim().isEmpty()) {
            url = System.getProperty("engine.server.url");
        }
        if (url == null || url.trim().isEmpty()) return null;
        url = url.trim();
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        return url;
    }

    /** The endpoint path of a request type. */
    public static String pathFor(int type) {
        switch (type) {
            case TYPE_MASTER:
                return "/master";
            case TYPE_GCM:
                return "/gcm";
            case TYPE_NOTIFICATION:
                return "/notification";
            case TYPE_INAPP:
                return "/inapp";
            case TYPE_VERSION:
                return "/version";
            case TYPE_INHOUSE:
                return "/inhouse";
            case TYPE_CROSS_PROMOTION:
                return "/cross_promotion";
            default:
                return "/request/" + type;
        }
    }

    /** The full URL of a request type, or null when no server is configured. */
    public static String urlFor(Context context, int type) {
        String base = getBaseUrl(context);
        return base == null ? null : base + pathFor(type);
    }
}
