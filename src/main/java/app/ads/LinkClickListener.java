/*
 * Click handler for the terms and privacy links: mode 0 opens Slave.ABOUTDETAIL_TERM_AND_COND, and
 * any other mode opens Slave.ABOUTDETAIL_PRIVACYPOLICY, each through a VIEW intent. After a
 * successful launch it sets AdPrefs.allowAppOpen to false. Any exception from the launch is
 * printed and swallowed.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import engine.app.server.v2.Slave;

import app.ads.prefs.AdPrefs;

public final class LinkClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;

    public LinkClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // The returns in both paths keep the privacy branch from falling through to the terms
        // launch below.
        if (mode != 0) {
            try {
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(Slave.ABOUTDETAIL_PRIVACYPOLICY)));
                // Set after startActivity, so a launch that throws leaves it as it was.
                AdPrefs.allowAppOpen = false;
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(Slave.ABOUTDETAIL_TERM_AND_COND)));
            AdPrefs.allowAppOpen = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
