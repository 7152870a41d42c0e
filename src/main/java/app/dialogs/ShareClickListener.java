/*
 * Share-button handler that is gated by purchase status. Users who have not purchased are sent to
 * the billing list and the dialog stays open. Users who have purchased get a callback with a share
 * choice, 0 or 1 depending on the mode, after which the dialog closes. Null context, callback or
 * dialog throws before any of this.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import engine.app.server.v2.Slave;

import app.ads.banner.AdsHelper;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final Context mContext;
    public final Function1 callback;
    public final AlertDialog alertDialog;

    public ShareClickListener(Context context, Function1 callback, AlertDialog d, int mode) {
        super();
        this.mode = mode;
        this.mContext = context;
        this.callback = callback;
        this.alertDialog = d;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                Context context = this.mContext;
                Intrinsics.checkNotNullParameter(context, "$mContext");
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                AlertDialog dialog = this.alertDialog;
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                // Without a purchase, the handler returns right after opening billing, so the
                // callback is not run and the dialog remains open.
                if (!Slave.hasPurchased(context)) {
                    AdsHelper.getInstance().getClass();
                    AdsHelper.openBillingList(context, "SHARE_PROMPT");
                    return;
                } else {
                    // Mode 0 passes 0 to the callback, and then the dialog is dismissed.
                    callback.invoke(0);
                    dialog.dismiss();
                    return;
                }

            // Every mode other than 0 follows the same purchase check but passes 1 instead.
            default:
                Context context1 = this.mContext;
                Intrinsics.checkNotNullParameter(context1, "$mContext");
                Function1 callback1 = this.callback;
                Intrinsics.checkNotNullParameter(callback1, "$callBack");
                AlertDialog dialog1 = this.alertDialog;
                Intrinsics.checkNotNullParameter(dialog1, "$alertDialog");
                if (!Slave.hasPurchased(context1)) {
                    AdsHelper.getInstance().getClass();
                    AdsHelper.openBillingList(context1, "SHARE_PROMPT");
                    return;
                } else {
                    callback1.invoke(1);
                    dialog1.dismiss();
                    return;
                }
        }
    }
}
