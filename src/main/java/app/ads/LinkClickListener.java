package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import engine.app.server.v2.Slave;

import app.ads.prefs.AdPrefs;

/**
 * Mode 0 opens the terms-and-conditions URL. Any other mode opens the privacy policy URL.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;

    public LinkClickListener(Context ctx, int mode) {
        this.mode = mode;
        this.context = ctx;
    }

    @Override
    public final void onClick(View v) {
        Context ctx = context;
        if (mode != 0) {
            try {
                ctx.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(Slave.ABOUTDETAIL_PRIVACYPOLICY)));
                // Set after startActivity, so a launch that throws leaves it as it was.
                AdPrefs.allowAppOpen = false;
                return;
            } catch (Exception e10) {
                e10.printStackTrace();
                return;
            }
        }
        try {
            ctx.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(Slave.ABOUTDETAIL_TERM_AND_COND)));
            AdPrefs.allowAppOpen = false;
        } catch (Exception e11) {
            e11.printStackTrace();
        }
    }
}
