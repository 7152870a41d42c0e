package app.dialogs;

import android.app.Dialog;
import android.view.View;

import runtime.NullChecks;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetActionListener listener;
    public final Dialog bottomSheetDialog;

    public BottomSheetClickListener(BottomSheetActionListener l, Dialog dialog, int mode) {
        super();
        this.mode = mode;
        this.listener = l;
        this.bottomSheetDialog = dialog;
    }

    /**
     * Mode 0 copies, mode 1 deletes and any other mode reports. Each passes the listener itself as
     * the argument.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BottomSheetActionListener listener = this.listener;
                NullChecks.checkParameter(listener, "$dialogListener");
                Dialog dialog = this.bottomSheetDialog;
                NullChecks.checkParameter(dialog, "$bottomSheetDialog");
                listener.onCopy(listener);
                // The sheet closes only after the listener returns, so a throwing listener leaves
                // it open.
                dialog.dismiss();
                return;

            case 1:
                BottomSheetActionListener listener1 = this.listener;
                NullChecks.checkParameter(listener1, "$dialogListener");
                Dialog dialog1 = this.bottomSheetDialog;
                NullChecks.checkParameter(dialog1, "$bottomSheetDialog");
                listener1.onDelete(listener1);
                dialog1.dismiss();
                return;

            default:
                BottomSheetActionListener listener2 = this.listener;
                NullChecks.checkParameter(listener2, "$dialogListener");
                Dialog dialog2 = this.bottomSheetDialog;
                NullChecks.checkParameter(dialog2, "$bottomSheetDialog");
                listener2.onReport(listener2);
                dialog2.dismiss();
        }
    }
}
