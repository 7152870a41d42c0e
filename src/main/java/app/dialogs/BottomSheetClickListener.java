/*
 * Sends a bottom sheet button click to one action of a BottomSheetActionListener and then closes
 * the sheet. The stored mode picks the action.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetActionListener listener;
    public final Dialog bottomSheetDialog;

    /**
     * The mode selects the action: 0 means copy, 1 means delete, and any other value means report.
     * For example, a mode of 5 behaves like report.
     */
    public BottomSheetClickListener(BottomSheetActionListener l, Dialog dialog, int mode) {
        super();
        this.mode = mode;
        this.listener = l;
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch throws if the listener or the dialog is null. It then calls the action,
        // passing the listener to itself, and dismisses the dialog only after the callback has
        // returned.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$dialogListener");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                listener.onCopy(listener);
                bottomSheetDialog.dismiss();
                return;

            case 1:
                Intrinsics.checkNotNullParameter(listener, "$dialogListener");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                listener.onDelete(listener);
                bottomSheetDialog.dismiss();
                return;

            default:
                Intrinsics.checkNotNullParameter(listener, "$dialogListener");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                listener.onReport(listener);
                bottomSheetDialog.dismiss();
        }
    }
}
