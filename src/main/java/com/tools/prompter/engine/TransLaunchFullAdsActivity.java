/*
 * Activity run at launch that walks the user through pending onboarding pages, then decides
 * whether to show a full-screen ad before opening MainActivity. onCreate opens the first
 * unfinished page in a fixed order: language, tutorial, billing, permission. Each page is opened
 * through its own ActivityResultLauncher, whose ResultCallback is built with a distinct index from
 * 0 to 3. When no page is pending, handleFullAds reads the intent extras. For the "Launch" type it
 * either shows an ad through AdsHelper, passing this activity as the close listener, or goes
 * straight to MainActivity. The choice depends on the current launch count and on the counts and
 * interval held by Slave.
 */
package com.tools.prompter.engine;

import app.ads.banner.AdsHelper;
import app.ads.banner.ConsentManager;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.application.appsrc.activity.LanguageActivity;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.activities.PermissionActivity;
import com.tools.prompter.activities.TutorialActivity;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.LaunchNonRepeatCount;
import engine.app.server.v2.Slave;

import app.ads.callback.FullAdsCloseListener;

import java.util.ArrayList;
import java.util.Objects;

import config.AdsConfig;

import logging.AppLog;

import launchresult.ResultCallback;

public class TransLaunchFullAdsActivity extends AppCompatActivity implements FullAdsCloseListener {
    public static final int DEFAULT_FLAG;
    /**
     * Taken from the "full_ads_type" extra; only "Launch", compared case-insensitively, triggers
     * the launch-ad and open-main logic.
     */
    public String fullAdsType;
    /**
     * Forwarded to MainActivity by openMain when no click extras are present.
     */
    public boolean fromNotification;
    public AdsConfig adsConfig;
    public GCMPreferences prefs;
    /**
     * Registered as field initializers, so all four launchers exist before onCreate can call
     * launch, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> billingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 0));
    public final ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 2));
    public final ActivityResultLauncher<Intent> tutorialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 3));

    public final void handleFullAds() {
        Intent intent = getIntent();
        if (intent != null) {
            this.fromNotification = intent.getBooleanExtra("isNotification", false);
            // Fails fast with NullPointerException if AdsConfig.getInstance returned null.
            Objects.requireNonNull(this.adsConfig);
            this.fullAdsType = intent.getStringExtra("full_ads_type");
        }
        // Offline: no ad can load, so the "Launch" type goes straight to MainActivity and the
        // activity closes. Other types just close.
        if (!ConsentManager.isNetworkConnected(this)) {
            Objects.requireNonNull(this.adsConfig);
            if (fullAdsType.equalsIgnoreCase("Launch")) {
                openMain();
            }
            finish();
            return;
        }
        System.out.println("TransLaunchFullAdsActivity.onCreate..." + this.fullAdsType);
        Objects.requireNonNull(this.adsConfig);
        if (fullAdsType.equalsIgnoreCase("Launch")) {
            AdsHelper adsHelper = AdsHelper.getInstance();
            AppLog.log("handle launch trans prompt full ads  " + DataHubConstant.APP_LAUNCH_COUNT + " "
                    + Slave.LAUNCH_REPEAT_FULL_ADS);
            // Stores this class name as the trans-launch name in the preferences.
            new GCMPreferences(this).setTransLaunchName(getClass().getName());
            // A launch count listed as non-repeating shows the full ad once
            ArrayList<LaunchNonRepeatCount> nonRepeatCounts = Slave.LAUNCH_NON_REPEAT_COUNT;
            // Example: non-repeat counts "2" and "5" with APP_LAUNCH_COUNT 5 give a match on the
            // second entry, so the ad is shown and the repeat rule is never checked.
            if (nonRepeatCounts != null && nonRepeatCounts.size() > 0) {
                for (int i = 0; i < Slave.LAUNCH_NON_REPEAT_COUNT.size(); i++) {
                    int launchCount = ConsentManager.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT.get(i).launch_full);
                    AppLog.log("handle launch trans fullads  " + DataHubConstant.APP_LAUNCH_COUNT + " " + launchCount);
                    if (DataHubConstant.APP_LAUNCH_COUNT == launchCount) {
                        AppLog.log("handle launch trans fullads non repeat..");
                        adsHelper.showTransLaunchAds(this, this);
                        return;
                    }
                }
            }
            AppLog.log("handle launch trans prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " "
                    + Slave.LAUNCH_REPEAT_FULL_ADS);
            // Otherwise the full ad repeats every LAUNCH_REPEAT_FULL_ADS launches
            String repeatFullAds = Slave.LAUNCH_REPEAT_FULL_ADS;
            // Example: LAUNCH_REPEAT_FULL_ADS "3" shows the ad at launch 6 (6 % 3 == 0) and opens
            // MainActivity at launch 7. A null or empty value always opens MainActivity.
            if (repeatFullAds != null && !repeatFullAds.equalsIgnoreCase("")
                    && DataHubConstant.APP_LAUNCH_COUNT % ConsentManager.parseInt(Slave.LAUNCH_REPEAT_FULL_ADS) == 0) {
                AppLog.log("handle launch trans fullads repeat..");
                adsHelper.showTransLaunchAds(this, this);
            } else {
                openMain();
            }
        }
    }

    public final void launchBilling() {
        Intent intent = new Intent(this, BillingListActivityNew.class);
        // FromSplash is passed as the string "true", not a boolean.
        intent.putExtra("FromSplash", "true");
        intent.putExtra("Billing_PageId", "TransLaunch");
        this.billingLauncher.launch(intent);
    }

    public final void launchPermission() {
        this.permissionLauncher.launch(new Intent(this, PermissionActivity.class));
    }

    @Override
    public final void onBackPressed() {
        Objects.requireNonNull(this.adsConfig);
        // Back from the loader screen goes to MainActivity for the "Launch" type; any other type
        // just closes.
        if (fullAdsType.equalsIgnoreCase("Launch")) {
            openMain();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_back_ads_loader);
        this.adsConfig = AdsConfig.getInstance();
        GCMPreferences preferences = new GCMPreferences(this);
        this.prefs = preferences;
        // Each branch stops the chain, so only one page is opened per onCreate, and handleFullAds
        // runs only once all four checks pass.
        if (!preferences.isLanguagePageShown()) {
            this.languageLauncher.launch(new Intent(this, LanguageActivity.class).putExtra("come_from", true));
        } else if (!this.prefs.isTutorialPage()) {
            this.tutorialLauncher.launch(new Intent(this, TutorialActivity.class));
        } else if (AdsHelper.shouldShowInAppAfterSplash(this)) {
            launchBilling();
        } else if (!this.prefs.isPermissionPage()) {
            launchPermission();
        } else {
            handleFullAds();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        System.out.println("TransLaunchFullAdsActivityOn Destroy called");
    }

    public final void openMain() {
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        try {
            // Both click extras must be present to be forwarded; otherwise only the notification
            // flag travels to MainActivity.
            if (clickType != null && clickValue != null) {
                startActivity(new Intent(this, MainActivity.class).putExtra("click_type", clickType).putExtra("click_value", clickValue));
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class).putExtra("isNotification", this.fromNotification));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
