/*
 * One Runnable type carries a kind code and two untyped slots, target and payload, and run()
 * switches on kind to perform one of twenty-two numbered jobs or the default one. The jobs include
 * delivering a finished future to a callback or chained future, advancing a task queue, answering
 * billing requests with a TIMEOUT response, showing an app-open ad on resume, acting on a
 * notification click, finishing an ffmpeg session, and activity-recreation and work-scheduling
 * hand-offs. Each case casts its slots to the types it expects, so whoever builds the runnable
 * must pair the kind with matching objects. Any throwable escaping a case is rethrown as is,
 * unwrapped.
 */
package app.async;

import com.tools.prompter.R;
import ads.AdUtils;
import app.ads.banner.AdsHelper;
import app.ads.banner.PromptHandler;
import appcompat.BundleHelper;
import appcompat.RecreationCallbacks;
import appcompat.Recreator;
import app.billing.PurchaseUpdateListener;
import textutil.TextChecks;
import compat.ContextHelper;
import app.concurrent.ExecutorHelpers;
import constraints.StateObserver;
import app.core.MultiHandler;
import coroutines.Resumable;
import errors.StackTraceFormatter;
import ffmpeg.FfmpegJob;
import ffmpeg.FfmpegJobCallback;
import fonts.FontCallback;
import function.ValueConsumer;
import listeners.ResultListener;
import logging.AppLog;
import model.WorkItem;
import app.ads.prefs.AdPrefs;
import playbilling.BillingConfigListener;
import playbilling.BillingLogs;
import playbilling.BillingResponse;
import playbilling.BillingResponses;
import playbilling.BillingService;
import playbilling.PurchasesListener;
import progress.ProgressHud;
import scheduling.DelayedScheduler;
import tabs.TabsIntent;
import text.TextJoiner;
import app.thread.NamedThreadFactory;
import trackers.StateTracker;
import util.ValueHolder;
import workqueue.TaskQueue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import workruntime.ConstraintTrackingWorker;
import app.ads.banner.WaterfallIndex;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.appnext.ads.interstitial.InterstitialActivity;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import playbilling.zzai;
import playbilling.zzb;
import com.google.common.util.concurrent.ListenableFuture;

import engine.app.EngineActivityCallback;
import engine.app.adshandler.FullPagePromo;
import engine.app.fcm.NotificationTypeFour;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Slave;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable
{
    /**
     * Selects the branch in run(); 0 to 21 have their own cases, any other value takes the default
     * state-observer branch, and only 0 changes toString.
     */
    public final int kind;

    /**
     * What target and payload hold depends on kind, for example a Future and a FutureCallback for
     * 0, a BillingService and a listener for 6 to 10, an Activity and an AdsHelper for 13.
     */
    public final Object target;
    public final Object payload;

    // the boolean flag is not used
    public TaskRunnable(Object payload, int kind, Object target, boolean flag)
    {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public TaskRunnable(Object target, Object payload, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 15: the session is the target, and its completion callback, read at construction time,
     * is the payload.
     */
    public TaskRunnable(FfmpegJob session)
    {
        this.kind = 15;

        this.target = session;
        this.payload = session.completeCallback;
    }

    /**
     * Kind 12: both slots are weak references, so a queued runnable does not keep the callback or
     * the activity reachable.
     */
    public TaskRunnable(WeakReference callback, WeakReference activity)
    {
        this.kind = 12;
        Log.d("EngineActivityCallback", "Hello ActivityResumeRunnable - constructor - " + activity.get());
        this.target = callback;
        this.payload = activity;
    }

    @Override
    public final void run()
    {
        try
        {
            switch (kind)
            {
                // Kind 0: target should already be done; if it is not, getDone throws
                // IllegalStateException, which the RuntimeException branch below reports to
                // onFailure.
                case 0: {
                    FutureCallback callback = (FutureCallback)payload;
                    Object result;
                    try {
                        result = Futures.getDone((Future)target);
                    } catch (ExecutionException e) {
                        // The ExecutionException is unwrapped to its cause, and the wrapper itself
                        // is passed only when there is no cause.
                        Throwable cause = e.getCause();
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
                    // Reached only when getDone returned normally, so exactly one of onSuccess or
                    // onFailure is called for a checked failure or a success.
                    callback.onSuccess(result);
                    break;
                }

                // Kind 1: target is the input future and payload the ChainedFuture waiting on it;
                // getUninterruptibly blocks until the input finishes.
                case 1: {
                    try {
                        ForwardingFuture chainedFuture = (ChainedFuture)payload;
                        Object result = Futures.getUninterruptibly((ListenableFuture)target);
                        androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = chainedFuture.completer;
                        // With no completer attached, the result is dropped.
                        if (completer != null)
                            completer.set(result);
                    } catch (CancellationException cause) {
                        ((ChainedFuture)payload).cancel(false);
                    } catch (ExecutionException e) {
                        // An input failure is forwarded as its cause to the chained output's
                        // completer.
                        ForwardingFuture future = (ChainedFuture)payload;
                        Throwable cause = e.getCause();
                        androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = future.completer;
                        if (completer != null) {
                            completer.setException(cause);
                        }
                    } finally {
                        ChainedFuture chainedFuture2 = (ChainedFuture)payload;
                        // Runs on success, failure and cancellation alike, so the chained future
                        // drops its reference to the function once the input has settled.
                        chainedFuture2.function = null;
                    }
                    break;
                }

                // Kind 2: scheduleNext sits in finally so the queue keeps advancing even when the
                // task throws; that exception still propagates afterwards.
                case 2: {
                    TaskQueue queue = (TaskQueue)target;
                    try {
                        ((Runnable)payload).run();
                    } finally {
                        queue.scheduleNext();
                    }
                    break;
                }

                case 3: {
                    // Kind 3: the listener is read from the holder only at run time, so a holder
                    // whose value is null by then receives nothing.
                    ValueHolder holder = (ValueHolder)target;
                    FontCallback listener = (FontCallback) holder.value;
                    if (listener != null) {
                        listener.onFontRetrieved((Typeface) payload);
                    }
                    break;
                }

                case 4: {
                    ((ValueConsumer) target).accept(payload);
                    break;
                }

                case 5: {
                    // The flag areConstraintsUnmet is read under the same lock. When it is set, future gets a
                    // retry result instead of the target future.
                    synchronized (((ConstraintTrackingWorker)payload).lock) {
                        if (((ConstraintTrackingWorker)payload).areConstraintsUnmet) {
                            ConstraintTrackingWorker constraintTrackingWorker2 = (ConstraintTrackingWorker)payload;
                            androidx.work.ListenableWorker.Result result = androidx.work.ListenableWorker.Result.retry();
                            // Result.retry() tells WorkManager to run the work again later,
                            // instead of adopting the target future's outcome.
                            constraintTrackingWorker2.future.set(result);
                        } else {
                            ((ConstraintTrackingWorker)payload).future.setFuture((ListenableFuture)target);
                        }
                    }
                    break;
                }

                // Kinds 6, 7, 9 and 10 answer a billing request with TIMEOUT: each logs an event
                // built from 24, a request-specific code (9, 7, 3 or 13) and the response, then
                // calls its listener with TIMEOUT and an empty or null result.
                case 6: {
                    BillingService billingClient = (BillingService)target;
                    billingClient.getClass();
                    BillingResponse mismatch = BillingResponses.TIMEOUT;
                    billingClient.logEvent(BillingLogs.create(24, 9, mismatch));
                    zzai list = zzai.zzk();
                    PurchaseUpdateListener listener3 = (PurchaseUpdateListener)payload;
                    listener3.onQueryResult(mismatch, list);
                    return;
                }

                case 7: {
                    BillingService billingClient = (BillingService)target;
                    billingClient.getClass();
                    BillingResponse mismatch = BillingResponses.TIMEOUT;
                    billingClient.logEvent(BillingLogs.create(24, 7, mismatch));
                    ArrayList emptyList = new ArrayList<>();
                    MultiHandler multiHandler = (MultiHandler)payload;
                    multiHandler.onListResult(mismatch, emptyList);
                    return;
                }

                // Kind 8: payload is the response to forward; the registered purchases listener
                // gets it with a null purchase list, and without a listener only a log line is
                // written.
                case 8: {
                    BillingService billingClient2 = (BillingService)target;
                    BillingResponse mismatch2 = (BillingResponse)payload;
                    PurchasesListener listener = (PurchasesListener)billingClient2.broadcastManager.listener;
                    if (listener != null) {
                        listener.onPurchasesUpdated(mismatch2, null);
                    }
                    else {
                        zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    }
                    return;
                }

                case 9: {
                    BillingService billingClient = (BillingService)target;
                    billingClient.getClass();
                    BillingResponse mismatch = BillingResponses.TIMEOUT;
                    billingClient.logEvent(BillingLogs.create(24, 3, mismatch));
                    ResultListener bt= (ResultListener)payload;
                    bt.onResult(mismatch);
                    return;
                }

                case 10: {
                    BillingService billingClient = (BillingService)target;
                    billingClient.getClass();
                    BillingResponse mismatch = BillingResponses.TIMEOUT;
                    billingClient.logEvent(BillingLogs.create(24, 13, mismatch));
                    BillingConfigListener listener2 = (BillingConfigListener)payload;
                    listener2.onBillingConfigResponse(mismatch, null);
                    return;
                }

                // Kind 11: a watchdog for a billing task; a future already done or cancelled is
                // left alone, otherwise it is cancelled with interruption and the optional payload
                // runnable runs as the timeout handler.
                case 11: {
                    Future future = (Future)target;
                    if (future.isDone() || future.isCancelled()) {
                        return;
                    }
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable value = (Runnable)payload;
                    if (value != null) {
                        value.run();
                        return;
                    }
                    break;
                }

                // Kind 12: an app-open ad is considered only while the callback still expects a
                // resume and the activity captured at construction is still its current activity.
                case 12: {
                    WeakReference<Activity> activity = (WeakReference<Activity>)payload;
                    String tag = String.valueOf(activity.get());
                    WeakReference<EngineActivityCallback> callbackRef = (WeakReference<EngineActivityCallback>)target;
                    Log.d("EngineActivityCallback", "Hello ActivityResumeRunnable - run " + tag + " current Activity - " + callbackRef.get().currentActivity);

                    if (callbackRef.get().resumePending && activity.get() == callbackRef.get().currentActivity) {
                        // Clearing the flag before anything else means a second queued runnable
                        // for the same resume finds it false and does nothing.
                        callbackRef.get().resumePending = false;
                        AdPrefs instance = AdPrefs.instance;
                        Activity act = activity.get();
                        Log.d("AppOpenAdsHandler", "Hello showAppOpenAds activity");

                        if (act != null) {
                            // The list of activity name patterns that must never get an app-open
                            // ad is built on first use and kept in a static field for later runs.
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
                                // Each entry is checked against the activity's fully qualified
                                // class name with TextChecks.contains; the first entry that
                                // matches stops the scan with canShow false.
                                for (String name : disabledNames) {
                                    // an empty entry also blocks the ad
                                    if (!TextUtils.isEmpty(name)) {
                                        String activityName = act.getClass().getName();
                                        if (!TextChecks.contains(name, activityName)) {
                                            continue;
                                        }
                                        Log.d("AppOpenAdsHandler", "Hello canShowAppOpenAds: name = " + name);
                                    }
                                    canShow = false;
                                    break;
                                }
                            }
                            Log.d("activityopenads", "Hello showAppOpenAds: >>>  " + canShow + " " + AdPrefs.allowAppOpen);

                            // Both conditions must hold; canShow alone is not enough while
                            // allowAppOpen is false.
                            if (canShow && AdPrefs.allowAppOpen) {
                                Log.d("AppOpenAdsHandler", "Hello showAppOpenAds opening");
                                AdsHelper instance2 = AdsHelper.getInstance();
                                instance2.getClass();

                                // Users who have made a purchase never reach the ad logic.
                                if (!Slave.hasPurchased(act)) {
                                    WaterfallIndex networkCallback2 = new WaterfallIndex(2);
                                    networkCallback2.index = 0;

                                    // The preference file and the key share the same name, and a
                                    // missing value reads as 0.
                                    int adsCount2 = act.getSharedPreferences("fullservicecount_start", 0)
                                            .getInt("fullservicecount_start", 0);
                                    AppLog.print("Full Nav Start getter " + adsCount2);
                                    Log.d("AHandler", " NewEngine showAppOpenAds getAdsCount " + adsCount2
                                            + " APP_OPEN_ADS_nevigation " + AdUtils.toInt(Slave.APP_OPEN_ADS_nevigation));

                                    // The counter only moves once daysSinceStart reaches the
                                    // configured start value: updateNavCount is called with -1,
                                    // the counter re-read, and if it has reached the configured
                                    // navigation threshold it is reset with updateNavCount(act, 0)
                                    // and the ad shown.
                                    if (AdUtils.daysSinceStart(act) >= AdUtils.toInt(Slave.APP_OPEN_ADS_start_date)) {
                                        AdUtils.updateNavCount(act, -1);
                                        adsCount2 = act.getSharedPreferences("fullservicecount_start", 0)
                                                .getInt("fullservicecount_start", 0);
                                        AppLog.print("Full Nav Start getter " + adsCount2);

                                        if (adsCount2 >= AdUtils.toInt(Slave.APP_OPEN_ADS_nevigation)) {
                                            AdUtils.updateNavCount(act, 0);
                                            instance2.showAppOpenAd(act, networkCallback2, instance);
                                        }
                                    }
                                }
                            } else {
                                // Reached whenever the ad is skipped for an excluded activity or a
                                // false allowAppOpen; setting it back to true means one false
                                // value suppresses at most one resume.
                                AdPrefs.allowAppOpen = true;
                            }
                        }
                    }
                    break;
                }

                // Kind 13: acts on the click_type and click_value extras of the activity's launch
                // intent; nothing happens unless both are present.
                case 13: {
                    AdsHelper helper = (AdsHelper) payload;
                    helper.getClass();

                    Activity activity = (Activity) target;
                    Intent intent = activity.getIntent();
                    String clickType = intent.getStringExtra("click_type");
                    String clickValue = intent.getStringExtra("click_value");
                    System.out.println("AHandler.callingForMapper " + clickType + " " + clickValue);

                    try {
                        if (clickType != null && clickValue != null) {
                            if (clickType.equalsIgnoreCase("url")) {
                                // For a url click the VIEW intent gets the Custom Tabs extras set
                                // by hand, namely share menu item, session, instant apps, toolbar
                                // color and share state, and then the URL as its data.
                                Intent chromeIntent = new Intent("android.intent.action.VIEW");
                                ValueHolder builder = new ValueHolder(4, false);
                                // OR-ing 0xFF000000 forces the toolbar color fully opaque, e.g.
                                // 0x00336699 becomes 0xFF336699.
                                builder.value = ContextHelper.getColor(activity, R.color.custom_tab_toolbar) | 0xFF000000;

                                chromeIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                                // A freshly built intent has no session extra, so a session entry
                                // with a null binder is always added here.
                                if (!chromeIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                    Bundle bundle = new Bundle();
                                    BundleHelper.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                                    chromeIntent.putExtras(bundle);
                                }
                                chromeIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                                Integer color = (Integer) builder.value;
                                Bundle bundle = new Bundle();
                                if (color != null) {
                                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                                }
                                chromeIntent.putExtras(bundle);
                                chromeIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);

                                TabsIntent tabsIntent = new TabsIntent(chromeIntent, 1);
                                Uri uri = Uri.parse(clickValue);
                                Intent customTabIntent = (Intent) tabsIntent.intent;
                                customTabIntent.setData(uri);

                                ContextHelper.startActivity(activity, customTabIntent, null);
                            } else if (clickType.equalsIgnoreCase("deeplink")) {
                                // A deeplink value not listed falls through the switch and does
                                // nothing.
                                switch (clickValue) {
                                    case "gcm_rateapp":
                                        PromptHandler.showRateDialog(true, activity);
                                        break;
                                    case "gcm_moreapp":
                                        // Cleared before leaving for the external page, so the
                                        // kind-12 check on the next resume skips one app-open ad
                                        // and then sets the flag back.
                                        AdPrefs.allowAppOpen = false;
                                        try {
                                            Intent moreAppIntent = new Intent("android.intent.action.VIEW", Uri.parse(Slave.MOREAPP_moreurl));
                                            moreAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
                                        AdsHelper.showRemoveAds(activity, "Home_Mapper");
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
                        // Any failure, such as no activity able to handle the intent, is only
                        // printed, so the click is dropped.
                        System.out.println("AHandler.callingForMapper excep " + e.getMessage());
                    }
                    break;
                }

                case 14: {
                    ProgressHud progressHud = (ProgressHud)payload;
                    // Kind 14: the progress HUD's controller is attached to the target activity.
                    progressHud.controller.attach((Activity)target);
                    break;
                }

                case 15: {
                    FfmpegJob session = (FfmpegJob) target;
                    // Kind 15: FFmpegKitConfig.b runs on the session before its callback is
                    // invoked.
                    FFmpegKitConfig.b(session);

                    FfmpegJobCallback completeCallback = (FfmpegJobCallback)payload;
                    if (completeCallback != null) {
                        try {
                            completeCallback.onComplete(session);
                        } catch (Exception e) {
                            String errorMessage = "Exception thrown inside session complete callback.";
                            Log.e("ffmpeg-kit", errorMessage + StackTraceFormatter.format(e));
                        }
                    }
                    break;
                }

                case 16: {
                    Resumable deferred = (Resumable) target;
                    Exception exception = (Exception) payload;
                    // Kind 16: the intercepted continuation resumes with a failed Result holding
                    // payload, so the suspended caller sees that exception thrown.
                    ExecutorHelpers.intercepted(deferred).resume(kotlin.ResultKt.createFailure(exception));
                    break;
                }

                case 17: {
                    NamedThreadFactory factory = (NamedThreadFactory) payload;
                    // Kind 17: for daemon factories, StrictMode ends the process on any network
                    // access it detects from this thread.
                    if (factory.daemon) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                                .detectNetwork()
                                .penaltyDeath()
                                .build());
                    }
                    try {
                        Runnable task = (Runnable) target;
                        task.run();
                    } catch (Throwable t) {
                        // Every throwable from the task goes to the factory's error handler, so
                        // none escapes this branch.
                        factory.errorHandler.handle(t);
                    }
                    break;
                }

                case 18: {
                    RecreationCallbacks recreator = (RecreationCallbacks)target;
                    // Kind 18: stores payload as the recreator's activity.
                    recreator.activity = payload;
                    break;
                }

                case 19: {
                    Application application = (Application) target;
                    RecreationCallbacks recreator = (RecreationCallbacks) payload;
                    // Kind 19: the recreation lifecycle callbacks are unregistered from the
                    // application.
                    application.unregisterActivityLifecycleCallbacks(recreator);
                    break;
                }

                case 20: {
                    Object destroyed = payload;
                    Object started = target;
                    try {
                        // Kind 20: the stop method taking a reason string is preferred, and the
                        // three-argument performStop is used when it is null.
                        Method performStop = Recreator.performStopWithReason;
                        if (performStop != null) {
                            performStop.invoke(started, destroyed, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            Method back = Recreator.performStop;
                            back.invoke(started, destroyed, Boolean.FALSE);
                        }
                    } catch (RuntimeException e) {
                        // Only a plain RuntimeException whose message starts with Unable to stop
                        // is rethrown; subclasses and other messages are swallowed like any other
                        // throwable.
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                    } catch (Throwable t) {
                        // Failures inside the invoked method arrive wrapped by reflection and are
                        // only logged here.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    }
                    break;
                }

                case 21: {
                    // Kind 21: logged at error level, then the single work item is passed to the
                    // delegate scheduler as a one-element array.
                    workruntime.WorkLogger.get().error(DelayedScheduler.TAG, TextJoiner.concat("Scheduling work ", ((WorkItem)target).id));
                    DelayedScheduler scheduler = (DelayedScheduler)payload;
                    scheduler.delegate.schedule(new WorkItem[]{(WorkItem)target});
                    break;
                }

                default: {
                    // Any other kind: target is a list of observers and payload a StateTracker
                    // whose state is pushed to each of them.
                    List<StateObserver> states = (List<StateObserver>)target;
                    for (StateObserver s : states) {
                        Object state = ((StateTracker)payload).state;
                        // currentState is set before notifying, so a listener that reads it sees
                        // the new value; the tracker state is read again for every observer.
                        s.currentState = state;
                        s.notifyChanged(s.listener, state);
                    }
                    break;
                }
            }
        }
        catch (Throwable undeclared)
        {
            // sneakyThrow always throws, so this throw is never reached and only ends the path.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String toString()
    {
        switch (kind)
        {
            // Only kind 0 gets a custom form naming its callback; every other kind uses
            // Object.toString.
            case 0: return TaskRunnable.class.getSimpleName() + "," + (FutureCallback)this.payload;
        }

        return super.toString();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }
}
