/*
 * Dialog button handler that hands a press to the ConsentManager: mode 0 records acceptance
 * through the given manager instance, and any other mode calls the static decline.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.ads.banner.ConsentManager;

public final class ConsentClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ConsentManager consentManager;
    public final Context context;

    public ConsentClickListener(ConsentManager manager, Activity activity, int mode) {
        this.mode = mode;
        this.consentManager = manager;
        this.context = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button index is ignored; only the mode fixed at construction decides the
        // outcome.
        if (mode == 0) {
            consentManager.accept(context);
        } else {
            ConsentManager.decline(context);
        }
    }
}
