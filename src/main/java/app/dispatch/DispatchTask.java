/*
 * Runs one of many actions chosen by an integer kind, casting the stored owner and event to the
 * types that kind expects. The actions include wiring preview outputs and textures to a GL texture
 * manager and forwarding encoder, audio-source and session events. Others remove registered
 * callbacks, tear down an audio source or set up a video trimmer screen. A creator must pair each
 * kind with owners and events of the right types, then hand the task to an executor or handler.
 * Some kinds post further work of their own: kind 3 posts a TaskDispatcher of kind 6, and kind 18
 * posts a DispatchTask of kind 19 on the recorder's executor.
 */
package app.dispatch;

import app.recorder.AudioStream;
import app.recorder.EncoderListener;
import app.recorder.EncoderSource;
import app.recorder.Output;
import app.recorder.OutputItem;
import app.recorder.Recorder;
import app.recorder.SourceCallback;
import app.recorder.SurfaceSink;

import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.video.internal.audio.AudioSourceAccessException;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gowtham.library.ui.ActVideoTrimmer;

import app.concurrent.SequentialExecutor;
import app.concurrent.TaskDispatcher;
import app.concurrent.HandlerExecutor;
import app.async.MultiAdapter;
import app.media.bridge.TaggedConsumer;
import app.ads.TaggedDispatcher;
import app.util.AppLog;
import app.util.SurfaceResult;
import app.util.TextureListener;
import app.session.SessionCallback;
import app.session.SessionConfig;
import app.session.TrackedSession;
import app.session.TrackedSessionImpl;
import app.consumer.ResultConsumer;
import app.core.ProductRequest;
import app.event.SessionEvent;
import app.audio.AudioSourceHolder;
import app.error.StateOrdinals;
import app.internal.RecorderStateNames;
import app.debug.DebugLog;
import app.frame.FrameOptionKey;
import app.frame.FrameOptions;
import app.transition.CrossFadeFactory;
import app.transition.TransitionOptions;
import app.trimmer.listener.PlayerStateListener;
import app.trimmer.listener.TrimClickListener;
import app.trimmer.listener.TrimRangeListener;
import app.view.TextureViewHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The three fields are final and run() only reads them, so running the same task twice repeats its
 * side effects, such as the textureCount increment in kind 1.
 */
public final class DispatchTask implements Runnable {

    /** The object the task acts on. */
    public final Object owner;

    /** The value handed to the owner. */
    public final Object event;

    /** Selects the action run by {@link #run()}. */
    public final int kind;

    /**
     * Creates a task that hands a {@link SurfaceResult} for the given output to the consumer
     * held by the reference.
     */
    public DispatchTask(SurfaceOutputImpl output, AtomicReference consumer) {

        // This constructor always builds a kind 2 task, which is the only case that reads an
        // AtomicReference from owner and a SurfaceOutputImpl from event.
        this.kind = 2;

        // The arguments are stored crosswise to their parameter order: the output becomes event
        // and the reference becomes owner, which is how case 2 reads them back.
        this.event = output;
        this.owner = consumer;
    }

    /** Creates a task of the given kind. */
    public DispatchTask(Object owner, Object event, int kind) {

        // Nothing checks kind against the types of owner and event here, so a mismatched pair
        // surfaces only later, as a ClassCastException inside run().
        this.kind = kind;

        this.owner = owner;
        this.event = event;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {

        // Kinds 0 to 27 each have a case; every other value, negative ones included, falls through
        // to the default branch.
        switch (kind) {

            case 0: {
                PreviewController controller = (PreviewController) this.owner;

                SurfaceOutputImpl output = (SurfaceOutputImpl) this.event;

                HandlerExecutor handler = controller.glExecutor;

                TaggedConsumer tagger = new TaggedConsumer(controller, output, 1);

                boolean ended;

                // Writing handler and consumer and reading closed inside one block on output.lock
                // keeps those three values consistent with any other code that holds the same
                // lock.
                synchronized (output.lock) {
                    output.handler = handler;
                    output.consumer = tagger;
                    ended = output.closed;
                }

                // An output closed before the callbacks were set is completed right away.
                if (ended) {
                    output.complete();
                }

                Surface surface = output.surface;

                TextureManager manager = controller.textureManager;

                // Both calls come before the surfaces map is touched; case 1 uses the same order
                // before reading textureId.
                manager.setActive(true);
                manager.init();

                // Only set when absent to avoid overriding.
                HashMap surfaceHashMap = manager.surfaces;

                if (!surfaceHashMap.containsKey(surface)) {
                    surfaceHashMap.put(surface, TextureManager.PENDING);
                }

                // Track the output-surface pair.
                controller.surfaceMap.put(output, surface);
                break;
            }

            case 1: {
                PreviewController controller = (PreviewController) this.owner;

                // The counter goes up before the texture is created, so it is already incremented
                // if any later step in this case throws.
                controller.textureCount++;

                TextureManager manager = controller.textureManager;

                manager.setActive(true);
                manager.init();

                int textureId = manager.textureId;

                // The texture is built on the id that the manager holds after init(), so it shares
                // the manager's GL texture.
                SurfaceTexture texture = new SurfaceTexture(textureId);

                TextureListener listener = (TextureListener) this.event;

                int width = listener.view.getWidth();
                int height = listener.view.getHeight();

                // The buffers take the view's size at the moment the task runs, for example 1080
                // by 1920 for a view of that size; a view that has not been laid out yet reports 0
                // by 0.
                texture.setDefaultBufferSize(width, height);

                Surface surface = new Surface(texture);

                // Releases the texture and surface once they are no longer used.
                TextureReleaseCallback callback = new TextureReleaseCallback(controller, texture, surface);

                // The listener gets the new surface together with the GL executor and the callback
                // that frees both the texture and the surface.
                listener.bindSurface(surface, controller.glExecutor, callback);

                // New frames on this texture are reported to the controller through glHandler.
                texture.setOnFrameAvailableListener(controller, controller.glHandler);
                break;
            }

            case 2: {
                SurfaceOutputImpl output = (SurfaceOutputImpl) this.event;

                // The consumer is looked up when the task runs, not when it is built, so whichever
                // consumer the reference holds at that moment receives the result.
                AtomicReference consumer = (AtomicReference) this.owner;

                ((ResultConsumer) consumer.get()).accept(new SurfaceResult(output));
                break;
            }

            case 3: {
                ExecutorHolder holder = (ExecutorHolder) this.owner;

                SequentialExecutor executor = holder.executor;

                EncoderSource task = (EncoderSource) this.event;

                // No encoder work happens in this task itself; the source is wrapped as a
                // TaskDispatcher of kind 6 and queued on the holder's SequentialExecutor, behind
                // anything already posted there.
                executor.execute(new TaskDispatcher(task, 6));
                break;
            }

            case 4: {
                DispatchHolder holder = (DispatchHolder) this.owner;

                holder.callback.accept((DispatchEvent) this.event);
                break;
            }

            case 5: {
                RecordingSession session = (RecordingSession) this.owner;

                SessionConfig config = (SessionConfig) this.event;

                // Only finish the active recording.
                if (config == session.config) {
                    // The comparison is by identity, so a task carrying the config of an earlier
                    // recording that has since been replaced does nothing and cannot end the newer
                    // one.
                    session.finishRecording();
                }
                break;
            }

            case 6: {
                RegisteredSession session = (RegisteredSession) this.owner;

                TrackedSession tracked = (TrackedSession) this.event;

                TrackedSessionImpl trackedImpl = (TrackedSessionImpl) tracked;

                // The session is dropped both from the owner's sessions and from the tracked
                // session's listeners, so it neither stays registered nor keeps receiving events.
                trackedImpl.owner.sessions.remove(session);

                trackedImpl.listeners.remove(session);
                break;
            }

            case 7: {
                SurfaceProvider provider = (SurfaceProvider) this.owner;

                provider.listener.onSurface((Surface) this.event);
                break;
            }

            case 8: {
                ProductRequest request = (ProductRequest) this.owner;

                Throwable throwable = (Throwable) this.event;

                String log = "Error occurred after audio source started.";
                // Every throwable is logged under the "Recorder" tag; only an
                // AudioSourceAccessException is also passed on to the request's errorConsumer.
                AppLog.error("Recorder", log, throwable);

                if (throwable instanceof AudioSourceAccessException) {
                    ((ResultConsumer) request.errorConsumer).accept(throwable);
                }

                break;
            }

            case 9: {
                AudioSourceHolder holder = (AudioSourceHolder) this.owner;

                // Ordinals 0 and 1 allow the stream to change, 2 raises an AssertionError, and any
                // other value, including 3 set by kind 10's teardown, leaves the holder untouched.
                int state = StateOrdinals.stateOf(holder.state);

                if (state != 0 && state != 1) {
                    if (state == 2) {
                        throw new AssertionError("AudioSource is released");
                    }
                } else {
                    AudioStream current = holder.stream;

                    AudioStream stream = (AudioStream) this.event;

                    // Replace the stream.
                    if (current != stream) {
                        // Because the check is by identity, posting the same stream again does not
                        // call setStream a second time.
                        holder.setStream(stream);
                    }
                }
                break;
            }

            case 10: {
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.event;

                AudioSourceHolder holder = (AudioSourceHolder) this.owner;

                try {
                    // The teardown order is fixed: detach the stream, release audioRecord, release
                    // the encoder, run cleanup, then mark the holder with state 3.
                    int state = StateOrdinals.stateOf(holder.state);

                    if (state == 0 || state == 1) {
                        holder.setStream(null);
                        holder.audioRecord.release();
                        holder.encoder.release();

                        holder.cleanup();

                        holder.setState(3);
                    }

                    // The future completes with null even when the state was neither 0 nor 1, so
                    // callers waiting on an already released source are not left hanging; any
                    // throwable from the teardown fails the future instead.
                    completer.set(null);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                break;
            }

            case 11: {
                AudioSourceHolder holder = (AudioSourceHolder) this.owner;

                // The rate is read when the task runs and copied unchanged into the volume field
                // of the request's controller.
                double rate = holder.rate;

                ProductRequest request = (ProductRequest) this.event;

                ((ExecutorHolder) request.controller).volume = rate;
                break;
            }

            case 12: {
                Recorder recorder = (Recorder) this.owner;

                // Removing the completer here means the recorder no longer holds it among its
                // pending completers.
                recorder.pendingCompleters.remove((CallbackToFutureAdapter.Completer) this.event);
                break;
            }

            case 13: {
                Recorder recorder = (Recorder) this.owner;

                SourceCallback callback = (SourceCallback) this.event;

                recorder.sourceCallbacks.remove(callback);
                break;
            }

            case 14: {
                // Only the entry's key is used, as the callback; the entry's value is ignored.
                Map.Entry entry = (Map.Entry) this.owner;

                ((SessionCallback) entry.getKey()).onEvent((SessionEvent) this.event);
                break;
            }

            case 15: {
                SessionCallback callback = (SessionCallback) this.owner;

                callback.onEvent((SessionEvent) this.event);
                break;
            }

            case 16: {
                Map callbacks = ((AudioStream) this.owner).callbacks;

                SessionCallback callback = (SessionCallback) this.event;

                callbacks.remove(callback);
                break;
            }

            case 17: {
                EncoderListener listener = (EncoderListener) this.owner;

                Recorder recorder = listener.recorder;

                // Ordinals 0, 7 and 8 ignore the codec error, 1 to 6 record it as error 1 with the
                // codec's message and the exception as cause, and any other ordinal throws an
                // IllegalStateException naming the state.
                int state = StateOrdinals.stateOf(recorder.state);

                switch (state) {

                    case 0:
                    case 7:
                    case 8:
                        // Do nothing.
                        break;

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        MediaCodec.CodecException codecError = (MediaCodec.CodecException) this.event;

                        recorder.setError(1, codecError.getMessage(), codecError);
                        break;
                    }

                    default:
                        throw new IllegalStateException("Unknown state: ".concat(RecorderStateNames.stateName(recorder.state)));
                }
                break;
            }

            case 18: {
                EncoderListener listener = (EncoderListener) this.owner;

                MediaFormat format = (MediaFormat) this.event;

                // Once the listener has been reset, later format changes are logged and dropped,
                // and the method returns before the state is checked at all.
                if (listener.reset) {
                    AppLog.verbose(listener.recorder.tag, "Receives onOutputFormatChanged after codec is reset.");

                    return;
                }

                Recorder recorder2 = listener.recorder;

                int state = StateOrdinals.stateOf(recorder2.state);

                switch (state) {

                    case 0:
                    case 7:
                    case 8:
                        // No-op.
                        break;

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        // Hand the new format to the output on its executor.
                        Output output;
                        Executor executor;
                        // Output and executor are read together under recorder.lock so they come
                        // from the same moment; the post itself happens after the lock is
                        // released.
                        synchronized (listener.recorder.lock) {
                            Recorder recorder = listener.recorder;
                            output = recorder.output;
                            executor = recorder.executor;
                        }
                        try {
                            // The format goes on as a kind 19 task with the output as owner; if
                            // the executor rejects it, for example after shutdown, the error is
                            // logged and this format change is not delivered.
                            executor.execute(new DispatchTask(output, format, 19));
                        } catch (RejectedExecutionException e) {
                            AppLog.error(listener.recorder.tag, "Unable to post to the supplied executor.", e);
                        }
                        break;
                    }

                    default:
                        throw new IllegalStateException("Unknown state: ".concat(RecorderStateNames.stateName(listener.recorder.state)));
                }

                break;
            }

            case 19: {
                MediaFormat mediaFormat = (MediaFormat) this.event;

                // Kind 19 wraps the format in a MultiAdapter of kind 6 before handing it to the
                // output.
                MultiAdapter adapter = new MultiAdapter(mediaFormat, 6);

                Output output = (Output) this.owner;

                output.submit(adapter);
                break;
            }

            case 20: {
                Output output = (Output) this.owner;

                OutputItem item = (OutputItem) this.event;

                output.enqueue(item);
                break;
            }

            case 21: {
                SurfaceSink sink = (SurfaceSink) this.owner;

                Surface surface = (Surface) this.event;

                sink.attach(surface);
                break;
            }

            case 22: {
                TaggedDispatcher dispatcher = (TaggedDispatcher) this.owner;

                app.camera.SurfaceRequest request = (app.camera.SurfaceRequest) this.event;

                dispatcher.onSurfaceRequested(request);
                break;
            }

            case 23: {
                TextureViewHolder holder = (TextureViewHolder) this.owner;

                TextureListener listener = (TextureListener) this.event;

                // Forget the request only if it is still the current one.
                if (holder.listener != null && holder.listener == listener) {
                    // The listener is matched by identity, so a task for an older listener does
                    // not clear a newer one or its texture.
                    holder.listener = null;

                    holder.texture = null;
                }

                // Notify once and drop the listener.
                if (holder.pendingRelease != null) {
                    // This step runs whether or not the listener matched above, and clearing the
                    // field afterwards keeps the same pending release from being called twice.
                    holder.pendingRelease.release();

                    holder.pendingRelease = null;
                }

                break;
            }

            case 24: {
                ActVideoTrimmer trimmer = (ActVideoTrimmer) this.owner;

                Uri uri = (Uri) this.event;

                DebugLog.print("VideoUri:: " + uri);

                DebugLog.print("VideoPath:: " + trimmer.r);

                trimmer.H.setVisibility(View.GONE);

                Uri videoUri = trimmer.r;

                // Duration in seconds; 0 when it cannot be read.
                long duration = 0;

                // Failures while reading the duration are printed, not thrown, so the screen is
                // still set up with a duration of 0.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {

                    retriever.setDataSource(trimmer, videoUri);

                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                    // A missing duration key makes extractMetadata return null, and parseLong then
                    // throws NumberFormatException, which the catch below absorbs.
                    long durationMillis = Long.parseLong(time);

                    // Integer division truncates, so a duration of 65432 ms becomes 65 seconds.
                    duration = durationMillis / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Released whether or not the duration could be read.
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                trimmer.p = duration;
                trimmer.e.setOnClickListener(new TrimClickListener(trimmer, 2));
                trimmer.h.setOnClickListener(new TrimClickListener(trimmer, 3));
                // This line sits outside every try block, so a null video surface view throws a
                // NullPointerException out of run() and stops the rest of this case.
                Objects.requireNonNull(trimmer.c.getVideoSurfaceView()).setOnClickListener(new TrimClickListener(trimmer, 4));

                try {
                    // Ordinals 1, 2 and 3 select modes 1 to 3 in O, and any other ordinal selects
                    // mode 0, which is the final else branch further down.
                    int cropType = StateOrdinals.stateOf(trimmer.I.a);

                    switch (cropType) {
                        case 1:
                            trimmer.O = 1;
                            break;
                        case 2:
                            trimmer.O = 2;
                            break;
                        case 3:
                            trimmer.O = 3;
                            break;
                        default:
                            trimmer.O = 0;
                            break;
                    }

                    // P and Q receive p before the mode 3 throw, so they hold the duration in
                    // every mode.
                    trimmer.P = trimmer.p;
                    trimmer.Q = trimmer.p;
                    if (trimmer.O == 3) {
                        // Mode 3 always fails here with a NullPointerException; it is printed
                        // below and the set-up goes on.
                        throw new NullPointerException();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    DefaultDataSource.Factory factory = new DefaultDataSource.Factory(trimmer);

                    ProgressiveMediaSource msrc = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(trimmer.r));

                    trimmer.d.addMediaSource(msrc);
                    trimmer.d.prepare();
                    trimmer.d.setPlayWhenReady(true);
                    trimmer.d.addListener(new PlayerStateListener(trimmer));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Thumbnails are taken at multiples of an eighth of the duration.
                    long frameTime = trimmer.p / 8;
                    // The thumbnails load from a File built from the string form of r.
                    String path = trimmer.r.toString();
                    File destPath = new File(path);

                    ImageView[] imageViewArr = trimmer.n;

                    int frame = 1;
                    for (int i = 0; i < imageViewArr.length; i++) {
                        // Example: with p = 40, frameTime is 5, so frame 1 gives 5000 and frame 2
                        // gives 10000.
                        long timeMillis = frame * frameTime * 1000;

                        // The option value is timeMillis * 1000, so 5000 becomes 5,000,000.
                        FrameOptions frameOption = (FrameOptions) new FrameOptions().set(FrameOptionKey.TIME, timeMillis * 1000);

                        RequestManager requestManager = Glide.get(trimmer).getRequestManagerRetriever().get(trimmer);
                        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class).load(destPath).apply(frameOption);
                        TransitionOptions transitionOption = new TransitionOptions();

                        CrossFadeFactory crossFade = new CrossFadeFactory();
                        // Each thumbnail fades in with a 300 cross-fade, set on a fresh factory
                        // for every image view.
                        crossFade.duration = 300;

                        transitionOption.factory = crossFade;
                        requestBuilder.transition(transitionOption.toGlide()).into(imageViewArr[i]);

                        // frame only grows while it is below p; with p = 5, frameTime is 0, so
                        // every thumbnail is taken at time 0, and with p = 0 frame stays at 1.
                        if (frame < trimmer.p) {
                            frame++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trimmer.x.setVisibility(View.VISIBLE);
                trimmer.s.setVisibility(View.VISIBLE);
                trimmer.t.setVisibility(View.VISIBLE);
                trimmer.C.e = trimmer.C.g = trimmer.p;
                trimmer.C.a();
                trimmer.x.f = trimmer.x.i = trimmer.p;
                trimmer.x.b();
                trimmer.x.g = trimmer.x.k = trimmer.p;
                trimmer.x.b();

                // Every mode except 3 sets z to p; mode 3 zeroes the k, g and m values of x and
                // sets z to 0.
                if (trimmer.O == 1) {
                    trimmer.x.n = trimmer.P;
                    trimmer.x.b();
                    trimmer.z = trimmer.p;
                } else if (trimmer.O == 2) {
                    float gap = trimmer.Q;
                    trimmer.x.k = gap;
                    trimmer.x.g = gap;
                    trimmer.x.m = gap;
                    trimmer.x.b();
                    trimmer.z = trimmer.p;
                } else if (trimmer.O == 3) {
                    float gap = 0L;
                    trimmer.x.k = gap;
                    trimmer.x.g = gap;
                    trimmer.x.m = gap;
                    trimmer.x.b();
                    trimmer.z = 0;
                } else {
                    // Mode 0 is reached for any crop ordinal other than 1 to 3.
                    trimmer.x.m = 2.0f;
                    trimmer.x.b();
                    trimmer.z = trimmer.p;
                }
                // All three listeners are separate TrimRangeListener instances built on the same
                // trimmer.
                trimmer.x.setOnRangeSeekbarFinalValueListener(new TrimRangeListener(trimmer));
                trimmer.x.setOnRangeSeekbarChangeListener(new TrimRangeListener(trimmer));
                trimmer.C.setOnSeekbarFinalValueListener(new TrimRangeListener(trimmer));
                break;
            }

            case 25: {
                Runnable runnable = (Runnable) this.owner;

                androidx.room.TransactionExecutor transactionExecutor = (androidx.room.TransactionExecutor) this.event;

                // Runs the command and always moves on to the next one.
                try {
                    // transactionExecutor.scheduleNext() runs even if the command throws, and the exception
                    // still propagates afterwards.
                    runnable.run();
                } finally {
                    transactionExecutor.scheduleNext();
                }
                break;
            }

            case 26: {
                com.applovin.exoplayer2.b.g_2.a_2 dispatcher = (com.applovin.exoplayer2.b.g_2.a_2) this.owner;

                String value = (String) this.event;

                // The dispatcher and the string are handed to the static method a of the same
                // class.
                com.applovin.exoplayer2.b.g_2.a_2.a(dispatcher, value);

                break;
            }

            case 27: {
                com.applovin.exoplayer2.l.w_2 target = (com.applovin.exoplayer2.l.w_2) this.owner;

                com.applovin.exoplayer2.l.w_2.b_2 definition = (com.applovin.exoplayer2.l.w_2.b_2) this.event;

                // The target and the definition are handed to the static method a of w_2.
                com.applovin.exoplayer2.l.w_2.a(target, definition);
                break;
            }

            default:
                // Any kind without its own case ends up here, so owner and event must then be of
                // the two types cast below.
                com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) this.owner, (String) this.event);
                break;
        }

    }
}
