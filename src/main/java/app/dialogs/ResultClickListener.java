/*
 * Closes an AlertDialog after passing a result to a one-argument callback. The value passed
 * depends on the mode.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 callback;
    public final AlertDialog alertDialog;

    /**
     * The callback is a raw Function1 and receives either an Integer or a Boolean, so the
     * receiving code must accept both types.
     */
    public ResultClickListener(Function1 callback, AlertDialog d, int mode) {
        super();
        this.mode = mode;
        this.callback = callback;
        this.alertDialog = d;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // Mode 0 passes the integer 2 rather than a Boolean.
                callback.invoke(2);
                alertDialog.dismiss();
                return;

            case 1:
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // Mode 1 passes false.
                callback.invoke(false);
                alertDialog.dismiss();
                return;

            // Any mode other than 0 or 1 passes true. In all branches the callback runs before the
            // dialog is dismissed.
            default:
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                callback.invoke(true);
                alertDialog.dismiss();
        }
    }
}
