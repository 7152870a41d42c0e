/*
 * Checks that launching through the launcher intent, with a cached config and a stored app version
 * that differ from the running build, replaces the cached ads response with the config bundled in
 * the app's assets and stores the build's version.
 */
package com.app.teleprompter.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app started from its launcher, after an update: the bundled config replaces the cached one. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    @Test
    public void aNewAppVersionReplacesTheCachedConfigWithTheBundledOne() throws Exception {
        DataHubPreference cache = new DataHubPreference(RuntimeEnvironment.getApplication());
        cache.setAdsResponse("{\"ABOUTDETAIL_TERM_AND_COND\":\"https://old.example/terms\"}");
        // A stored version unlike the running one is what marks this start as coming after an
        // update.
        cache.setAppVersion("0.1-old");
        launch();
        // Reading the bundled config through the same parser lets the test compare it without its
        // own copy.
        String bundled = new DataHubConstant(RuntimeEnvironment.getApplication()).parseAssetData();
        assertEquals(bundled, cache.getAdsResponse());
        assertEquals("1.0", cache.getAppVersion());
    }

    private static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        return activity;
    }
}
