/*
 * Dialog button handler that closes the dialog on any press; onClick does not read the stored
 * mode.
 */
package app.ads;

import android.content.DialogInterface;

/** Dismisses the dialog whichever button was pressed. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
