/*
 * Receives the dialog on which the user granted or denied a permission.
 */
package app.dialogs;

import android.content.DialogInterface;

public interface PermissionDecisionListener {
    public abstract void onDeny(DialogInterface dialog);

    public abstract void onGrant(DialogInterface dialog);
}
