/*
 * Bundles many unrelated one-method callbacks into a single class. Each instance pairs a target
 * object with an int kind, and every interface method casts the target to the type it expects and
 * calls into it. Where one interface method serves several uses, kind selects the branch, so the
 * kind passed in must match the target's real type or the cast throws ClassCastException. Methods
 * that ignore kind work only for the single target type they cast to. startup() and
 * performReceiveContent() are plain public methods: the first runs a splash-screen startup
 * sequence, the second delivers input-method content to a view.
 */
package app.async;

import com.tools.prompter.R;
import android.view.Gravity;
import app.accessibility.CommandArguments;
import app.accessibility.ViewDragCallback;
import app.dispatch.DispatchTask;
import app.dispatch.FrameRunnable;
import app.dispatch.SettableSurface;
import app.dispatch.SurfaceOutput;
import app.dispatch.SurfaceOutputImpl;
import app.dispatch.TargetKey;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.G1_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.ads.banner.WaterfallIndex;

import app.ads.banner.AdsHelper;
import app.ads.banner.BannerAdFailureListener;
import app.ads.banner.PromptHandler;
import app.ads.view.BannerContainer;
import app.ads.view.LayoutChangeListener;
import app.ads.ComponentHolder;
import app.ads.TaggedDispatcher;
import app.audio.AudioSourceHolder;
import app.billing.InAppBillingHandler;
import app.concurrent.ExecutorHelpers;
import app.core.MultiHandler;
import app.core.ProductRequest;
import app.input.InputContentHolder;
import app.preview.TextureHolder;
import app.preview.TextureViewHolder;
import startup.AppStartupChecker;
import app.util.StateChecks;

import com.app.teleprompter.ui.activities.SplashActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.camera.ProgressListener;
import app.camera.ResultListener;
import app.camera.TargetSet;

import app.graphics.AngleUtil;

import inputcontent.CompatContentInfoBuilder;
import inputcontent.ContentInfoBuilder;
import inputcontent.ContentPayload;
import inputcontent.ContentReceivers;

public final class MultiAdapter implements CallbackToFutureAdapter.Resolver, ResultListener, AsyncFunction,
        com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, SynchronizationGuard.CriticalSection,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, ViewDragCallback,
        CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, OnFailureListener {

    /**
     * Cast on every call to whatever type the invoked method expects; nothing checks it ahead of
     * time.
     */
    public final Object target;
    /**
     * Chooses the branch inside methods shared by several uses. Only the values tested in a branch
     * select a non-default path.
     */
    public final int kind;

    public MultiAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned string becomes the debug label of the future CallbackToFutureAdapter
        // creates. Kinds 0, 1, 2 and 5 are handled explicitly, and every other kind treats the
        // target as a TextureViewHolder waiting for its next frame.
        switch (kind) {
            case 0:
                // Kind 0 links the target future's outcome to the completer through
                // Futures.addCallbackInternal, with false as the first argument, on the direct
                // executor.
                Futures.addCallbackInternal(false, (ListenableFuture) target, completer, ExecutorHelpers.directExecutor());
                return "nonCancellationPropagating[" + target + "]";
            case 1:
                SettableSurface surface = (SettableSurface) target;
                // Kind 1 stores the completer on the surface for later use; the label carries the
                // surface's hash code.
                surface.completer = completer;

                return "SettableFuture hashCode: " + surface.hashCode();
            case 2:
                (((SurfaceOutputImpl) target)).closeCompleter = completer;

                return "SurfaceOutputImpl close future complete";
            case 5:
                AudioSourceHolder audioSource = (AudioSourceHolder) target;
                // Kind 5 does its work on the audio source's own executor, handing the completer
                // over inside a DispatchTask tagged 10, so this call returns at once.
                audioSource.executor.execute(new DispatchTask(audioSource, completer, 10));
                return "AudioSource-release";
            default:
                (((TextureViewHolder) target)).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
   }

   @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The single definition is wrapped in a one-element array, the other three arguments are
        // null, and element 0 of the result is returned.
        return ((RandomTrackSelection.Factory) target).createTrackSelections(new ExoTrackSelection.Definition[] {definition}, null, null, null)[0];
    }

   @Override
    public Object execute() {
        // Kind 15 runs cleanUp on an EventStore, 16 loads client metrics from a
        // ClientHealthMetricsStore, 17 resets them through UploaderCalls, and any other kind
        // schedules contexts from a WorkInitializer.
        if (kind != 15) {
            return kind != 16 ? kind != 17 ? UploaderCalls.scheduleContexts((WorkInitializer) target) : UploaderCalls.resetClientMetrics((Uploader) target) : ((ClientHealthMetricsStore) target).loadClientMetrics();
        }

        return ((EventStore) target).cleanUp();
   }

   @Override
    public void dispatchCallbacks(TargetSet targetSet) {
        // The target is a map from TargetKey to SurfaceOutput, and each output gets the set's
        // rotation relative to its key.
        Iterator iterator = ((Map) target).entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Example: a set rotation of 90 and a key rotation of 270 give -180, which a mirrored
            // key negates to 180 before AngleUtil.normalize.
            int rotation = targetSet.rotation - ((TargetKey) entry.getKey()).rotation;

            if ((((TargetKey) entry.getKey()).mirrored)) {
                rotation = -rotation;
            }

            int normalized = AngleUtil.normalize(rotation);
            SurfaceOutput output = (SurfaceOutput) entry.getValue();
            output.getClass();
            FrameRunnable frameRunnable = new FrameRunnable(output, normalized, -1);

            // The FrameRunnable runs on the main thread: inline when already there, otherwise
            // posted to a new main-looper Handler. A false return from post fails checkState with
            // the given message.
            if (androidx.camera.core.impl.utils.Threads.isMainThread()) {
                frameRunnable.run();
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                StateChecks.checkState(handler.post(frameRunnable), "Unable to post to main thread");
            }
        }
   }

   @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
   }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        // Kind 14 passes the display to a static method of the target's class; every other kind
        // treats the target as a VideoFrameReleaseHelper.
        if (kind != 14) {
            LibraryCalls.onDefaultDisplayChanged((VideoFrameReleaseHelper) target, display);
        } else {
            com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) target, display);
        }
    }

   @Override
    public void onFailure(Exception exc) {
        ((PromptHandler) target).getClass();
   }

   @Override
    public boolean perform(View view, CommandArguments arguments) {
        return ((BottomSheetDragHandleView) target).performClick();
   }

   @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
        // Kind 12 hands the buffer to a static method of the target's class; other kinds call the
        // target's instance method a with the buffer cast to the subtitle buffer type.
        if (kind != 12) {
            com.applovin.exoplayer2.i.k_2 subtitleOutputBuffer = (com.applovin.exoplayer2.i.k_2) outputBuffer;
            ((com.applovin.exoplayer2.i.d_2) target).a(subtitleOutputBuffer);
        } else {
            com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (com.applovin.exoplayer2.i.k_2) outputBuffer);
        }
   }

   @Override
    public void run(Canvas canvas) {
        LibraryCalls.drawChildren((MaskableFrameLayout) target, canvas);
   }

   @Override
    public Task then(Object container) {
        return ConfigFetchHandler.c((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) container);
   }

   @Override
    public long timeUsToTargetTime(long timeUs) {
        // Kind 11 defers to the target's own conversion. Otherwise the time maps to a FLAC sample
        // number; for example, 500000 us at 44100 Hz gives sample 22050.
        if (kind != 11) {
            return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
        }
        return ((com.applovin.exoplayer2.e.p_2) target).a(timeUs);
   }

    @Override
    public ListenableFuture apply(Object input) {
        // The input value is ignored. Kind 7 returns the TextureHolder source's future, and every
        // other kind returns the ProgressListener's stored future.
        if (kind != 7) {
            return ((ProgressListener) target).future;
        }

        return ((TextureHolder) target).source.getFuture();
    }

    /**
     * Delivers content committed by an input method to the target view and reports whether it was
     * accepted.
     */
    public boolean performReceiveContent(MultiHandler content, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean accepted = false;

        // Below API 25 the flags are ignored. From API 25 on, flag value 1 requests permission
        // first, and a failed request is logged and rejects the content.
        if (sdkInt >= 25) {
            if (((flags & 1) != 0)) {
                try {
                    ((InputContentHolder) content.getTarget()).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);

                    return false;
                }

                InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentHolder) content.getTarget()).unwrap();
                if (bundle == null) {
                    // The Bundle is copied so the caller's instance is not modified when the
                    // InputContentInfo is added.
                    bundle = new Bundle();
                } else {
                    bundle = new Bundle(bundle);
                }

                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }

        ContentInfoBuilder builder;
        InputContentHolder inputContentHolder = (InputContentHolder) content.getTarget();
        // The ClipData takes its description and single item URI from the held content.
        ClipData clipData = new ClipData(((InputContentHolder) content.getTarget()).getDescription(), new ClipData.Item(((InputContentHolder) content.getTarget()).getContentUri()));

        // API 31 and later build the payload through MultiHandler, while earlier releases use the
        // compat builder. Both use source 2, and both receive the link URI and extras.
        if (sdkInt >= 31) {
            builder = new MultiHandler(clipData, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
            builder = compatBuilder;
        }

        builder.setLinkUri(inputContentHolder.getLinkUri());
        builder.setExtras(bundle);
        ContentPayload payload = builder.build();

        // Any non-null result from ContentReceivers counts as not accepted, so true comes only
        // from a null result.
        if (ContentReceivers.performReceiveContent((View) target, payload) == null) {
            accepted = true;
        }

        return accepted;
   }

   @Override
    public Object then(Task task) {
        // Kinds 25 and 26 each call a different static helper with their target and the task; any
        // other kind treats the target as a Task.
        if (kind == 25) {
            return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
        }
        if (kind != 26) {
            return FirebaseRemoteConfig.d((Task) target, task);
        }
        return Utils.c((CountDownLatch) target, task);
   }

    /**
     * Runs the splash startup steps in order: preference setup, two data requests, billing product
     * queries, ad caching and banner placement in the activity's layout.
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
            // A missing package leaves applicationInfo null, and the app name then falls back to a
            // fixed label.
            applicationInfo = packageManager.getApplicationInfo(splashActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException unused) {
            applicationInfo = null;
        }

        dataHubPreference.setAppName((String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Dear"));
        // Integer.parseInt throws NumberFormatException if the stored launch count is not a
        // decimal integer, which aborts the rest of startup.
        DataHubConstant.APP_LAUNCH_COUNT = Integer.parseInt(dataHubPreference.getAppLaunchCount());
        Log.d("hello test ads load", "Hello onparsingDefault navigation 001");
        AppStartupChecker appStartupChecker = new AppStartupChecker(splashActivity);
        DataHubPreference dataHubPreference2 = (DataHubPreference) appStartupChecker.dataHubPreference;

        // When a stored app version exists and differs from RestUtils.getVersion, the cached ads
        // response is replaced with the parsed asset data and the cdo count is reset to 0.
        if (dataHubPreference2 != null) {
            if (!dataHubPreference2.getAppVersion().equalsIgnoreCase(DataHubConstant.KEY_NA)) {
                DataHubPreference dataHubPreference3 = (DataHubPreference) appStartupChecker.dataHubPreference;

                if (!dataHubPreference3.getAppVersion().equalsIgnoreCase(RestUtils.getVersion((Context) appStartupChecker.context))) {
                    ((DataHubPreference) appStartupChecker.dataHubPreference).setAdsResponse(new DataHubConstant((Context) appStartupChecker.context).parseAssetData());
                    ((DataHubPreference) appStartupChecker.dataHubPreference).setCdoCount(0);
                }
            }
        }

        Log.d("AHandler", "NewEngine Hello onparsingDefault navigation 002");
        // Two data requests follow. The first passes false and a callback holding the ads helper,
        // splash activity and native callback; the second passes true.
        appStartupChecker.requestData(false, new ComponentHolder(instance, 19, splashActivity, nativeCallback));
        appStartupChecker.requestData(true, new app.ads2.AdsHelper(26));
        InAppBillingHandler billingHandler = new InAppBillingHandler(splashActivity);
        ArrayList<Billing> billingProducts = BillingResponseHandler.getInstance().getBillingResponse();
        ArrayList inAppProducts = new ArrayList();
        ArrayList subsProducts = new ArrayList();

        // Products are split by billing_type: "pro" in any letter case becomes an in-app request,
        // and anything else a subscription request. A null or empty list skips billing entirely.
        if (billingProducts != null && billingProducts.size() > 0) {
            for (int index = 0; index < billingProducts.size(); index++) {
                Log.d("InAppBillingHandler", "initializeBilling: " + ((Billing) billingProducts.get(index)).product_id + " " + ((Billing) billingProducts.get(index)).billing_type);

                if (((Billing) billingProducts.get(index)).billing_type.equalsIgnoreCase("pro")) {
                    ProductRequest productRequest = new ProductRequest(27, false);
                    productRequest.productId = ((Billing) billingProducts.get(index)).product_id;
                    productRequest.productType = "inapp";
                    inAppProducts.add(productRequest.build());
                } else {
                    ProductRequest productRequest2 = new ProductRequest(27, false);
                    productRequest2.productId = ((Billing) billingProducts.get(index)).product_id;
                    productRequest2.productType = "subs";
                    subsProducts.add(productRequest2.build());
                }
            }

            // Each list is passed on only when it holds at least one product, each with its own
            // type string.
            if (inAppProducts.size() > 0) {
                new G1_2((Context) billingHandler.context, billingHandler).d("inapp", inAppProducts, true);
            }

            if (subsProducts.size() > 0) {
                new G1_2((Context) billingHandler.context, billingHandler).d("subs", subsProducts, true);
            }
        }

        // App-open ads are cached from waterfall index 0, and only for users without a purchase.
        if (!Slave.hasPurchased(splashActivity)) {
            WaterfallIndex cacheConfig = new WaterfallIndex(2);
            cacheConfig.index = 0;
            instance.cacheAppOpenAds(splashActivity, cacheConfig);
        }

        // The banner frame is inflated without a parent, centred and given the native rectangle
        // minimum height. The rectangle banner load then starts at index 0, with a failure
        // listener bound to the same frame.
        instance.bannerFrame = (FrameLayout) LayoutInflater.from(splashActivity).inflate(R.layout.inhouse_ad_holder, (ViewGroup) null, false);
        ((LinearLayout) instance.bannerFrame.findViewById(R.id.linear_banner_inner)).setGravity(Gravity.CENTER);
        ((LinearLayout) instance.bannerFrame.findViewById(R.id.linear_banner_inner)).setMinimumHeight(instance.getNativeMinHeight(splashActivity, R.dimen.height_native_rectangle));
        WaterfallIndex bannerConfig = new WaterfallIndex(2);
        bannerConfig.index = 0;
        FrameLayout frameLayout = instance.bannerFrame;
        app.ads2.AdsHelper.getInstance().getClass();
        app.ads2.AdsHelper.loadBannerRectangle(splashActivity, "bannerCaching_", bannerConfig.index, new BannerAdFailureListener(instance, bannerConfig, splashActivity, frameLayout, "bannerCaching_"));
        // The container starts detached and receives the bottom banner view for the splash screen.
        final BannerContainer bannerContainer = new BannerContainer(splashActivity);
        bannerContainer.activity = splashActivity;
        bannerContainer.attached = false;
        bannerContainer.addOnLayoutChangeListener(new LayoutChangeListener());
        bannerContainer.addView(AdsHelper.getInstance().getBottomBanner(splashActivity, "SPLASH_ACTI_", splashActivity));

        // Existing children are removed before the container is added, so the layout ends up
        // holding one banner container. Each step is skipped when binding or bannerLayout is null.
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
