/*
 * Wraps about thirty unrelated single-step callbacks in one Runnable so that each can be posted to
 * a handler or executor as a plain object. These cover media event dispatch, job completion,
 * camera capture bookkeeping, future completion, surface and resource release, deep-link
 * navigation and applying a chat reply to a fragment's views. Each case reads only the three final
 * fields and the objects they point to, and returns after one step. All the work happens in run();
 * the constructor only records its arguments.
 */
package app.deferred;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import app.dashboard.ChatAdapter;

import analytics.AdLog;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.TransactionExecutor;

import databinding.ChatFragmentBinding;

import callbacks.CaptureCallbackSet;

import com.applovin.exoplayer2.m.n_2;
import com.example.chatgpt.retrofit.responce.chatgpt.ChatGPTResponce;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.button.MaterialButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.fragments.ChatFragment;

import core.AppLog;
import core.PendingRequest;
import core.ReleasableResource;
import core.RequestHandler;
import core.WorkItem;

import text.bidi.CallbackDispatcher;

import engine.app.inapp.BillingListActivityNew;

import fonts.FontResultCallback;

import handlers.AsyncHandlerFactory;

import impl.ActiveObserver;
import impl.CaptureListener;
import impl.ObservedValue;
import impl.ResultCallback;
import impl.ResultForwarder;
import impl.ResultSink;
import impl.SurfaceHandle;
import impl.UseCaseEntry;

import internal.CameraCallbacks;
import internal.CameraControlHandler;
import internal.CaptureResultListener;
import internal.ErrorLogger;
import internal.SessionTracker;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import chat.ChatMessage;

import cameraconfig.TrackedUseCase;

import observable.LiveValueSource;

import tasks.ContextRunnable;

import util.KeyboardHelper;
import kotlin.jvm.internal.Intrinsics;

/** Runs one of several deferred actions, selected by {@code kind}, on the two stored arguments. */
public final class DeferredAction implements Runnable {
    /**
     * Selects the action in run(). Each case casts first and second to fixed types, so a kind
     * paired with the wrong arguments fails with ClassCastException only when run, not when
     * constructed.
     */
    public final int kind;
    /**
     * What first and second hold depends on kind; kind 17 accepts a null first (no deep link) and
     * kind 22 accepts a null second (no secondary resource).
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 17 expects the arguments the other way round: the deep-link string first, then the
     * activity.
     */
    public DeferredAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Every case returns on its own, so no case falls through into the next; any kind outside 0 to
     * 28, negative values included, runs the chat-reply branch under default.
     */
    @Override
    public final void run() {
        // These three defaults are read later: count stays null when the billing list is missing,
        // scrollPosition stays 0, and materialButton stays null when the chat binding is absent.
        Integer count = null;
        int scrollPosition = 0;
        View materialButton = null;
        switch (this.kind) {
            case 0:
                n_2.a_2.g((n_2.a_2) this.first, (Exception) this.second);
                return;
            case 1:
                ((JobInfoSchedulerService) this.first).jobFinished((JobParameters) this.second, false);
                return;
            case 2:
                ((AudioRendererEventListener.EventDispatcher) this.first).decoderReleased((String) this.second);
                return;
            case 3:
                ((NetworkTypeObserver.Listener) this.second).onNetworkTypeChanged(((NetworkTypeObserver) this.first).getNetworkType());
                return;
            case 4:
                ((VideoRendererEventListener.EventDispatcher) this.first).videoSizeChanged((VideoSize) this.second);
                return;
            case 5:
                ((VideoRendererEventListener.EventDispatcher) this.first).decoderReleased((String) this.second);
                return;
            case 6:
                ((VideoRendererEventListener.EventDispatcher) this.first).videoCodecError((Exception) this.second);
                return;
            case 7:
                SphericalSurfaceAccess.attach((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                return;
            case 8:
                Runnable runnable = (Runnable) this.second;
                TransactionExecutor roomExecutor = (TransactionExecutor) this.first;
                // Calling getClass() on the executor forces a NullPointerException before the task
                // runs if the executor is null.
                roomExecutor.getClass();
                // The finally block calls scheduleNext() on the executor even when the task throws. The
                // exception still propagates to the caller.
                try {
                    runnable.run();
                    return;
                } finally {
                    roomExecutor.scheduleNext();
                }
            case 9:
                ((ProfileInstallerInitializer) this.first).getClass();
                Handler handler;
                // On API 28 and later the handler comes from AsyncHandlerFactory; older versions
                // use a plain main-looper Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlerFactory.create(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the total delay is
                // 5000 to 5999 ms; for example, a draw of 420 posts the ContextRunnable after 5420
                // ms.
                int delayJitter = new Random().nextInt(Math.max(1000, 1));
                int runnableKind = 1;
                handler.postDelayed(new ContextRunnable((Context) this.second, runnableKind), delayJitter + 5000);
                return;
            case 10:
                RecyclerView recyclerView = (RecyclerView) this.second;
                BillingListActivityNew billingListActivityNew = (BillingListActivityNew) this.first;
                Intrinsics.checkNotNullParameter(billingListActivityNew, "this$0");
                try {
                    ArrayList itemList = billingListActivityNew.itemList;
                    if (itemList != null) {
                        count = itemList.size();
                    }
                    // If itemList was null, count is still null and checkNotNull throws; the catch
                    // below prints that instead of letting it escape.
                    Intrinsics.checkNotNull(count);
                    // Scrolling happens only with two or more items; with three items it scrolls
                    // to position 2, the last one.
                    if (count.intValue() > 1) {
                        ArrayList arrayList = billingListActivityNew.itemList;
                        if (arrayList != null) {
                            scrollPosition = arrayList.size() - 1;
                        }
                        recyclerView.smoothScrollToPosition(scrollPosition);
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 11:
                CaptureCallbackSet callbackSet = ((CameraControlHandler) this.first).callbackSet;
                CaptureListener captureListener = (CaptureListener) this.second;
                ((HashSet) callbackSet.callbacks).remove(captureListener);
                ((ArrayMap) callbackSet.executors).remove(captureListener);
                return;
            case 12:
                CameraControlHandler controlHandler = (CameraControlHandler) this.first;
                // The session update id is read now and passed to SessionUpdateResolver; the
                // resulting future's outcome is then forwarded to the completer held in second.
                ListenableFuture future = CallbackToFutureAdapter.getFuture(new SessionUpdateResolver(controlHandler, controlHandler.sessionUpdateId()));
                futures.FutureChains.propagate(future, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 13:
                CameraCallbacks cameraCallbacks = (CameraCallbacks) this.first;
                cameraCallbacks.getClass();
                HashSet hashSet = new HashSet();
                // Listeners that return true from onCaptureResult are only gathered during the
                // loop and removed afterwards, because removing from a HashSet while iterating it
                // would throw ConcurrentModificationException.
                for (CaptureResultListener listener : (HashSet<CaptureResultListener>) cameraCallbacks.listeners) {
                    if (listener.onCaptureResult((TotalCaptureResult) this.second)) {
                        hashSet.add(listener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    ((HashSet) cameraCallbacks.listeners).removeAll(hashSet);
                    return;
                }
                return;
            case 14:
                SessionTracker sessionTracker = (SessionTracker) this.first;
                TrackedUseCase target = sessionTracker.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.second;
                // Without a tracked target the completer gets false; otherwise it gets whether the
                // state tracks the target's id.
                if (target == null) {
                    completer.set(Boolean.FALSE);
                    return;
                }
                completer.set(sessionTracker.state.isTracked(SessionTracker.idOf(target)));
                return;
            case 15:
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // The Surface is released before the SurfaceTexture it was built on.
                surface.release();
                surfaceTexture.release();
                return;
            case 16:
                SessionTracker sessionTracker2 = (SessionTracker) this.first;
                sessionTracker2.getClass();
                String useCaseId = (String) this.second;
                sessionTracker2.debugLog("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap entries = (LinkedHashMap) sessionTracker2.state.entries;
                // An id with no entry is skipped, but refresh() below still runs.
                if (entries.containsKey(useCaseId)) {
                    UseCaseEntry entry = (UseCaseEntry) entries.get(useCaseId);
                    entry.active = false;
                    // An inactive entry is dropped only when it is no longer attached; an attached
                    // entry stays with active set to false.
                    if (!entry.attached) {
                        entries.remove(useCaseId);
                    }
                }
                sessionTracker2.refresh();
                return;
            case 17:
                MainActivity mainActivity = (MainActivity) this.second;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                String deepLink = (String) this.first;
                // A null deep link, or any string not matched below, does nothing.
                if (deepLink != null) {
                    switch (deepLink) {
                        case "DL_TEXT_SCRIPT":
                            mainActivity.openTextScript();
                            return;
                        case "DL_VOICE_SCRIPT":
                            mainActivity.openVoiceScript();
                            return;
                        case "DL_MORE_PAGE":
                            // Both navigation deep links navigate first, then log an ad event and
                            // a tracking event under their own names.
                            mainnav.MainNavController.of(mainActivity).navigate(R.id.moreFragment, null);
                            AdLog.logEvent(mainActivity, "DASHBOARD_MORE");
                            mainActivity.trackEvent("MORE_PAGE_", "DEFAULT");
                            return;
                        case "DL_AI_SCRIPT":
                            mainnav.MainNavController.of(mainActivity).navigate(R.id.AIScriptFragment, null);
                            AdLog.logEvent(mainActivity, "DASHBOARD_AI_SCRIPT");
                            mainActivity.trackEvent("Dashboard", "aiscriptgenrat");
                            return;
                        default:
                            break;
                    }
                    return;
                }
                return;
            case 18:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.first;
                ListenableFuture listenableFuture = (ListenableFuture) this.second;
                List list = (List) callbackDispatcher.delegate;
                // Removes the future from the dispatcher's delegate list, so that list no longer
                // includes it.
                list.remove(listenableFuture);
                return;
            case 19:
                com.bumptech.glide.manager.r_2 glideManager = (com.bumptech.glide.manager.r_2) this.first;
                // getClass() makes a null first argument throw before anything is handed to the
                // sink.
                glideManager.getClass();
                ((ResultSink) this.second).accept(glideManager);
                return;
            case 20:
                PendingRequest pendingRequest = (PendingRequest) this.first;
                // Same null check as the previous case: a null request throws before accept() is
                // reached.
                pendingRequest.getClass();
                ((ResultSink) this.second).accept(pendingRequest);
                return;
            case 21:
                RequestHandler requestHandler = (RequestHandler) this.first;
                WorkItem workItem = (WorkItem) this.second;
                requestHandler.handle(workItem);
                return;
            case 22:
                ReleasableResource primaryResource = (ReleasableResource) this.first;
                ReleasableResource secondaryResource = (ReleasableResource) this.second;
                // The primary resource is always released; the secondary one is released only when
                // it is non-null.
                primaryResource.release();
                if (secondaryResource != null) {
                    secondaryResource.release();
                    return;
                }
                return;
            case 23:
                ResultCallback resultCallback = (ResultCallback) this.second;
                ResultForwarder resultForwarder = (ResultForwarder) this.first;
                resultForwarder.getClass();
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The forwarder's current source value goes to onSuccess; the two catch
                    // branches send an ExecutionException or InterruptedException to onFailure.
                    resultCallback.onSuccess(resultForwarder.source.value);
                    return;
                } catch (ExecutionException executionException) {
                    resultCallback.onFailure(executionException);
                    return;
                } catch (InterruptedException interruptedException) {
                    resultCallback.onFailure(interruptedException);
                    return;
                }
            case 24:
                SurfaceHandle surfaceHandle = (SurfaceHandle) this.first;
                String stackTrace = (String) this.second;
                surfaceHandle.getClass();
                try {
                    // get() blocks until the termination future finishes; on success the shared
                    // used count goes down by one and is logged with the unchanged total, for
                    // example 3 in use and 5 total becoming 2 of 5.
                    surfaceHandle.terminationFuture.get();
                    surfaceHandle.logCounts(SurfaceHandle.USED_COUNT.decrementAndGet(), SurfaceHandle.TOTAL_COUNT.get(), "Surface terminated");
                    return;
                } catch (Exception exception) {
                    // The stack trace passed in as second is logged here to show where the surface
                    // came from.
                    AppLog.warn("DeferrableSurface", "Unexpected surface termination for " + surfaceHandle + "\nStack Trace:\n" + stackTrace);
                    // The closed flag and use count are read under the surface's lock so that they
                    // form one snapshot for the message; the thrown IllegalArgumentException keeps
                    // the original exception as its cause.
                    synchronized (surfaceHandle.lock) {
                        Boolean closed = surfaceHandle.closed;
                        int useCount = surfaceHandle.useCount;
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{surfaceHandle, closed, useCount}), exception);
                    }
                }
            case 25:
                LiveValueSource liveValueSource = (LiveValueSource) this.first;
                // Detaches the observer in second from the source's live data; its later value
                // changes no longer reach it.
                liveValueSource.liveData.removeObserver((ActiveObserver) this.second);
                return;
            case 26:
                LiveValueSource valueSource = (LiveValueSource) this.first;
                ObservedValue observedValue = (ObservedValue) valueSource.liveData.getValue();
                CallbackToFutureAdapter.Completer completer2 = (CallbackToFutureAdapter.Completer) this.second;
                // Live data that has never held a value gives null here, and the completer fails
                // with IllegalStateException instead of completing with null.
                if (observedValue == null) {
                    completer2.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    completer2.set(observedValue.value);
                    return;
                }
            case 27:
                ActiveObserver activeObserver = (ActiveObserver) this.first;
                // The value is delivered only while the observer's active flag is set, so a value
                // posted just before deactivation is dropped.
                if (activeObserver.active.get()) {
                    ObservedValue newValue = (ObservedValue) this.second;
                    // getClass() makes a null value throw instead of passing on a null unwrapped
                    // value.
                    newValue.getClass();
                    activeObserver.observer.onValue(newValue.value);
                    return;
                }
                return;
            case 28:
                FontResultCallback fontCallback = (FontResultCallback) this.first;
                // Hands the retrieved Typeface to the callback as is.
                fontCallback.onFontRetrieved((Typeface) this.second);
                return;
            default:
                ChatFragment chatFragment = (ChatFragment) this.first;
                ChatGPTResponce chatGPTResponce = (ChatGPTResponce) this.second;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                Intrinsics.checkNotNullParameter(chatGPTResponce, "$it");
                ChatFragmentBinding binding = chatFragment.binding;
                TextView inputText;
                // The input field is cleared whenever the binding and its inputText exist,
                // whatever the response status.
                if (!(binding == null || (inputText = binding.inputText) == null)) {
                    inputText.setText("");
                }
                Context context = chatFragment.context;
                if (context != null) {
                    KeyboardHelper.hideKeyboard(context, chatFragment.getView());
                }
                // The chat is refreshed here for every response and again below after a successful
                // reply has been stored.
                chatFragment.refreshChat();
                // Only a status equal to the string "200" updates the messages and views; for any
                // other status the progress view and action button are left as they are.
                if (Intrinsics.areEqual(chatGPTResponce.getStatus(), "200")) {
                    String logLine = ErrorLogger.join("ChatFragment.writeAnswer dfasjhlksjdlfshk ", chatGPTResponce.getAnswer());
                    PrintStream printStream = System.out;
                    printStream.println(logLine);
                    ArrayList<ChatMessage> messages = chatFragment.messages;
                    // With more than one message the reply overwrites index 1; with zero or one
                    // message it is appended. For example, two messages become two with the second
                    // replaced, and one message becomes two.
                    if (messages.size() > 1) {
                        messages.set(1, new ChatMessage(chatGPTResponce.getAnswer(), false));
                    } else {
                        messages.add(new ChatMessage(chatGPTResponce.getAnswer(), false));
                    }
                    chatFragment.refreshChat();
                    ChatAdapter chatAdapter = chatFragment.adapter;
                    if (chatAdapter != null) {
                        // The adapter gets its own copy of the list, so later changes to the
                        // fragment's messages do not reach it until the next copy is made.
                        chatAdapter.messages = new ArrayList<>(messages);
                        chatAdapter.notifyDataSetChanged();
                    }
                    ChatFragmentBinding binding2 = chatFragment.binding;
                    View progressView = binding2 != null ? binding2.progressView : null;
                    if (progressView != null) {
                        // The progress view is hidden and the action button shown.
                        progressView.setVisibility(View.GONE);
                    }
                    ChatFragmentBinding binding3 = chatFragment.binding;
                    if (binding3 != null) {
                        materialButton = binding3.actionButton;
                    }
                    // The button is shown only if the binding and its actionButton exist;
                    // otherwise the method just returns.
                    if (materialButton != null) {
                        materialButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
