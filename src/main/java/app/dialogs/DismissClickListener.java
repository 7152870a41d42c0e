/*
 * Click handler that closes an AlertDialog. The stored mode does not change the result.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog alertDialog;

    public DismissClickListener(AlertDialog d, int mode) {
        super();
        this.mode = mode;
        this.alertDialog = d;
    }

    @Override
    public final void onClick(View it) {
        // Both branches check that the dialog is not null and then dismiss it, so every mode value
        // gives the same outcome.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;

            default:
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
        }
    }
}
