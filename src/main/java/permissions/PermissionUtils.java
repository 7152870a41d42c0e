package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The permission groups of the permission page and of the dashboard: A camera, B microphone,
 * C storage (none needed from Android 10 on, videos stay in the app's own folder), D what
 * recording needs (camera and microphone), plus the Android 13 notification permission.
 */
public final class PermissionUtils {
    public static final String[] permissionsA = {Manifest.permission.CAMERA};
    public static final String[] permissionsB = {Manifest.permission.RECORD_AUDIO};
    public static final String[] permissionsC = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[0];
    public static final String[] permissionsD = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String[] RECORD_PERMISSIONS = permissionsD;
    public static final String[] NOTIFICATION_PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.POST_NOTIFICATIONS}
            : new String[0];

    private PermissionUtils() {
    }

    /** True when every permission of the group is granted (an empty group counts as granted). */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** True when the system would show a rationale for at least one permission of the group. */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
