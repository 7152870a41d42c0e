package callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dialogs.PermissionDecisionListener;
import permissions.PermissionUtils;

/**
 * Grant/Deny answer of the permission page's rationale dialog. Grant asks for the group again,
 * or, when the system no longer shows the request (denied for good), opens the app's settings;
 * Deny closes the dialog. kind is the number of the permission screen that built it.
 */
public final class PermissionRetryListener implements PermissionDecisionListener {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;
    public final int kind;

    public PermissionRetryListener(Activity activity, String[] permissions, int requestCode, int kind) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.kind = kind;
    }

    @Override
    public void onGrant(DialogInterface dialog) {
        dialog.dismiss();
        if (PermissionUtils.shouldShowRationale(activity, permissions)) {
            PermissionUtils.requestPermissions(activity, permissions, requestCode);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }

    @Override
    public void onDeny(DialogInterface dialog) {
        dialog.dismiss();
    }
}
