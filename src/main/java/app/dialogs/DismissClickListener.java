package app.dialogs;

import android.view.View;

import dialog.AlertDialogHandle;
import dialog.DialogRef;
import runtime.NullChecks;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogRef alertDialog;

    public DismissClickListener(DialogRef d, int mode) {
        super();
        this.mode = mode;
        this.alertDialog = d;
    }

    /**
     * Both modes only dismiss the dialog. The mode changes nothing.
     */
    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                AlertDialogHandle dialog = this.alertDialog;
                // Throws here if the dialog was never supplied.
                NullChecks.checkParameter(dialog, "$alertDialog");
                dialog.dismiss();
                return;

            default:
                AlertDialogHandle dialog1 = this.alertDialog;
                NullChecks.checkParameter(dialog1, "$alertDialog");
                dialog1.dismiss();
        }
    }
}
