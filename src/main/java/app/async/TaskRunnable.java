package app.async;

import ads.AdUtils;
import app.ads.banner.AdsHelper;
import app.ads.banner.PromptHandler;
import app.billing.PurchaseUpdateListener;
import app.concurrent.Executors2;
import app.core.MultiHandler;
import kotlin.coroutines.Continuation;
import logging.AppLog;
import app.ads.prefs.AdPrefs;
import progress.ProgressHud;
import app.thread.NamedThreadFactory;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

import androidx.work.n_2;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.appnext.ads.interstitial.InterstitialActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.common.util.concurrent.ListenableFuture;

import engine.app.EngineActivityCallback;
import engine.app.adshandler.FullPagePromo;
import engine.app.fcm.NotificationTypeFour;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Slave;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * One Runnable for many tasks, selected by kind. The meaning of target and payload depends on
 * kind. Any kind not listed below falls to the default branch.
 */
public final class TaskRunnable implements Runnable
{
    public final int kind;

    public final Object target;
    public final Object payload;

    // the boolean flag is not used
    public TaskRunnable(Object payload, int kind, Object target, boolean flag)
    {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Argument order differs from the constructor above: target comes first here.
     */
    public TaskRunnable(Object target, Object payload, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunnable(FFmpegSession session)
    {
        this.kind = 15;

        this.target = session;
        // The completion callback is read from the session once, at construction. Later changes to
        // the session are not seen.
        this.payload = session.getCompleteCallback();
    }

    public TaskRunnable(WeakReference callback, WeakReference activity)
    {
        this.kind = 12;
        // The log line calls activity.get() at construction, so it may print null if the activity
        // is already gone.
        Log.d("EngineActivityCallback", "Hello ActivityResumeRunnable - constructor - " + activity.get());
        this.target = callback;
        this.payload = activity;
    }

    @Override
    public final void run()
    {
        // Every Throwable, checked ones included, is rethrown unchanged through sneakyThrow,
        // despite Runnable's signature.
        try
        {
            switch (kind)
            {
                case 0: {
                    androidx.camera.core.impl.utils.futures.FutureCallback callback = (androidx.camera.core.impl.utils.futures.FutureCallback)payload;
                    Object result;
                    try {
                        // This runs as a listener of target, so the future is done and getDone
                        // does not fail on that check.
                        result = Futures.getDone((Future)target);
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        // An ExecutionException without a cause is reported as itself. Otherwise
                        // only its cause goes to onFailure.
                        if (cause == null) {
                            callback.onFailure(e);
                            break;
                        }
                        callback.onFailure(cause);
                        break;
                    } catch (RuntimeException | Error e) {
                        callback.onFailure(e);
                        break;
                    }
                    // onSuccess sits outside the try, so an exception thrown by the callback is
                    // not turned into onFailure. It propagates instead.
                    callback.onSuccess(result);
                    break;
                }

                case 1: {
                    try {
                        ForwardingFuture chainedFuture = (ChainedFuture)payload;
                        Object result = Futures.getUninterruptibly((ListenableFuture)target);
                        CallbackToFutureAdapter.Completer completer = chainedFuture.completer;
                        // With no completer the result is dropped.
                        if (completer != null)
                            completer.set(result);
                    } catch (CancellationException cause) {
                        ((ChainedFuture)payload).cancel(false);
                    } catch (ExecutionException e) {
                        ForwardingFuture future = (ChainedFuture)payload;
                        Throwable cause = e.getCause();
                        CallbackToFutureAdapter.Completer completer = future.completer;
                        if (completer != null) {
                            completer.setException(cause);
                        }
                    } finally {
                        ChainedFuture chainedFuture2 = (ChainedFuture)payload;
                        // function is cleared on every path, including cancellation and failure.
                        chainedFuture2.function = null;
                    }
                    break;
                }

                case 2: {
                    // A WorkManager SerialExecutorImpl task. The executor advances its own queue
                    // once the task returns.
                    ((Runnable)payload).run();
                    break;
                }

                case 3: {
                    ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                    break;
                }

                case 4: {
                    ((Consumer) target).accept(payload);
                    break;
                }

                case 5: {
                    // ConstraintTrackingWorker's result future is internal to WorkManager, which
                    // completes it itself.
                    break;
                }

                case 6: {
                    // Cases 6, 7, 9 and 10 share one pattern: report TIMEOUT with an empty or null
                    // result. They differ only in the listener type.
                    PurchaseUpdateListener listener3 = (PurchaseUpdateListener)payload;
                    listener3.onQueryPurchasesResponse(timeout(), new ArrayList());
                    return;
                }

                case 7: {
                    MultiHandler multiHandler = (MultiHandler)payload;
                    multiHandler.launchBillingFlow(timeout(), new ArrayList());
                    return;
                }

                case 8: {
                    PurchasesUpdatedListener listener = (PurchasesUpdatedListener)target;
                    listener.onPurchasesUpdated((BillingResult)payload, null);
                    return;
                }

                case 9: {
                    ((AcknowledgePurchaseResponseListener)payload).onAcknowledgePurchaseResponse(timeout());
                    return;
                }

                case 10: {
                    ((BillingConfigResponseListener)payload).onBillingConfigResponse(timeout(), null);
                    return;
                }

                case 11: {
                    Future future = (Future)target;
                    // If the future already finished or was cancelled, the timeout does nothing
                    // and the optional payload is not run.
                    if (future.isDone() || future.isCancelled()) {
                        return;
                    }
                    // true interrupts the running task. The payload runnable, if any, runs only
                    // after the cancel.
                    future.cancel(true);
                    Log.w("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable value = (Runnable)payload;
                    if (value != null) {
                        value.run();
                        return;
                    }
                    break;
                }

                case 12: {
                    WeakReference<Activity> activity = (WeakReference<Activity>)payload;
                    String tag = String.valueOf(activity.get());
                    WeakReference<EngineActivityCallback> callbackRef = (WeakReference<EngineActivityCallback>)target;
                    Log.d("EngineActivityCallback", "Hello ActivityResumeRunnable - run " + tag + " current Activity - " + callbackRef.get().currentActivity);

                    // The ad path runs only if a resume is still pending and the referenced
                    // activity is still the current one.
                    if (callbackRef.get().resumePending && activity.get() == callbackRef.get().currentActivity) {
                        // resumePending is cleared before any ad logic, so one resume leads to at
                        // most one attempt.
                        callbackRef.get().resumePending = false;
                        AdPrefs instance = AdPrefs.instance;
                        Activity act = activity.get();
                        Log.d("AppOpenAdsHandler", "Hello showAppOpenAds activity");

                        if (act != null) {
                            // The exclusion list is built once and stored in the static field.
                            // Later runs reuse whatever that field then holds.
                            if (AdPrefs.excludedActivities == null) {
                                ArrayList<String> disabledAppOpenNames = new ArrayList<>();
                                disabledAppOpenNames.add(AdActivity.class.getName());
                                disabledAppOpenNames.add(AudienceNetworkActivity.class.getName());
                                disabledAppOpenNames.add("com.huawei");
                                disabledAppOpenNames.add(AppLovinFullscreenActivity.class.getName());
                                disabledAppOpenNames.add(InterstitialActivity.class.getName());
                                disabledAppOpenNames.add(FullPagePromo.class.getName());
                                disabledAppOpenNames.add(NotificationTypeFour.class.getName());
                                disabledAppOpenNames.add("SplashActivity");
                                disabledAppOpenNames.add("TransLaunchFullAdsActivity");
                                disabledAppOpenNames.add(BillingListActivityNew.class.getName());
                                disabledAppOpenNames.add("com.calldorado");
                                disabledAppOpenNames.add("com.applovin");
                                disabledAppOpenNames.add("com.ironsource");
                                disabledAppOpenNames.add("com.unity3d");
                                disabledAppOpenNames.add("ConnectingActivity");
                                disabledAppOpenNames.add("new_ui.activity.AskPermissionActivity");
                                disabledAppOpenNames.add("new_ui.activity.TutorialActivity");
                                AdPrefs.excludedActivities = disabledAppOpenNames;
                            }

                            ArrayList<String> disabledNames = AdPrefs.excludedActivities;
                            boolean canShow = true;
                            if (disabledNames != null) {
                                // One matching entry is enough to block the app-open ad.
                                for (String name : disabledNames) {
                                    // an empty entry also blocks the ad
                                    if (!TextUtils.isEmpty(name)) {
                                        String activityName = act.getClass().getName();
                                        if (!activityName.contains(name)) {
                                            continue;
                                        }
                                        Log.d("AppOpenAdsHandler", "Hello canShowAppOpenAds: name = " + name);
                                    }
                                    canShow = false;
                                    break;
                                }
                            }
                            Log.d("activityopenads", "Hello showAppOpenAds: >>>  " + canShow + " " + AdPrefs.allowAppOpen);

                            // When the ad is blocked or disallowed, allowAppOpen is reset to true.
                            // A suppression such as the one set for gcm_moreapp therefore lasts
                            // for a single resume.
                            if (canShow && AdPrefs.allowAppOpen) {
                                Log.d("AppOpenAdsHandler", "Hello showAppOpenAds opening");
                                AdsHelper instance2 = AdsHelper.getInstance();
                                instance2.getClass();

                                // Purchasers skip the ad path entirely, with no counter update.
                                if (!Slave.hasPurchased(act)) {
                                    n_2 networkCallback2 = new n_2(2);
                                    networkCallback2.b = 0;

                                    int adsCount2 = act.getSharedPreferences("fullservicecount_start", 0)
                                            .getInt("fullservicecount_start", 0);
                                    AppLog.log("Full Nav Start getter " + adsCount2);
                                    Log.d("AHandler", " NewEngine showAppOpenAds getAdsCount " + adsCount2
                                            + " APP_OPEN_ADS_nevigation " + AdUtils.toInt(Slave.APP_OPEN_ADS_nevigation));

                                    // Before the configured start day nothing changes. From that
                                    // day on, the counter is updated with -1 and re-read before
                                    // the comparison.
                                    if (AdUtils.daysSinceStart(act) >= AdUtils.toInt(Slave.APP_OPEN_ADS_start_date)) {
                                        AdUtils.updateNavCount(act, -1);
                                        adsCount2 = act.getSharedPreferences("fullservicecount_start", 0)
                                                .getInt("fullservicecount_start", 0);
                                        AppLog.log("Full Nav Start getter " + adsCount2);

                                        // The counter is updated with 0 before showing, once it
                                        // reaches the navigation threshold.
                                        if (adsCount2 >= AdUtils.toInt(Slave.APP_OPEN_ADS_nevigation)) {
                                            AdUtils.updateNavCount(act, 0);
                                            instance2.showAppOpenAds(act, networkCallback2, instance);
                                        }
                                    }
                                }
                            } else {
                                AdPrefs.allowAppOpen = true;
                            }
                        }
                    }
                    break;
                }

                case 13: {
                    AdsHelper helper = (AdsHelper) payload;
                    helper.getClass();

                    Activity activity = (Activity) target;
                    Intent intent = activity.getIntent();
                    String clickType = intent.getStringExtra("click_type");
                    String clickValue = intent.getStringExtra("click_value");
                    System.out.println("AHandler.callingForMapper " + clickType + " " + clickValue);

                    try {
                        // Both extras must be present. The type is compared ignoring case, while
                        // the value switch below is case-sensitive.
                        if (clickType != null && clickValue != null) {
                            if (clickType.equalsIgnoreCase("url")) {
                                // ORing in 0xFF000000 forces the toolbar colour to be fully
                                // opaque.
                                CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder()
                                        .setToolbarColor(ContextCompat.getColor(activity, 2131099808) | 0xFF000000)
                                        .setInstantAppsEnabled(true)
                                        .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                                        .build();
                                tabsIntent.launchUrl(activity, Uri.parse(clickValue));
                            } else if (clickType.equalsIgnoreCase("deeplink")) {
                                // Unrecognised deeplink values are ignored.
                                switch (clickValue) {
                                    case "gcm_rateapp":
                                        PromptHandler.showRateDialog(true, activity);
                                        break;
                                    case "gcm_moreapp":
                                        // This is cleared before leaving the app, so the app-open
                                        // ad is skipped on the next resume check.
                                        AdPrefs.allowAppOpen = false;
                                        try {
                                            Intent moreAppIntent = new Intent("android.intent.action.VIEW", Uri.parse(Slave.MOREAPP_moreurl));
                                            moreAppIntent.setFlags(268435456);
                                            activity.startActivity(moreAppIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case "gcm_shareapp":
                                        AdUtils share = new AdUtils();
                                        share.shareApp(activity);
                                        break;
                                    case "gcm_removeads":
                                        AdsHelper.openBillingList(activity, "Home_Mapper");
                                        break;
                                    case "gcm_feedback":
                                        AdUtils feedback = new AdUtils();
                                        feedback.sendFeedback(activity);
                                        break;
                                    case "gcm_force_appUpdate":
                                        AdUtils.openAppUpdate(activity);
                                        break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while handling the click is only printed. run() does not
                        // rethrow it.
                        System.out.println("AHandler.callingForMapper excep " + e.getMessage());
                    }
                    break;
                }

                case 14: {
                    ProgressHud progressHud = (ProgressHud)payload;
                    progressHud.controller.attach((Activity)target);
                    break;
                }

                case 15: {
                    FFmpegSession session = (FFmpegSession) target;
                    // The session has been run by FFmpegKit before this completion step.
                    FFmpegSessionCompleteCallback completeCallback = (FFmpegSessionCompleteCallback)payload;
                    if (completeCallback != null) {
                        try {
                            completeCallback.apply(session);
                        } catch (Exception e) {
                            String errorMessage = "Exception thrown inside session complete callback.";
                            Log.e("ffmpeg-kit", errorMessage + Log.getStackTraceString(e));
                        }
                    }
                    break;
                }

                case 16: {
                    Continuation deferred = (Continuation) target;
                    Exception exception = (Exception) payload;
                    Executors2.intercepted(deferred).resumeWith(kotlin.ResultKt.createFailure(exception));
                    break;
                }

                case 17: {
                    NamedThreadFactory factory = (NamedThreadFactory) payload;
                    // With strictMode set, any network access on this thread kills the process.
                    // The policy stays on the thread after the task ends.
                    if (factory.daemon) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                                .detectNetwork()
                                .penaltyDeath()
                                .build());
                    }
                    try {
                        Runnable r = (Runnable) target;
                        r.run();
                    } catch (Throwable t) {
                        // Every Throwable from the task goes to the factory's handler instead of
                        // escaping the thread.
                        factory.policy.handle(t);
                    }
                    break;
                }

                case 18: {
                    // AppCompat's ActivityRecreator keeps the recreated activity internally.
                    break;
                }

                case 19: {
                    Application application = (Application) target;
                    Application.ActivityLifecycleCallbacks recreator = (Application.ActivityLifecycleCallbacks) payload;
                    application.unregisterActivityLifecycleCallbacks(recreator);
                    break;
                }

                case 20: {
                    // The activity thread's performStopActivity is internal to the platform; AppCompat's
                    // ActivityRecreator calls it itself.
                    break;
                }

                case 21: {
                    Logger.get().debug("DelayedWorkTracker", "Scheduling work " + ((WorkSpec)target).id);
                    Scheduler scheduler = (Scheduler)payload;
                    // The item is passed to the scheduler as a one-element array.
                    scheduler.schedule(new WorkSpec[]{(WorkSpec)target});
                    break;
                }

                default: {
                    List<ConstraintListener> states = (List<ConstraintListener>)target;
                    for (ConstraintListener s : states) {
                        // The tracker state is read again for each observer, so observers may see
                        // different values if it changes during the loop.
                        Object state = ((ConstraintTracker)payload).getState();
                        s.onConstraintChanged(state);
                    }
                    break;
                }
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String toString()
    {
        switch (kind)
        {
            case 0: return TaskRunnable.class.getSimpleName() + "," + (androidx.camera.core.impl.utils.futures.FutureCallback)this.payload;
        }

        return super.toString();
    }

    // Play Billing's SERVICE_TIMEOUT result.
    private static BillingResult timeout()
    {
        return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
                .setDebugMessage("Timeout communicating with service.")
                .build();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast lets callers throw checked exceptions without declaring them. The
        // return type lets a call site be written as throw sneakyThrow(...).
        throw (T) thrown;
    }
}
