/*
 * A Runnable whose run() carries out one small action on target, chosen by kind; each kind casts
 * target to the type it expects. The actions include thread-priority runs, detaching camera
 * surface edges, Lottie result delivery, recorder and audio-source steps, splash-screen launch
 * logic, process lifecycle events, emoji font metadata loading and camera session updates. The two
 * typed constructors fix kind at 10 or 25. Kinds 25 and above go through a nested switch, and any
 * unmatched kind releases a ProcessorState's resource.
 */
package app.concurrent;

import surfaceprocessing.SurfaceEdge;
import surfaceprocessing.ProcessingNode;

import app.anim.ResultListener;
import app.anim.ResultTask;
import app.anim.TaskResult;
import app.animlog.AnimLog;

import app.audio.AudioSourceHolder;

import app.dispatch.PreviewSurfaceCallback;
import app.dispatch.OutputMap;
import app.dispatch.ReleaseTracker;

import app.dispatch.AudioSourceCallback;
import app.dispatch.RecorderController;
import app.dispatch.RecordingFinalizer;
import app.dispatch.RecordingHandle;

import app.support.Checks;

import app.ads.banner.PromptHandler;

import android.content.Context;
import android.graphics.Typeface;

import androidx.activity.ComponentActivity;


import app.core.ProductRequest;
import app.emoji.EmojiLoadCallback;
import app.emoji.FontRequestLoader;
import app.emoji.MetadataParser;
import app.emojidata.EmojiMetadataStore;
import app.fonts.FontEntry;
import app.processing.ProcessingUtils;
import app.processing.ProcessorState;
import app.quirks.QuirkRegistry;
import app.quirks.StreamingQuirk;
import app.recording.ActiveCapture;
import app.trace.TraceSection;
import app.typeface.TypefaceFactory;
import com.app.teleprompter.ui.activities.SplashActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.firebase.installations.FirebaseInstallations;

import engine.app.fcm.GCMPreferences;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledFuture;

import app.ads.ComponentHolder;

import app.camera.StateOrdinals;
import app.camera.SessionHolder;
import app.camera.StateObserver;

import app.capture.AppLog;
import app.capture.PendingAction;

import app.deferred.DeferredConfig;
import app.deferred.DeferredRunner;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that run()'s case for this kind casts to, or run() throws
     * ClassCastException.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 10; flag is not stored.
     */
    public TaskDispatcher(ProductRequest request, boolean flag) {
        this.kind = 10;
        this.target = request;
    }

    /**
     * Fixes kind 25; config is not stored, so run() only calls execute() on the runner.
     */
    public TaskDispatcher(DeferredRunner runner, DeferredConfig config) {
        this.kind = 25;
        this.target = runner;
    }

    /**
     * Loads emoji font metadata for the loader in target and reports it to the loader's callback.
     * The callback is read under loader.lock each time, so the work is skipped, or the result
     * dropped, when it is null. Any failure goes to onFailed, including a result code other than
     * 0. cleanUp() runs after either outcome.
     */
    private final void loadEmojiMetadata() {
        FontRequestLoader loader = (FontRequestLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontEntry font = loader.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // For example, a resultCode of 1 throws "fetchFonts result is not OK. (1)", and the
            // outer catch passes it to onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadataStore metadata;
            try {
                // Two trace sections are opened, and each path closes both: on success at the two
                // plain end() calls, and on a throw at the matching catch blocks before
                // rethrowing.
                TraceSection.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                PromptHandler helper = loader.fontHelper;
                Context context = loader.context;
                helper.getClass();
                FontEntry[] fonts = {font};
                Typeface typeface = TypefaceFactory.IMPL.createFromFonts(context, fonts, 0);
                MappedByteBuffer buffer = EmojiLoadCallback.mapFont(loader.context, font.uri);
                // A null buffer or typeface becomes a failure delivered through onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    TraceSection.begin("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadataStore(typeface, MetadataParser.parse(buffer));
                } catch (Throwable inner) {
                    TraceSection.end();
                    throw inner;
                }
                TraceSection.end();
            } catch (Throwable outer) {
                TraceSection.end();
                throw outer;
            }
            TraceSection.end();
            // The callback is read again under the lock because it can change while the font
            // loads.
            synchronized (loader.lock) {
                EmojiLoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            // Exceptions from onLoaded or from cleanUp() are also caught below and reported through
            // onFailed.
            loader.cleanUp();
        } catch (Throwable failure) {
            synchronized (loader.lock) {
                EmojiLoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(failure);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        // Holds the boxed first-time answer for case 13; it stays null when preferences is null,
        // and checkNotNull then throws.
        Boolean flag = null;
        switch (this.kind) {
            case 0:
                // Sets the current thread's priority to -16 (lower numbers mean higher priority on
                // Android) before running target; the new priority stays on the thread afterwards.
                android.os.Process.setThreadPriority(-16);
                ((Runnable) this.target).run();
                return;
            case 1:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 2:
                ((ProcessingNode) this.target).close();
                return;
            case 3:
                ReleaseTracker tracker = (ReleaseTracker) this.target;
                // The flag is set before checkRelease() so that the check sees the request.
                tracker.releaseRequested = true;
                tracker.checkRelease();
                return;
            case 4:
                // The OutputMap comes from the holder's third field; when it is null there is
                // nothing to detach.
                OutputMap outputs = (OutputMap) ((ComponentHolder)this.target).third;
                if (outputs != null) {
                    Iterator it = outputs.values().iterator();
                    while (it.hasNext()) {
                        SurfaceEdge output = (SurfaceEdge)it.next();
                        output.getClass();
                        // checkMainThread throws off the main thread, so case 4 must be run on the
                        // main thread.
                        androidx.camera.core.impl.utils.Threads.checkMainThread();
                        output.detach();
                        output.detached = true;
                    }
                }
                return;
            case 5:
                ResultTask task = (ResultTask) this.target;
                // A null result delivers nothing; a non-null value goes only to success listeners,
                // and otherwise result.exception goes to failure listeners.
                TaskResult result = task.result;
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (task) {
                            // Iterating a copy lets a listener add or remove listeners during its
                            // callback without a ConcurrentModificationException; the lock on task
                            // is held throughout.
                            for (Object item : new ArrayList(task.successListeners)) {
                                ((ResultListener) item).onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable error = result.exception;
                    synchronized (task) {
                        ArrayList listeners = new ArrayList(task.failureListeners);
                        // With no failure listeners, the error is logged as a warning instead of
                        // being lost.
                        if (listeners.isEmpty()) {
                            AnimLog.warning("Lottie encountered an error but no failure listener was added:", error);
                        } else {
                            Iterator it2 = listeners.iterator();
                            while (it2.hasNext()) {
                                ((ResultListener) it2.next()).onResult(error);
                            }
                        }
                    }
                    return;
                }
                return;
            case 6:
                AppLog.warn("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                // The recording is finalized after the timeout only when StreamingQuirk is
                // registered; otherwise nothing happens beyond the warning.
                Object quirk = QuirkRegistry.INSTANCE.find(StreamingQuirk.class);
                ActiveCapture capture = (ActiveCapture)this.target;
                if (quirk != null) {
                    RecordingFinalizer.finalizeRecording(capture);
                    return;
                }
                return;
            case 7:
                ((RecorderController) this.target).update();
                return;
            case 8:
                ((RecordingHandle) this.target).completer.b(null);
                return;
            case 9:
                AudioSourceHolder audioSourceHolder = (AudioSourceHolder) this.target;
                // Ordinal 1 moves the holder to state 1 and then stops the source; ordinal 2 only
                // logs the no-op message; any other ordinal does nothing.
                int state = StateOrdinals.ordinalOf(audioSourceHolder.state);
                if (state == 1) {
                    audioSourceHolder.setState(1);
                    audioSourceHolder.stopSource();
                    return;
                } else if (state != 2) {
                    return;
                } else {
                    AppLog.debug("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                    return;
                }
            case 10:
                ((ProductRequest) this.target).getClass();
                return;
            case 11:
                AudioSourceHolder audioSourceHolder2 = ((AudioSourceCallback) this.target).audioSource;
                // releasePending is set in every case, but release() runs now only when state
                // equals 2.
                audioSourceHolder2.releasePending = true;
                if (audioSourceHolder2.state == 2) {
                    audioSourceHolder2.release();
                    return;
                }
                return;
            case 12:
                ((PreviewSurfaceCallback) this.target).handle();
                return;
            case 13:
                SplashActivity activity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GCMPreferences gCMPreferences = activity.preferences;
                Intrinsics.checkNotNull(gCMPreferences);
                // First-time users who have neither a loaded nor a finished banner get the button
                // change; non-first-time users in the same banner state go to launchApp() instead.
                if (gCMPreferences.isFirsttime() && !activity.bannerLoaded && !activity.bannerFinished) {
                    activity.setButtonVisibility("both ads and banner not loaded yet", true);
                }
                GCMPreferences gCMPreferences2 = activity.preferences;
                if (gCMPreferences2 != null) {
                    // isFirsttime is read again through a null check, so a null preferences
                    // reaches checkNotNull(flag) below and throws there.
                    flag = gCMPreferences2.isFirsttime();
                }
                Intrinsics.checkNotNull(flag);
                if (!flag && !activity.bannerLoaded && !activity.bannerFinished) {
                    activity.launchApp();
                    return;
                }
                return;
            case 14:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 15:
                PendingRunnable runnableHolder = (PendingRunnable) this.target;
                Runnable runnable = runnableHolder.runnable;
                if (runnable != null) {
                    runnable.run();
                    // runnable is cleared only after it returns normally; if it throws, it stays
                    // set and runs again on the next dispatch.
                    runnableHolder.runnable = null;
                    return;
                }
                return;
            case 16:
                FullyDrawnGate.reportIfDone((FullyDrawnGate) this.target);
                return;
            case 17:
                loadEmojiMetadata();
                return;
            case 18:
                ProcessLifecycleTracker owner = (ProcessLifecycleTracker) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Example: resumedCount 0 and startedCount 1 send only ON_PAUSE; when both are 0,
                // ON_PAUSE and then ON_STOP are sent.
                int resumedCount = owner.resumedCount;
                androidx.lifecycle.LifecycleRegistry registry = owner.registry;
                // ON_PAUSE must go out before ON_STOP. The stop step also needs pauseSent, which the
                // pause step may have just set.
                if (resumedCount == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCount == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    // stopSent is set only after ON_STOP has been handled.
                    owner.stopSent = true;
                    return;
                }
                return;
            case 19:
                com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.a_2) this.target);
                return;
            case 20:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.target);
                return;
            case 21:
                com.applovin.exoplayer2.ui.d_2.b((com.applovin.exoplayer2.ui.d_2) this.target);
                return;
            case 22:
                ((WorkInitializer) this.target).ensureContextsScheduled();
                return;
            case 23:
                ((DefaultAnalyticsCollector) this.target).release();
                return;
            case 24:
                ((FirebaseInstallations) this.target).getId();
                return;
            default:
                // Kinds 25 and above are handled in this nested switch.
                switch (this.kind) {
                    case 25:
                        ((DeferredRunner) this.target).execute();
                        return;
                    case 26:
                        OneShotDispatch lifecycleHolder = (OneShotDispatch) this.target;
                        // Nothing happens once done is set. Otherwise the camera must be in state 7,
                        // or checkState fails.
                        if (lifecycleHolder.done) {
                            return;
                        }

                        Checks.checkState(((SessionHolder) lifecycleHolder.session).camera.state == 7, null);
                        // An active capture gets applyImmediate(true); otherwise
                        // applyDeferred(true) is used.
                        if (((SessionHolder) lifecycleHolder.session).isCaptureActive()) {
                            ((SessionHolder) lifecycleHolder.session).camera.applyImmediate(true);
                            return;
                        } else {
                            ((SessionHolder) lifecycleHolder.session).camera.applyDeferred(true);
                            return;
                        }
                    case 27:
                        // A LinkedHashSet iterates in insertion order, so observers are notified
                        // in the order they were added, each passed itself as the argument.
                        Iterator it3 = ((LinkedHashSet) this.target).iterator();
                        while (it3.hasNext()) {
                            StateObserver observer = (StateObserver)it3.next();
                            observer.getClass();
                            observer.notifyObserver(observer);
                        }
                        return;
                    case 28:
                        ((PendingAction) this.target).execute();
                        return;
                    default:
                        // Every kind not matched above, including negative values, ends here and
                        // casts target to ProcessorState.
                        ProcessingUtils.release(((ProcessorState) this.target).resource);
                        return;
                }
        }
    }
}
