package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import runtime.NullChecks;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 callback;
    public final AlertDialog alertDialog;

    public ResultClickListener(Function1 callback, AlertDialog d, int mode) {
        super();
        this.mode = mode;
        this.callback = callback;
        this.alertDialog = d;
    }

    /**
     * Mode 0 passes the integer 2, while modes 1 and above pass a boolean. The receiver must
     * handle both types.
     */
    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                Function1 callback = this.callback;
                NullChecks.checkParameter(callback, "$callBack");
                AlertDialog dialog = this.alertDialog;
                NullChecks.checkParameter(dialog, "$alertDialog");
                // The callback always runs before dismissal.
                callback.invoke(2);
                dialog.dismiss();
                return;

            case 1:
                Function1 callback1 = this.callback;
                NullChecks.checkParameter(callback1, "$callBack");
                AlertDialog dialog1 = this.alertDialog;
                NullChecks.checkParameter(dialog1, "$alertDialog");
                // Mode 1 passes false. Every other mode above 0 passes true.
                callback1.invoke(false);
                dialog1.dismiss();
                return;

            default:
                Function1 callback2 = this.callback;
                NullChecks.checkParameter(callback2, "$callBack");
                AlertDialog dialog2 = this.alertDialog;
                NullChecks.checkParameter(dialog2, "$alertDialog");
                callback2.invoke(true);
                dialog2.dismiss();
        }
    }
}
