/*
 * Dialog button handler that opens Slave.UPDATES_appurl in a VIEW intent. If no activity can
 * handle it, it retries with the Play Store web page built from the app's own package name.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import engine.app.server.v2.Slave;

import app.ads.prefs.AdPrefs;

/** Opens the configured update URL, falling back to the app's Play Store page. */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public UpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The URL is read when the button is pressed, not when the listener is built, so later
        // changes to Slave.UPDATES_appurl are picked up.
        String url = Slave.UPDATES_appurl;
        // Cleared before either launch, and set back if both launches fail.
        AdPrefs.allowAppOpen = false;
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            String packageName = activity.getPackageName();
            try {
                // Only ActivityNotFoundException is caught at each step, so any other launch error
                // propagates out of onClick with allowAppOpen still false.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                AdPrefs.allowAppOpen = true;
            }
        }
    }
}
