package app.async;


import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.work.n_2;

import app.ads.banner.AdsHelper;
import app.ads.banner.BannerAdFailureListener;
import app.ads.banner.PromptHandler;
import app.ads.banner.BannerContainerView;
import app.ads3.ComponentHolder;
import app.ads3.TaggedDispatcher;
import app.billing.InAppBillingHandler;
import app.concurrent.Executors2;
import app.core.MultiHandler;
import startup.AppStartupChecker;
import androidx.core.util.Preconditions;

import com.app.teleprompter.ui.activities.SplashActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.util.concurrent.ListenableFuture;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.InAppBillingManager;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;

import java.util.ArrayList;



/**
 * One class serving many callback interfaces. Where several kinds share a method, kind picks the
 * branch, and target must have the type that branch casts to, or a ClassCastException follows.
 */
public final class MultiAdapter implements CallbackToFutureAdapter.Resolver, AsyncFunction, SynchronizationGuard.CriticalSection,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, OnFailureListener {

    public final Object target;
    public final int kind;

    public MultiAdapter(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer is fed from the target future without passing cancellation back to it.
        // The returned string is only a label.
        Futures.addCallbackInternal(false, (ListenableFuture) target, completer, Executors2.directExecutor());
        return "nonCancellationPropagating[" + target + "]";
   }

   @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, (java.util.Random) target);
    }

   @Override
    public Object execute() {
        int i = kind;

        // Kind 15 cleans up events, 16 loads client metrics, and any other kind schedules the
        // work initializer's contexts.
        if (i != 15) {
            if (i == 16) {
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            }
            ((WorkInitializer) target).ensureContextsScheduled();
            return null;
        }

        return ((EventStore) target).cleanUp();
   }

   @Override
    public void onFailure(Exception exc) {
        ((PromptHandler) target).getClass();
   }

    @Override
    public ListenableFuture apply(Object obj) {
        // The input value is ignored: the target future is returned.
        return (ListenableFuture) target;
    }

    /**
     * Turns committed IME content into a payload for the target view. Returns true only when the
     * view leaves nothing of it unconsumed.
     */
    public boolean performReceiveContent(MultiHandler content, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean accepted = false;
        InputContentInfoCompat inputContentHolder = (InputContentInfoCompat) content.target;

        // On API 25 and above, flag bit 1 requests permission first. A failed request aborts with
        // false and nothing is delivered.
        if (sdkInt >= 25) {
            if (((flags & 1) != 0)) {
                try {
                    inputContentHolder.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);

                    return false;
                }

                InputContentInfo inputContentInfo = (InputContentInfo) inputContentHolder.unwrap();
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    // Copies the caller's bundle so that adding the content info does not change
                    // it.
                    bundle = new Bundle(bundle);
                }

                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }

        ClipData clipData = new ClipData(inputContentHolder.getDescription(), new ClipData.Item(inputContentHolder.getContentUri()));

        // The payload gets the clip, source value 2 (input method), link URI and extras.
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clipData, 2)
                .setLinkUri(inputContentHolder.getLinkUri())
                .setExtras(bundle)
                .build();

        // Only a null result counts as accepted.
        if (ViewCompat.performReceiveContent((View) target, payload) == null) {
            accepted = true;
        }

        return accepted;
   }

    /**
     * Splash start-up for a SplashActivity target. It runs in order: preferences, ad configuration
     * requests, billing product queries, app-open ad caching, then the banner.
     */
    public void startup() {
        final SplashActivity splashActivity = (SplashActivity) target;

        AdsHelper instance = AdsHelper.getInstance();
        TaggedDispatcher nativeCallback = new TaggedDispatcher(splashActivity, 24);
        instance.getClass();
        new GCMPreferences(splashActivity).setSplashName(SplashActivity.class.getName());
        DataHubPreference dataHubPreference = new DataHubPreference(splashActivity);
        PackageManager packageManager = splashActivity.getPackageManager();

        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(splashActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException unused) {
            applicationInfo = null;
        }

        // Falls back to the literal "Dear" when the package lookup fails.
        dataHubPreference.setAppName((String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Dear"));
        // Throws NumberFormatException if the stored launch count is not an integer.
        DataHubConstant.APP_LAUNCH_COUNT = Integer.parseInt(dataHubPreference.getAppLaunchCount());
        Log.d("hello test ads load", "Hello onparsingDefault navigation 001");
        AppStartupChecker appStartupChecker = new AppStartupChecker(splashActivity);
        DataHubPreference dataHubPreference2 = (DataHubPreference) appStartupChecker.preference;

        // The cached ads response is re-parsed from assets, and the count reset to 0, only when a
        // version is stored (not KEY_NA) and it differs from the running version.
        if (dataHubPreference2 != null) {
            if (!dataHubPreference2.getAppVersion().equalsIgnoreCase(DataHubConstant.KEY_NA)) {
                DataHubPreference dataHubPreference3 = (DataHubPreference) appStartupChecker.preference;

                if (!dataHubPreference3.getAppVersion().equalsIgnoreCase(RestUtils.getVersion((Context) appStartupChecker.context))) {
                    ((DataHubPreference) appStartupChecker.preference).setAdsResponse(new DataHubConstant((Context) appStartupChecker.context).parseAssetData());
                    ((DataHubPreference) appStartupChecker.preference).setCdoCount(0);
                }
            }
        }

        Log.d("AHandler", "NewEngine Hello onparsingDefault navigation 002");
        appStartupChecker.requestData(false, new ComponentHolder(instance, 19, splashActivity, nativeCallback));
        appStartupChecker.requestData(true, new app.ads2.AdsHelper(26));
        InAppBillingHandler billingHandler = new InAppBillingHandler(splashActivity);
        ArrayList<Billing> billingProducts = BillingResponseHandler.getInstance().getBillingResponse();
        ArrayList inAppProducts = new ArrayList();
        ArrayList subsProducts = new ArrayList();

        // Products whose type is "pro" (any case) are queried as in-app, and all others as
        // subscriptions. A null or empty list skips billing setup entirely.
        if (billingProducts != null && billingProducts.size() > 0) {
            for (int index = 0; index < billingProducts.size(); index++) {
                Log.d("InAppBillingHandler", "initializeBilling: " + ((Billing) billingProducts.get(index)).product_id + " " + ((Billing) billingProducts.get(index)).billing_type);

                if (((Billing) billingProducts.get(index)).billing_type.equalsIgnoreCase("pro")) {
                    inAppProducts.add(((Billing) billingProducts.get(index)).product_id);
                } else {
                    subsProducts.add(((Billing) billingProducts.get(index)).product_id);
                }
            }

            // Each query is issued only when its list is non-empty.
            if (inAppProducts.size() > 0) {
                new InAppBillingManager((Context) billingHandler.context, billingHandler).queryPurchases("inapp", inAppProducts);
            }

            if (subsProducts.size() > 0) {
                new InAppBillingManager((Context) billingHandler.context, billingHandler).queryPurchases("subs", subsProducts);
            }
        }

        // App-open ads are cached only when no purchase is recorded.
        if (!Slave.hasPurchased(splashActivity)) {
            n_2 cacheConfig = new n_2(2);
            cacheConfig.b = 0;
            instance.cacheAppOpenAds(splashActivity, cacheConfig);
        }

        instance.bannerFrame = (FrameLayout) LayoutInflater.from(splashActivity).inflate(2131558651, (ViewGroup) null, false);
        ((LinearLayout) instance.bannerFrame.findViewById(2131362524)).setGravity(17);
        ((LinearLayout) instance.bannerFrame.findViewById(2131362524)).setMinimumHeight(instance.getNativeMinHeight(splashActivity, 2131166782));
        n_2 bannerConfig = new n_2(2);
        bannerConfig.b = 0;
        FrameLayout frameLayout = instance.bannerFrame;
        app.ads2.AdsHelper.getInstance().getClass();
        app.ads2.AdsHelper.loadBannerRectangle(splashActivity, "bannerCaching_", bannerConfig.b, new BannerAdFailureListener(instance, bannerConfig, splashActivity, frameLayout, "bannerCaching_"));
        final BannerContainerView bannerContainer = new BannerContainerView(splashActivity);
        bannerContainer.addView(AdsHelper.getInstance().getBottomBanner(splashActivity, "SPLASH_ACTI_", splashActivity));

        // Clears the layout before adding, so a repeated start-up does not stack banner
        // containers. Both steps are skipped while binding is null.
        if (splashActivity.binding != null) {
            ViewGroup bannerLayout = (LinearLayout) splashActivity.binding.bannerLayout;
            if (bannerLayout != null) {
                bannerLayout.removeAllViews();
            }
        }

        if (splashActivity.binding != null) {
            ViewGroup bannerLayout = (LinearLayout) splashActivity.binding.bannerLayout;
            if (bannerLayout != null) {
                bannerLayout.addView(bannerContainer);
            }
        }
    }
}
