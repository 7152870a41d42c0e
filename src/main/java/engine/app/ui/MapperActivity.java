/*
 * Routes a tapped notification to the splash or dashboard activity, whose class names are read
 * from GCMPreferences. onCreate makes the window transparent, reads the click extras and cancels
 * the notification by its id. It then sends a gcm_applaunch click, or any click flagged as
 * in-house, to launchDashboard, and every other click to launchSplash. launchDashboard falls back
 * to launchSplash when no dashboard name is stored. The click type, value and package name travel
 * as extras to whichever activity starts.
 */
package engine.app.ui;

import startup.AppStartupChecker;

import app.ads.banner.ConsentManager;

import app.ads2.AdsHelper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;

public class MapperActivity extends Activity {
    public String splashClassName;
    public String dashboardClassName;
    public String packageName;
    public boolean launchedFromCall;

    /**
     * NEW_TASK plus CLEAR_TASK makes the started activity the root of a fresh task. A missing
     * activity is only printed, not rethrown.
     */
    public final void launchSplash(String clickType, String clickValue, String packageName) {
        if (splashClassName != null) {
            Intent intent = new Intent();
            intent.setClassName(this,
                    splashClassName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.putExtra("click_type", clickType);
            intent.putExtra("click_value", clickValue);
            intent.putExtra("PackageName", packageName);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Runs even when splashClassName is null, so with no splash name stored the activity just
        // closes.
        finish();
    }

    public final void launchDashboard(String clickType, String clickValue, String packageName, boolean isCall) {
        // A null or empty dashboard name sends the click to the splash instead, which also
        // finishes this activity.
        if (dashboardClassName == null || dashboardClassName.isEmpty()) {
            launchSplash(clickType, clickValue, packageName);

            return;
       }

        app.ads.banner.AdsHelper adManager = app.ads.banner.AdsHelper.getInstance();
        // The startup check and the launch full ad are called before the dashboard intent is
        // built.
        new AppStartupChecker(this).check(false, new AdsHelper(27));
        adManager.showLaunchFullAds(this, "cacheLaunchFullAd", new AdsHelper(28));
        ConsentManager.logEvent(this, Slave.FULL_ADS_nevigation);
        Intent intent = new Intent();
        intent.setClassName(this,
                dashboardClassName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("click_type", clickType);
        intent.putExtra("click_value", clickValue);
        intent.putExtra("PackageName", packageName);
        // Only the dashboard receives this flag. Unlike launchSplash, this path does not call
        // finish itself.
        intent.putExtra("fromCallRado", isCall);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        GCMPreferences pref = new GCMPreferences(this);
        // These names must be loaded before either launch method runs, since both read the fields.
        splashClassName = pref.getSplashName();
        dashboardClassName = pref.getDashboardName();

        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        packageName = intent.getStringExtra("PackageName");
        launchedFromCall = getIntent().getBooleanExtra("fromCallRado", false);
        // Defaults to 0 when the extra is absent, so notification id 0 is then the one cancelled.
        int notificationId = intent.getIntExtra("keynotiId", 0);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
        String fromInhouse = intent.getStringExtra("from_inhouse");
        System.out.println("0643 key value " + clickValue + "  " + notificationId + " " + fromInhouse +
                " " + launchedFromCall);

        // Both click extras are required; without either one the activity closes and nothing is
        // launched.
        if (clickType == null ||
                clickValue == null) {
            finish();
            return;
        }

        // The click value is checked first. Here the incoming call flag is passed through, while
        // the in-house path below always passes false.
        if (clickValue.equals("gcm_applaunch")) {
            System.out.println("0643 MapperActivity.onCreate1");
            launchDashboard(clickType, clickValue, packageName, launchedFromCall);
        } else if (fromInhouse != null && fromInhouse.equalsIgnoreCase("true")) {
            System.out.println("0643 MapperActivity.onCreate2");
            launchDashboard(clickType, clickValue, packageName, false);

        } else {
            launchSplash(clickType, clickValue, packageName);
        }
    }
}
