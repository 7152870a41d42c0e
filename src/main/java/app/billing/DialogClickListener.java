/*
 * Handles a click on a dialog from the billing list screen in one of two ways chosen by mode. Mode
 * 0 cancels the dialog and finishes the activity. Any other value dismisses the dialog, marks the
 * activity's preferences as no longer first-time and restarts the app from its launch activity.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Zero selects the cancel-and-finish branch; every other value selects the restart branch.
     */
    public final int mode;
    public final Dialog dialog;
    public final BillingListActivityNew activity;

    public DialogClickListener(Dialog dialog, BillingListActivityNew activity, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BillingListActivityNew this$0 = this.activity;
        Dialog $dialog = this.dialog;
        switch (mode) {
            case 0:
                int i = BillingListActivityNew.CLASS_INIT;
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                $dialog.cancel();
                this$0.finish();
                break;
            default:
                int i2 = BillingListActivityNew.CLASS_INIT;
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                $dialog.dismiss();
                GCMPreferences gCMPreferences = this$0.preferences;
                // Throws NullPointerException if preferences is null, and by then the dialog is
                // already dismissed.
                Intrinsics.checkNotNull(gCMPreferences);
                gCMPreferences.setFirstTime(false);
                GCMPreferences gCMPreferences2 = this$0.preferences;
                Intrinsics.checkNotNull(gCMPreferences2);
                gCMPreferences2.setFirsttimeString("false");
                Intent launchIntentForPackage = this$0.getBaseContext().getPackageManager().getLaunchIntentForPackage(this$0.getBaseContext().getPackageName());
                // With no launch intent nothing starts, but the first-time values above are
                // already written.
                if (launchIntentForPackage != null) {
                    // These are FLAG_ACTIVITY_CLEAR_TOP, FLAG_ACTIVITY_NEW_TASK and
                    // FLAG_ACTIVITY_CLEAR_TASK, so the launch activity starts in a fresh task with
                    // the old one cleared.
                    launchIntentForPackage.addFlags(67108864);
                    launchIntentForPackage.addFlags(268435456);
                    launchIntentForPackage.addFlags(32768);
                    this$0.startActivity(launchIntentForPackage);
                    break;
                }
        }

        return;
    }
}
