// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// CameraX-style logger over android.util.Log.
package v;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    /** Warning. */
    public static void l(String tag, String message) {
        Log.w(tag, message);
    }

    /** Debug. */
    public static void j(String tag, String message) {
        Log.d(tag, message);
    }

    /** Error with cause. */
    public static void m(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    /** Warning. */
    public static void v(String tag, String message) {
        Log.w(tag, message);
    }

    /** Whether debug logging is on for tag. */
    public static boolean p(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
