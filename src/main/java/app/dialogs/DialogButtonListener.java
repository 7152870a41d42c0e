/*
 * Adapter between a dialog button and a PermissionDecisionListener. The stored mode, not the
 * button id, decides which callback runs.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    // 0 = positive (grant) button, anything else = negative (deny) button
    public final int mode;
    public final PermissionDecisionListener listener;

    public DialogButtonListener(PermissionDecisionListener l, int mode) {
        super();
        this.mode = mode;
        this.listener = l;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is never read. A listener built with mode 0 calls onGrant even if it
        // is attached to another button.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$l");
                listener.onGrant(dialog);
                return;
            default:
                Intrinsics.checkNotNullParameter(listener, "$l");
                listener.onDeny(dialog);
        }
    }
}
