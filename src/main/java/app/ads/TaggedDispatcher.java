/*
 * Serves many unrelated interfaces from one class: each instance carries an int kind and an Object
 * payload, and each method casts payload to the type its role needs. Calling a method that doesn't
 * match how the instance was built therefore throws ClassCastException. Methods shared by several
 * roles (get, onAdLoaded, onFailure, onSuccess, toString) switch on kind, and the others ignore
 * it. Most constructors fix kind and build the payload, while view and loadAppOpenAd replace
 * payload later. Roles span content wrapping, billing results, splash cache events, audio
 * settings, a migration registry, ad caching, recording errors, camera preview setup and a thread
 * pool.
 */
package app.ads;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.Range;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import app.preview.PreviewView;
import androidx.media.AudioAttributesImpl;
import app.audio.AudioAttributesImplApi21;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.app.teleprompter.application.MainApplication;
import com.app.teleprompter.ui.activities.SplashActivity;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import app.billing.zzb;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.actionbar.MenuPresenter;
import app.ads.callback.AdCallback2;
import app.ads.callback.LaunchCacheListener;
import app.adrequest.AdLoadListener;
import app.adrequest.AdRequestKey;
import app.adstore.AdHolder;
import app.adstore.AdValue;
import app.adstore.AdValue2;
import app.adstore.AdValue3;
import app.animation.ItemProvider;
import app.animation.PackerMulti;
import app.animation.PackerSingle;
import app.appopen.AppOpenListener;
import app.async.AsyncFunction;
import app.async.FutureCallback;
import app.async.Futures;
import app.attributes.AttributeBundle;
import app.audio.AudioResolvers;
import app.audiosettings.AudioSettings;
import app.audiosettings.AudioSettingsBuilder;
import app.camera.AppLog;
import app.camera.SurfaceRequest;
import app.camera.SurfaceRequestListener;
import app.camerabase.BoundCamera;
import kotlin.jvm.internal.Intrinsics;
import app.content.ContextUtils;
import app.dispatch.DispatchTask;
import app.dispatch.PreviewSurfaceCallback;
import app.encoder.EncoderCallback;
import app.encoder.ResultHolder;
import app.functions.Function;
import app.hilt.ApplicationComponentBuilder;
import app.hilt.ViewComponentImpl;
import app.keyframes.MediaItemHolder;
import app.migration.MigrationStep;
import app.network.ResponseListener;
import app.pending.PendingAd;
import app.core.ProductRequest;
import androidx.core.util.Preconditions;
import app.preview.PreviewStreamStateObserver;
import app.preview.PreviewTransformation;
import app.preview.PreviewViewImplementation;
import app.preview.PreviewViewOverlay;
import app.preview.SurfaceViewImplementation;
import app.preview.TextureViewImplementation;
import app.recording.AudioSpec;
import app.recording.VideoEncoderSession;
import app.recording.VideoRecorder;
import app.supplier.ValueSupplier;
import app.support.AppHandler;
import app.support.EditTextHelper;
import app.thread.CountingThreadFactory;
import app.util.CharTables;
import app.values.DataProvider;

import engine.app.MyFirebaseMessagingService;
import engine.app.fcm.GCMPreferences;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

// Multi-role callback holder; kind selects which behaviour applies to payload.
public class TaggedDispatcher implements AsyncFunction, AdLoadListener, FutureCallback, OnUserEarnedRewardListener, DataProvider, ValueSupplier, SurfaceRequestListener, androidx.activity.result.b_2, ResponseListener, ViewComponentBuilder, ComponentSupplier, LaunchCacheListener, inputcontent.ContentInfoWrapper, androidx.appcompat.view.menu.MenuBuilder.Callback {
    /**
     * Lazily created shared instance, built with kind 0 and a null payload.
     */
    public static TaggedDispatcher instance;
    public final int kind;
    /**
     * The object every role works on; its type depends on kind and constructor, and view() and
     * loadAppOpenAd() overwrite it.
     */
    public Object payload;
    /**
     * For the recycler-proxy role: the layout manager whose children the pager moves.
     */
    public Object layoutManager;

    /**
     * The unsynchronized null test avoids locking once the instance exists; the second test inside
     * the lock keeps two racing threads from each creating one.
     */
    public static TaggedDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaggedDispatcher.class) {
                if (instance == null) {
                    instance = new TaggedDispatcher(0, false);
                }
            }
        }
        return instance;
    }

    @Override
    public ClipData getClip() {
        // ContentInfo role: payload is the ContentInfo stored by the ContentInfo constructor.
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public ViewComponent build() {
        // Requires that view() has already stored a View in payload; the requirement check rejects
        // a missing view.
        dagger.internal.Preconditions.checkBuilderRequirement((View) this.payload, View.class);
        return new ViewComponentImpl();
    }

    @Override
    public void c(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        // Billing role: payload is the ProxyBillingActivityV2 that launched the dialog.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.payload;
        proxyBillingActivityV2.getClass();
        Intent intent = result.d;
        // The code sent to the receiver and written to the log comes from zzb.zze applied to the
        // returned intent, which may be null.
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.getIntent().getParcelableExtra("alternative_billing_only_dialog_result_receiver");
        // A receiver is optional in the launching intent; when present it gets the code and the
        // returned extras, or null extras if no intent came back.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.c;
        // Anything other than result code -1 (Activity.RESULT_OK) together with response code 0 is
        // logged; the activity finishes in every case.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public void onCacheLoaded() {
        // Splash role: marks the banner stage loaded, shows the button for first-time users whose
        // banner already finished, and launches the app only for returning users once
        // bannerFinished is true.
        SplashActivity splashActivity = (SplashActivity) this.payload;
        Log.d("Robin SplashActivity", "openDashboardThroughFullAdsCacheLoad " + splashActivity.bannerFinished);
        splashActivity.bannerLoaded = true;
        if (splashActivity.preferences != null && splashActivity.preferences.isFirsttime() && splashActivity.bannerFinished) {
            splashActivity.setButtonVisibility("openDashboardThroughFullAdsCacheLoad", true);
        }
        GCMPreferences preferences = splashActivity.preferences;
        Boolean isFirstTime = preferences != null ? preferences.isFirsttime() : null;
        // When preferences is null, this check throws instead of launching, so preferences must be
        // set before this callback fires.
        Intrinsics.checkNotNull(isFirstTime);
        if (isFirstTime.booleanValue() || !splashActivity.bannerFinished) {
            return;
        }
        try {
            // Exceptions from launchApp are printed and swallowed so they never leave the
            // callback.
            splashActivity.launchApp();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Robin SplashActivity exception splash 1 " + e);
        }
    }

    @Override
    public void onCacheFailed() {
        // Same steps as onCacheLoaded apart from the log and button tags, so a failed cache still
        // lets the splash continue.
        SplashActivity splashActivity = (SplashActivity) this.payload;
        Log.d("Robin SplashActivity", "openDashboardThroughFullAdsCacheFailed " + splashActivity.bannerFinished);
        splashActivity.bannerLoaded = true;
        if (splashActivity.preferences != null && splashActivity.preferences.isFirsttime() && splashActivity.bannerFinished) {
            splashActivity.setButtonVisibility("openDashboardThroughFullAdsCacheFailed", true);
        }
        GCMPreferences preferences = splashActivity.preferences;
        Boolean isFirstTime = preferences != null ? preferences.isFirsttime() : null;
        Intrinsics.checkNotNull(isFirstTime);
        if (isFirstTime.booleanValue() || !splashActivity.bannerFinished) {
            return;
        }
        try {
            splashActivity.launchApp();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Robin SplashActivity exception splash 1 " + e);
        }
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Wraps the payload Function's synchronous result in an already completed future; an
        // exception from apply is thrown to the caller rather than turned into a failed future.
        return Futures.immediateFuture(((Function) this.payload).apply(obj));
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 14:
                // Kind 14 resolves audio settings from an AudioSpec, filling unset values with
                // fallbacks.
                AudioSpec audioSpec = (AudioSpec) this.payload;
                int audioSource = AudioResolvers.resolveAudioSource(audioSpec);
                int audioFormat = AudioResolvers.resolveAudioFormat(audioSpec);
                int channelCount = audioSpec.channelCount;
                // -1 means no channel count was requested, so it falls back to 1 (mono).
                if (channelCount == -1) {
                    AppLog.d("DefAudioResolver", "Using fallback AUDIO channel count: 1");
                    channelCount = 1;
                } else {
                    AppLog.d("DefAudioResolver", "Using supplied AUDIO channel count: " + channelCount);
                }
                Range autoSampleRate = AudioSpec.AUTO_SAMPLE_RATE;
                Range sampleRateRange = audioSpec.sampleRate;
                int sampleRate = 44100;
                // A spec left at AUTO_SAMPLE_RATE gets 44100 Hz; any other range is resolved with
                // its upper bound as the last argument, e.g. a range of 8000 to 48000 passes
                // 48000.
                if (autoSampleRate.equals(sampleRateRange)) {
                    AppLog.d("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz");
                } else {
                    sampleRate = AudioResolvers.resolveSampleRate(sampleRateRange, channelCount, audioFormat, (Integer) sampleRateRange.getUpper());
                    AppLog.d("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: " + sampleRate + "Hz");
                }
                List list = AudioSettings.VALUES;
                AudioSettingsBuilder builder = new AudioSettingsBuilder();
                // Each field is reset to -1 and then overwritten with its resolved value, so all
                // four are set before build().
                builder.audioSource = -1;
                builder.sampleRate = -1;
                builder.channelCount = -1;
                builder.audioFormat = -1;
                builder.audioSource = audioSource;
                builder.audioFormat = audioFormat;
                builder.channelCount = channelCount;
                builder.sampleRate = sampleRate;
                return builder.build();
            default:
                // Every other kind, including the shared instance's 0, returns a new application
                // component builder; payload must then be the MainApplication.
                return new ApplicationComponentBuilder(new ApplicationContextModule((MainApplication) this.payload));
        }
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.payload;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    /**
     * Migration role (kind 27, payload a LinkedHashMap): indexes each step by start version, then
     * by end version in a TreeMap, so the end versions for one start version stay sorted.
     */
    public void addMigrations(MigrationStep... migrations) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (MigrationStep migrationStep : migrations) {
            LinkedHashMap map = (LinkedHashMap) this.payload;
            int startVersion = migrationStep.startVersion;
            Object obj = map.get(Integer.valueOf(startVersion));
            if (obj == null) {
                obj = new TreeMap();
                map.put(Integer.valueOf(startVersion), obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            int endVersion = migrationStep.endVersion;
            // A second step with the same start and end, e.g. 1 to 2 added twice, is logged as a
            // warning and replaces the earlier one.
            if (treeMap.containsKey(Integer.valueOf(endVersion))) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migrationStep);
            }
            treeMap.put(Integer.valueOf(endVersion), migrationStep);
        }
    }

    public AudioAttributesImpl buildAudioAttributes() {
        // Kind 21 role: builds the accumulated AudioAttributes.Builder and wraps the result in
        // AudioAttributesImplApi21.
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) this.payload).build());
    }

    @Override
    public ItemProvider createPacker() {
        List list = (List) this.payload;
        // Payload is a list of MediaItemHolder; the first item's isStatic chooses PackerMulti with
        // 1 or PackerSingle, and an empty list makes get(0) throw.
        return ((MediaItemHolder) list.get(0)).isStatic() ? new PackerMulti(list, 1) : new PackerSingle(list);
    }

    @Override
    public List getItems() {
        return (List) this.payload;
    }

    @Override
    public boolean isSingle() {
        List list = (List) this.payload;
        // True only for exactly one item that is static; two static items return false.
        return list.size() == 1 && ((MediaItemHolder) list.get(0)).isStatic();
    }

    public void loadAppOpenAd(Context context, String adId, AdCallback2 adCallback2, boolean notifyCallback) {
        // A null context, or a null or empty id, reports code 27 with "Id null" and loads nothing.
        if (context == null || adId == null || adId.equals("")) {
            adCallback2.onFullAdFailed(27, "Id null");
            return;
        }
        MaxAppOpenAd currentAd = (MaxAppOpenAd) this.payload;
        // A ready ad is kept and no load starts; otherwise, even while an earlier ad is still
        // loading, a new MaxAppOpenAd replaces payload.
        if (currentAd != null && currentAd.isReady()) {
            return;
        }
        MaxAppOpenAd appOpenAd = new MaxAppOpenAd(adId, context);
        this.payload = appOpenAd;
        // The listener is attached before loadAd so no load event can arrive without it; it gets
        // this dispatcher and the original arguments.
        appOpenAd.setListener(new AppOpenListener(this, notifyCallback, adCallback2, context, adId));
        appOpenAd.loadAd();
    }

    @Override
    public void onAdLoaded() {
        // Ad cache role: payload is a PendingAd whose ad is stored in the holder's loadedAds under
        // the request key. Kinds 4, 5 and the default differ only in the value type the ad is cast
        // to, so a mismatched kind throws ClassCastException.
        switch (this.kind) {
            case 4:
                PendingAd pendingAd = (PendingAd) this.payload;
                ((AdHolder) pendingAd.store).loadedAds.put(((AdRequestKey) pendingAd.request).key, (AdValue) pendingAd.ad);
                return;
            case 5:
                PendingAd pendingAd2 = (PendingAd) this.payload;
                ((AdHolder) pendingAd2.store).loadedAds.put(((AdRequestKey) pendingAd2.request).key, (AdValue2) pendingAd2.ad);
                return;
            default:
                PendingAd pendingAd3 = (PendingAd) this.payload;
                ((AdHolder) pendingAd3.store).loadedAds.put(((AdRequestKey) pendingAd3.request).key, (AdValue3) pendingAd3.ad);
                return;
        }
    }

    @Override
    public void onError(int code, String message) {
        // GCM role: a failed registration request sets the service's register flag to false.
        System.out.println("response GCM Failed receiver " + message);
        ((MyFirebaseMessagingService) this.payload).gcmPreferences.setGCMRegister(Boolean.FALSE);
    }

    @Override
    public void onFailure(Throwable th) {
        // Kind 6 ends a recording, 7 reports a failed encoder configuration, and any other kind
        // forwards the error to the encoder callback of an AppHandler payload.
        switch (this.kind) {
            case 6:
                VideoRecorder videoRecorder = (VideoRecorder) this.payload;
                // A recording must be in progress when encodings end; the state check throws
                // otherwise.
                Preconditions.checkState(videoRecorder.inProgressRecording != null, "In-progress recording shouldn't be null");
                // An already finalized recording is left alone, so a late failure can't finalize
                // it twice.
                if (videoRecorder.inProgressRecording.finalized) {
                    return;
                }
                AppLog.d("Recorder", "Encodings end with error: " + th);
                // Finalizes with 6 when a source error was recorded and with 8 otherwise.
                videoRecorder.finalizeRecording(videoRecorder.sourceError != null ? 6 : 8);
                return;
            case 7:
                AppLog.w("VideoEncoderSession", "VideoEncoder configuration failed.", th);
                ((VideoEncoderSession) this.payload).handleConfigureFailure();
                return;
            default:
                // MediaCodec.CodecException is reported with error 1 and any other throwable with
                // error 0; both pass the throwable on.
                if (th instanceof MediaCodec.CodecException) {
                    AppHandler appHandler = (AppHandler) this.payload;
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
                    EncoderCallback encoderCallback = (EncoderCallback) appHandler.callback;
                    encoderCallback.getClass();
                    encoderCallback.onError(1, codecException.getMessage(), codecException);
                    return;
                }
                AppHandler handler = (AppHandler) this.payload;
                EncoderCallback callback = (EncoderCallback) handler.callback;
                callback.onError(0, th.getMessage(), th);
                return;
        }
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem) {
        // Returning false reports the item as not handled here.
        return false;
    }

    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
        MenuPresenter menuPresenter = (MenuPresenter) this.payload;
        // With the overflow menu showing, a mode change closes panel 108; otherwise panel 108
        // opens only when onPreparePanel with feature 0 returns true.
        if (menuPresenter.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
            menuPresenter.windowCallback.onPanelClosed(108, menu);
        } else if (menuPresenter.windowCallback.onPreparePanel(0, null, menu)) {
            menuPresenter.windowCallback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void onResponse(int code, Object response) {
        MyFirebaseMessagingService myFirebaseMessagingService = (MyFirebaseMessagingService) this.payload;
        // The response's string form is handed to the FCM handler together with the application
        // context.
        myFirebaseMessagingService.fcmHandler.parseFCMData(myFirebaseMessagingService.getApplicationContext(), response.toString());
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 6:
                // Kind 6 finalizes the recording with whatever finalizeError holds, which makes it
                // the success counterpart of onFailure; the other kinds only cast the result.
                List list = (List) obj;
                AppLog.d("Recorder", "Encodings end successfully.");
                VideoRecorder videoRecorder = (VideoRecorder) this.payload;
                videoRecorder.finalizeRecording(videoRecorder.finalizeError);
                return;
            case 7:
                ResultHolder resultHolder = (ResultHolder) obj;
                return;
            default:
                Void result = (Void) obj;
                return;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdHandler) this.payload).listener.onUserEarnedReward();
    }

    @Override
    public ViewComponentBuilder view(View view) {
        // Rejects a null view before storing it, and returns this so build() can follow in a
        // chain.
        view.getClass();
        this.payload = view;
        return this;
    }

    /**
     * Leaves payload null; the shared instance is built this way with kind 0.
     */
    public TaggedDispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    public TaggedDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Off the main thread, the request is re-posted to the view's main executor as a
     * DispatchTask and handled there.
     */
    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequestInfo) {
        // Runs only on the main thread because it swaps view implementations and adds child views.
        if (androidx.camera.core.impl.utils.Threads.isMainThread()) {
            PreviewView previewView = (PreviewView) this.payload;
            AppLog.d("PreviewView", "Surface requested by Preview.");
            BoundCamera camera = surfaceRequestInfo.camera;
            previewView.cameraInfo = camera.getCameraInfo();
            // Info updates from the request are delivered on the main executor to a
            // PreviewSurfaceCallback tagged 4 that holds the camera.
            surfaceRequestInfo.setInfoListener(ContextUtils.getMainExecutor(previewView.getContext()), new PreviewSurfaceCallback(this, 4, camera, surfaceRequestInfo));
            PreviewViewImplementation impl = previewView.implementation;
            PreviewTransformation transformation = previewView.transformation;
            // The current implementation is kept only when it is a SurfaceViewImplementation and
            // PreviewView.shouldUseTextureView returns false. Otherwise a new one is made, a
            // TextureView implementation when it returns true.
            if (!(impl instanceof SurfaceViewImplementation) || PreviewView.shouldUseTextureView(surfaceRequestInfo, previewView.implementationMode)) {
                boolean useTextureView = PreviewView.shouldUseTextureView(surfaceRequestInfo, previewView.implementationMode);
                PreviewViewImplementation implementation = useTextureView ? new TextureViewImplementation(previewView, transformation) : new SurfaceViewImplementation(previewView, transformation);
                if (useTextureView) {
                    TextureViewImplementation textureViewImplementation = (TextureViewImplementation) implementation;
                    // A new TextureView implementation starts attached, with a fresh
                    // frame-completion reference.
                    textureViewImplementation.surfaceTextureDetached = false;
                    textureViewImplementation.nextFrameCompleter = new AtomicReference();
                }
                previewView.implementation = implementation;
            }
            // Each request gets a new stream-state observer bound to the implementation chosen
            // above; it is stored on the view and subscribed to camera state on the main executor.
            PreviewStreamStateObserver streamStateObserver = new PreviewStreamStateObserver(camera.getCameraInfo(), previewView.streamState, previewView.implementation);
            previewView.streamStateObserver.set(streamStateObserver);
            camera.getCameraState().addObserver(ContextUtils.getMainExecutor(previewView.getContext()), streamStateObserver);
            previewView.implementation.onSurfaceRequested(surfaceRequestInfo, new PreviewSurfaceCallback(this, 5, streamStateObserver, camera));
            PreviewViewOverlay previewViewOverlay = previewView.overlay;
            // The overlay is added only if it isn't already a child, so repeated requests never
            // add it twice.
            if (previewView.indexOfChild(previewViewOverlay) == -1) {
                previewView.addView(previewViewOverlay);
                return;
            }
            return;
        }
        ContextUtils.getMainExecutor(((PreviewView) this.payload).getContext()).execute(new DispatchTask(this, surfaceRequestInfo, 22));
    }

    public TaggedDispatcher(ContentInfo contentInfo) {
        this.kind = 26;
        // Rejects null before storing; kind 26 also makes toString show the wrapped ContentInfo.
        contentInfo.getClass();
        this.payload = (ContentInfo) contentInfo;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 26:
                // Wraps the ContentInfo's own toString, e.g. "ContentInfoCompat{" + that text +
                // "}".
                return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    public TaggedDispatcher(EditText editText) {
        this.kind = 11;
        // Kind 11: payload is an EditTextHelper around the EditText, which must not be null.
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.payload = new EditTextHelper(editText);
    }

    public synchronized void recycle(ProductRequest productRequest) {
        // Pool role: clears both references so a pooled request keeps no objects alive, then
        // returns it to the ArrayDeque; synchronized because ArrayDeque has no locking of its own.
        productRequest.source = null;
        productRequest.target = null;
        ((ArrayDeque) this.payload).offer(productRequest);
    }

    public TaggedDispatcher(AttributeBundle attributeBundle) {
        this.kind = 28;
        // Copies the attributes into a new HashMap before wrapping it unmodifiable, so later
        // changes to the bundle's map don't show through.
        this.payload = Collections.unmodifiableMap(new HashMap<>(attributeBundle.attributes));
    }

    public TaggedDispatcher(CountingThreadFactory threadFactoryHolder) {
        this.kind = 16;
        // Kind 16: no core threads, no thread limit, a 60-second idle timeout and a
        // SynchronousQueue, so each task goes to an idle thread or to a newly created one.
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactoryHolder);
    }

    public TaggedDispatcher(int kind) {
        this.kind = kind;
        // Kind 21 starts an AudioAttributes.Builder and 27 the migration map; every other kind
        // gets an empty ArrayDeque, which recycle() uses as the pool.
        switch (kind) {
            case 21:
                this.payload = new AudioAttributes.Builder();
                break;
            case 27:
                this.payload = new LinkedHashMap();
                break;
            default:
                char[] chars = CharTables.CHARS;
                this.payload = new ArrayDeque(0);
                break;
        }
    }
}
