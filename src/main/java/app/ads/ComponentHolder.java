/*
 * Bundles an int variant with three untyped slots, first, second and third, and reuses that one
 * shape for many unrelated jobs: AppLovin ad loading and display, Room access to SystemIdInfo
 * rows, CameraX output size selection and surface routing, video encoder callbacks and encoder
 * profile lookup, Glide drawable transcoding, object pooling, a Hilt activity component builder,
 * Retrofit callbacks and launching a video trimmer screen. Each constructor sets variant and fills
 * the slots with the objects one job needs. Most instance methods cast the slots back to those
 * types, so they work only on a holder filled for their job. Interface methods shared by several
 * jobs, such as hasProfile, getAll and toString, switch on variant. The profile lookups share the
 * HashMap in third as a per-quality cache, and configureSurfaces rebuilds third as its output map
 * before linkConsumer links each entry.
 */
package app.ads;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.camera.core.ProcessingException;
import androidx.camera.video.internal.encoder.EncodeException;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.example.chatgpt.retrofit.interfaces.OnNetworkListener;
import com.example.chatgpt.retrofit.responce.ErrorResponse;
import com.google.gson.Gson;
import com.gowtham.library.ui.ActVideoTrimmer;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adlisteners.InterstitialDisplayListener;
import app.ads.callback.AdCallback;
import app.ads.callback.AdCallback2;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import di.ActivityComponentImpl;
import di.ActivityRetainedComponentImpl;
import di.SingletonComponentImpl;
import listeners.AdEventListener;
import app.dialogs.PrompterBaseFragment;

import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;

import cameraconfig.UseCaseConfig;
import androidx.camera.core.Logger;

public final class ComponentHolder implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, com.bumptech.glide.load.resource.transcode.ResourceTranscoder, androidx.camera.video.internal.encoder.EncoderCallback, androidx.core.util.Pools.Pool, androidx.camera.core.impl.EncoderProfilesProvider, Callback, androidx.camera.core.impl.utils.futures.FutureCallback, ActivityComponentBuilder {
    /**
     * Picks the branch taken by hasProfile, getAll and toString: 13, 14 and 26 have their own
     * branches there and any other value takes the default one. The handler constructor also reads
     * it to choose the listener mode.
     */
    public int variant;
    /**
     * First untyped slot whose content depends on the constructor used, for example the Room
     * database for variant 2, the profile source for variants 13, 14 and 17, the network listener
     * for variant 15 or the loaded ad on the shared ad holder.
     */
    public Object first;
    /**
     * Second untyped slot, for example the interstitial dialog on the shared ad holder, the bound
     * camera for variant 6, the error body class for variant 15 or the full field-of-view ratio
     * for variant 3.
     */
    public Object second;
    /**
     * Third untyped slot, often mutable per-holder state such as the per-quality profile cache,
     * the output map built by configureSurfaces, the pending lifecycle dispatch or the activity
     * stored by the component builder.
     */
    public Object third;
    /**
     * Created lazily by getInstance and then returned to every caller.
     */
    public static ComponentHolder sharedInstance;
    public static ComponentHolder spareInstance;

    /**
     * The parameter order differs from the slot order: the value for third comes first, then
     * variant, then the values for first and second.
     */
    public ComponentHolder(Object thirdValue, int variant, Object firstValue, Object secondValue) {
        this.variant = variant;


        this.third = thirdValue;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Fills the slots in parameter order and stores the given variant.
     */
    public ComponentHolder(Object firstValue, Object secondValue, Object thirdValue, int variant, boolean flag) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    /**
     * Variant 9 passes 1 to adlisteners.ScarInterstitialListener and every other variant passes 0. Both pass this holder.
     */
    public ComponentHolder(ScarInterstitialAdHandler handler, int variant) {
        this.variant = variant;

        // The listener built here holds this holder, and it is what getPendingRequest and
        // getPendingRequestSafe return from third.
        switch (variant) {
            case 9:
                this.third = new adlisteners.ScarInterstitialListener(this, 1);
                this.first = handler;
                break;
            default:
                this.third = new adlisteners.ScarInterstitialListener(this, 0);
                this.first = handler;
                break;
        }
    }

    /**
     * Leaves all three slots null; getInstance uses this and then fills second and third itself.
     */
    public ComponentHolder(int variant, boolean flag) {
        this.variant = variant;
    }

    public ComponentHolder(int variant) {
        this.variant = variant;


        // Variant 25 starts with two empty immutable lists. Every other variant builds multipart
        // state: a random UUID encoded as UTF-8 bytes in first, MultipartBody.MIXED in second and
        // an empty mutable part list in third.
        switch (variant) {
            case 25:
                this.first = Collections.emptyList();
                this.second = Collections.emptyList();
                break;
            default:
                String uuid = UUID.randomUUID().toString();
                bytestrings.ByteStringValue emptyBytes = bytestrings.ByteStringValue.EMPTY;
                this.first = bytestrings.ByteStringFactory.encodeUtf8(uuid);
                this.second = okhttp3.MultipartBody.MIXED;
                this.third = new ArrayList<>();

                break;
        }
    }

    /**
     * Variant 21 prepares a request for launchVideoTrimmer: the uri in first, the history flag in
     * second and the trim options in third.
     */
    public ComponentHolder(String videoUri) {
        this.variant = 21;


        this.first = videoUri;
        // Stored boxed because launchVideoTrimmer unboxes second into the isFromHistory_key extra.
        this.second = Boolean.FALSE;
        com.gowtham.library.utils.TrimVideoOptions options = new com.gowtham.library.utils.TrimVideoOptions();
        this.third = options;
        // Trim type 1 passes launchVideoTrimmer's checks, which reject 0 and 4.
        options.a = 1;
    }

    /**
     * Variant 13 treats another holder as its profile source and pairs it with the default encoder
     * info finder, which getHdrProfiles applies as a Function. The empty map in third becomes the
     * per-quality cache.
     */
    public ComponentHolder(ComponentHolder componentHolder) {
        this.variant = 13;

        videoencoding.VideoEncoderInfoFinder finder = videoencoding.DefaultVideoEncoderInfoFinder.FINDER;

        this.third = new HashMap<>();
        this.first = componentHolder;
        this.second = finder;
    }

    /**
     * Variant 23 serves hasEmojiGlyph, which reads the paint glyph checker from third.
     */
    public ComponentHolder(emojimetadata.EmojiProcessorOwner owner, bytestrings.ByteStringFactory factory, emojimetadata.PaintGlyphChecker checker) {
        this.variant = 23;


        this.first = factory;
        this.second = owner;
        this.third = checker;
    }

    /**
     * Variant 20 is the activity component builder. activity must store an activity in third
     * before build, which creates the component from the two components in first and second.
     */
    public ComponentHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.variant = 20;


        this.first = singletonComponent;
        this.second = retainedComponent;
    }

    public ComponentHolder(Activity activity) {
        this.variant = 28;


        this.first = activity;
    }

    /**
     * Variant 15 handles Retrofit callbacks. onResponse parses error bodies into the ErrorResponse
     * class held in second and shows its toast on the context in third.
     */
    public ComponentHolder(OnNetworkListener onNetworkListener, Context context) {
        this.variant = 15;


        this.first = onNetworkListener;
        this.second = ErrorResponse.class;
        this.third = context;
    }

    /**
     * Variant 5 wraps the given service in the serial executor used by executeOnTaskThread. second
     * is a Handler on the main looper, and third is an executor that refers back to this holder.
     */
    public ComponentHolder(ExecutorService executorService) {
        this.variant = 5;


        this.second = new Handler(Looper.getMainLooper());
        this.third = new executors.HolderHandlerExecutor(this);
        this.first = new executors.SerialExecutor(executorService);
    }

    /**
     * Variant 2 acts as the SystemIdInfo DAO. The insert adapter and the delete statement are
     * bound to the same database that findSystemIdInfo, insertSystemIdInfo and deleteByWorkSpecId
     * read from first.
     */
    public ComponentHolder(androidx.room.RoomDatabase database) {
        this.variant = 2;


        this.first = database;
        this.second = new workdb.SystemIdInfoInsertAdapter(database, 2);
        this.third = new workdb.SystemIdInfoDeleteStatement(database, 0);
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must run on a thread
     * that has one. scheduleOnFrame later posts lifecycle dispatches to it.
     */
    public ComponentHolder(androidx.lifecycle.LifecycleOwner provider) {
        this.variant = 24;
        this.first = new androidx.lifecycle.LifecycleRegistry(provider);
        this.second = new Handler();
    }

    /**
     * Choreographer.getInstance returns the calling thread's choreographer and needs a looper
     * thread. third is a frame callback that refers back to this holder.
     */
    public ComponentHolder(frames.FrameCallbackOwner callback) {
        this.variant = 22;
        this.first = callback;
        this.second = Choreographer.getInstance();
        this.third = new frames.FrameTimeCallback(this);
    }

    /**
     * Variant 14 makes getAll and hasProfile filter profiles by the dynamic range in second,
     * caching the results per quality in third.
     */
    public ComponentHolder(videoencoding.EncoderProfilesSource provider, videoencoding.DynamicRange dynamicRange) {
        this.variant = 14;

        this.third = new HashMap<>();
        this.first = provider;


        this.second = dynamicRange;
    }

    /**
     * Variant 6 is the surface processor node. configureSurfaces and linkConsumer read the camera
     * from second and the processor from first, and configureSurfaces keeps its output map in
     * third.
     */
    public ComponentHolder(cameraconfig.BoundCamera camera, surfaceprocessing.SurfaceProcessor processor) {
        this.variant = 6;




        this.second = camera;
        this.first = processor;
    }

    /**
     * Variant 17 takes the default branches of hasProfile and getAll, so getQualitySizes applies
     * the quirks in second and caches the results in third.
     */
    public ComponentHolder(videoencoding.EncoderProfilesSource provider, cameraconfig.Quirks quirks) {
        this.variant = 17;

        this.third = new HashMap<>();
        this.first = provider;


        this.second = quirks;
    }

    /**
     * Variant 27 keeps the context and the location manager together with a fresh twilight state
     * in third.
     */
    public ComponentHolder(Context context, LocationManager locationManager) {
        this.variant = 27;

        this.third = new theme.TwilightState();
        this.first = context;


        this.second = locationManager;
    }

    public ComponentHolder(cameraconfig.CameraInfo cameraInfo, Size size) {
        this.variant = 3;


        this.first = cameraInfo;

        cameraInfo.getCameraId();
        cameraInfo.getSensorRotationDegrees();

        // The full field-of-view ratio comes from the given size: 1920x1080 gives 1920/1080. With
        // no size, it comes from the format-256 resolution that Collections.max picks under
        // SizeAreaComparator(false). It stays null when that list is empty.
        Rational rational = null;
        if (size != null) {
            rational = new Rational(size.getWidth(), size.getHeight());
        } else {
            List sizes = cameraInfo.getSupportedResolutions(256);
            if (!sizes.isEmpty()) {
                Size max = (Size) Collections.max(sizes, new cameraconfig.SizeAreaComparator(false));
                rational = new Rational(max.getWidth(), max.getHeight());
            }
        }

        // getSupportedOutputSizes reads this ratio back from second to choose between landscape
        // and portrait reference ratios.
        this.second = rational;



        // The legacy selector gets the same ratio and is read back from third on the legacy path
        // of getSupportedOutputSizes.
        this.third = new cameraconfig.LegacySizeSelector(cameraInfo, rational);
    }

    /**
     * Variant 11 turns each mask into a path animation and an opacity animation. first and second
     * stay index-aligned with the mask list in third, so index i in each list refers to the same
     * mask.
     */
    public ComponentHolder(List list) {
        this.variant = 11;

        this.third = list;
        this.first = new ArrayList<>(list.size());
        this.second = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            animation.AnimatableShapeValue shape = ((animation.Mask) list.get(i)).maskPath;
            ((ArrayList) this.first).add(new animation.ShapeKeyframeAnimation((List) shape.keyframes));
            ((ArrayList) this.second).add(((animation.Mask) list.get(i)).opacity.createAnimation());
        }
    }

    /**
     * -1 and any undefined value give null, and undefined values are logged as well. 0 and 1 each
     * pick a landscape or portrait constant from cameraconfig.AspectRatioUtil.
     */
    public static Rational getAspectRatio(int ratio, boolean landscape) {
        if (ratio != -1) {
            if (ratio == 0) {
                return landscape ? cameraconfig.AspectRatioUtil.RATIO_4_3 : cameraconfig.AspectRatioUtil.RATIO_3_4;
            }
            if (ratio == 1) {
                return landscape ? cameraconfig.AspectRatioUtil.RATIO_16_9 : cameraconfig.AspectRatioUtil.RATIO_9_16;
            }
            Logger.w("SupportedOutputSizesCollector", "Undefined target aspect ratio: " + ratio);
            return null;
        } else {
            return null;
        }
    }

    /**
     * Keys come from filterDistinctRatios, so the 4:3 and 16:9 keys exist even when no size
     * matches them, and their lists then stay empty. Each size is added under every key it matches
     * within VGA tolerance, so one size can sit in several groups. For example, if [1920x1080,
     * 640x480] each match only their own ratio, the result is 16:9 to [1920x1080] and 4:3 to
     * [640x480].
     */
    public static HashMap groupSizesByRatio(ArrayList arrayList) {
        HashMap hashMap = new HashMap<>();
        ArrayList distinctRatios = filterDistinctRatios(arrayList);
        Iterator ratioIterator = distinctRatios.iterator();
        while (ratioIterator.hasNext()) {
            hashMap.put((Rational) ratioIterator.next(), new ArrayList<>());
        }
        Iterator sizeIterator = arrayList.iterator();
        while (sizeIterator.hasNext()) {
            Size size = (Size) sizeIterator.next();
            Iterator keyIterator = hashMap.keySet().iterator();
            while (keyIterator.hasNext()) {
                Rational rational = (Rational) keyIterator.next();
                if (cameraconfig.AspectRatioUtil.hasMatchingAspectRatio(size, rational, cameraconfig.SizeUtil.RESOLUTION_VGA)) {
                    ((List) hashMap.get(rational)).add(size);
                }
            }
        }
        return hashMap;
    }

    /**
     * For a list ordered from large to small, sizes smaller than the target move to the end. Sizes
     * that cover the target are reversed so the smallest covering one leads. Example: with
     * [4000x3000, 1920x1080, 1280x720, 640x480] and target 1280x720, the result is [1280x720,
     * 1920x1080, 4000x3000, 640x480].
     */
    public static void moveSmallerSizesLast(List list, Size size) {
        ArrayList arrayList = new ArrayList<>();
        // Walks back from the end and stops at the first size that is at least as wide and as tall
        // as the target. Every size after it is collected with its original order kept by
        // inserting at index 0.
        for (int index = list.size() - 1; index >= 0; index--) {
            Size candidate = (Size) list.get(index);
            if (candidate.getWidth() >= size.getWidth() && candidate.getHeight() >= size.getHeight()) {
                break;
            }
            arrayList.add(0, candidate);
        }
        // removeAll drops every equal element, so an earlier duplicate of a collected size also
        // ends up only in the tail.
        list.removeAll(arrayList);
        Collections.reverse(list);
        list.addAll(arrayList);
    }

    /**
     * Handles only key presses with no modifier keys and a collapsed caret, where start equals end
     * and neither is -1. Anything else returns false so normal editing proceeds.
     */
    public static boolean handleEmojiDelete(Editable editable, KeyEvent keyEvent, boolean forward) {
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            androidx.emoji2.text.EmojiSpan[] spans = editable.getSpans(selectionStart, selectionEnd, androidx.emoji2.text.EmojiSpan.class);
            if (spans != null && spans.length > 0) {
                for (androidx.emoji2.text.EmojiSpan span : spans) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    // Forward delete removes a span starting at the caret, and backspace removes
                    // one ending at it. Either removes a span the caret sits strictly inside.
                    // Example: with an emoji span over 3..5, the caret at 5 and forward false, the
                    // whole span is deleted and true is returned. Only the first matching span is
                    // removed.
                    if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd) {
                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Creates a fresh banner view on each call and reports the load result to the callback through
     * BannerAdLoadListener.
     */
    public static void loadBannerAd(Context context, final AdCallback adCallback) {
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, context);
        adView.setGravity(13);
        try {
            adView.setAdLoadListener(new BannerAdLoadListener(adView, adCallback));
        } catch (Exception e) {
            adCallback.onAdFailed(8, e.getMessage());
            e.printStackTrace();
        }
        adView.loadNextAd();
    }

    /**
     * Double-checked creation. The first call builds a variant 0 holder with the SDK in third and
     * a new interstitial dialog in second. Later calls ignore context and return the same holder.
     */
    public static ComponentHolder getInstance(Context context) {
        if (sharedInstance == null) {
            synchronized (ComponentHolder.class) {
                if (sharedInstance == null) {
                    ComponentHolder holder = new ComponentHolder(0, false);

                    AppLovinSdk sdk = AppLovinSdk.getInstance(context);
                    holder.third = sdk;
                    holder.second = AppLovinInterstitialAd.create(sdk, context);
                    sharedInstance = holder;
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Always starts with the two reference ratios from cameraconfig.AspectRatioUtil. A size adds its own exact ratio only
     * if that ratio is not already listed and the size does not match any listed ratio under
     * cameraconfig.AspectRatioUtil.RATIO_4_3 with tolerance cameraconfig.SizeUtil.RESOLUTION_VGA. The first size of a cluster therefore decides the ratio that
     * is stored.
     */
    public static ArrayList filterDistinctRatios(ArrayList arrayList) {
        ArrayList ratios = new ArrayList<>();
        ratios.add(cameraconfig.AspectRatioUtil.RATIO_4_3);
        ratios.add(cameraconfig.AspectRatioUtil.RATIO_16_9);
        sizes:
        for (Size size : (ArrayList<Size>) arrayList) {
            Rational rational = new Rational(size.getWidth(), size.getHeight());
            // contains relies on Rational.equals, so an exact repeat of a listed ratio is skipped
            // before any tolerance check.
            if (!ratios.contains(rational)) {
                for (Rational known : (ArrayList<Rational>) ratios) {
                    if (cameraconfig.AspectRatioUtil.hasMatchingAspectRatio(size, known, cameraconfig.SizeUtil.RESOLUTION_VGA)) {
                        // Moves on to the next size as soon as one listed ratio matches, so a near
                        // match never adds a new ratio.
                        continue sizes;
                    }
                }
                ratios.add(rational);
            }
        }
        return ratios;
    }

    /**
     * Returns the first row whose work_spec_id equals the argument, or null when no row matches. A
     * null id is bound as SQL NULL, which never equals a column value under =, so that case also
     * returns null.
     */
    public final workdb.SystemIdInfo findSystemIdInfo(String workSpecId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.first;
        // Room rejects the call while a suspending transaction is active on this thread, before
        // any query runs.
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        try {
            int workSpecIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            workdb.SystemIdInfo info = null;
            if (cursor.moveToFirst()) {
                info = new workdb.SystemIdInfo(cursor.getString(workSpecIdColumn), cursor.getInt(systemIdColumn));
            }
            return info;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * value.glyphState starts at 0 and is set to 2 when the paint check passes, otherwise 1. The check
     * therefore runs at most once per value, and later calls only read the stored result.
     */
    public final boolean hasEmojiGlyph(CharSequence charSequence, int start, int end, emojimetadata.EmojiEntry value) {
        if (value.glyphState == 0) {
            androidx.emoji2.text.EmojiCompat.GlyphChecker checker = (androidx.emoji2.text.EmojiCompat.GlyphChecker) this.third;
            emojimetadata.MetadataTable item = value.getItem();
            int offset = item.offset(8);
            if (offset != 0) {
                ((ByteBuffer) item.buffer).getShort(offset + item.position);
            }
            emojimetadata.PaintGlyphChecker glyphChecker = (emojimetadata.PaintGlyphChecker) checker;
            // The thread-local builder is reused per thread and cleared before use, so calls on
            // different threads never share text.
            ThreadLocal builderHolder = emojimetadata.PaintGlyphChecker.stringBuilder;
            if (builderHolder.get() == null) {
                builderHolder.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builderHolder.get();
            builder.setLength(0);
            // Copies the chars from start through end - 1, advancing the start parameter itself.
            for (; start < end; start++) {
                builder.append(charSequence.charAt(start));
            }
            TextPaint paint = glyphChecker.textPaint;
            String text = builder.toString();
            int unusedVersion = android.os.Build.VERSION.SDK_INT;
            value.glyphState = androidx.core.graphics.PaintCompat.hasGlyph(paint, text) ? 2 : 1;
        }
        return value.glyphState == 2;
    }

    /**
     * Runs the adapter insert inside a transaction. If insert throws, endTransaction runs without
     * setTransactionSuccessful and the transaction is rolled back.
     */
    public final void insertSystemIdInfo(final workdb.SystemIdInfo info) {
        final androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((workdb.SystemIdInfoInsertAdapter) this.second).insert(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Recreates the dialog in second only when it is null, then asks the SDK for the next
     * interstitial. The load listener receives this holder, the flag b and the callback.
     */
    public final void loadInterstitialAd(final Context context, AdCallback2 adCallback, boolean b) {
        AppLovinInterstitialAdDialog dialog = ((AppLovinInterstitialAdDialog) this.second);
        AppLovinSdk sdk = ((AppLovinSdk) this.third);
        if (dialog == null) {
            this.second = AppLovinInterstitialAd.create(sdk, context);
        }
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new InterstitialAdLoadListener(this, b, adCallback));
    }

    /**
     * Runs any dispatch still held in third before replacing it, so the previous lifecycle event
     * is delivered before the new one is queued. At most one dispatch is kept pending.
     */
    public final void scheduleOnFrame(androidx.lifecycle.Lifecycle.Event event) {

        app.concurrent.OneShotDispatch previous = (app.concurrent.OneShotDispatch) this.third;
        if (previous != null) {
            previous.run();
        }

        final androidx.lifecycle.LifecycleRegistry registry = (androidx.lifecycle.LifecycleRegistry) this.first;
        app.concurrent.OneShotDispatch dispatch = new app.concurrent.OneShotDispatch(registry, event);
        this.third = dispatch;

        final Handler handler = (Handler) this.second;
        // postAtFrontOfQueue places the dispatch ahead of work already waiting on the handler's
        // looper.
        handler.postAtFrontOfQueue(dispatch);
    }

    /**
     * The getAndSet on processor.released lets the processor release task be submitted at most
     * once, even if this is called again. Failures in that task go to TaskFailureLogger.
     */
    public final void initImageLoader() {

        surfaceprocessing.SurfaceProcessor processor = (surfaceprocessing.SurfaceProcessor) this.first;
        if (!processor.released.getAndSet(true)) {
            processor.executeSafely(new surfaceprocessing.NodeReleaseTask(processor, 3), new TaskFailureLogger(2));
        }

        // The node's own release task runs immediately when already on the main thread and is
        // posted to the main executor otherwise.
        surfaceprocessing.NodeReleaseTask releaseTask = new surfaceprocessing.NodeReleaseTask(this, 4);
        if (androidx.camera.core.impl.utils.Threads.isMainThread()) {
            releaseTask.run();
        } else {
            executors.MainExecutors.mainThread().execute(releaseTask);
        }
    }

    /**
     * Acquires the shared delete statement, binds the id or NULL, and runs it in a transaction.
     * The statement is released in the finally block so later calls can acquire it again.
     */
    public final void deleteByWorkSpecId(final String workSpecId) {
        final androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.first;
        database.assertNotSuspendingTransaction();
        final androidx.room.SharedSQLiteStatement statementHolder = (workdb.SystemIdInfoDeleteStatement) this.third;
        androidx.sqlite.db.SupportSQLiteStatement statement = statementHolder.acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statementHolder.release(statement);
        }
    }

    public final void setTarget(holders.HolderTarget target) {
        switch (this.variant) {
            case 7:
                this.second = target;
                break;
            default:
                this.second = target;
                break;
        }
    }

    public final void showInterstitialAd(final Context context, final AdCallback2 adCallback, boolean b) {
        // Shows the ad held in first through the dialog in second and reports onFullAdLoaded. A
        // show error or a missing ad is reported with code 20. The display, click and video
        // listeners are then set on the dialog in both branches, after the show attempt.
        AppLovinAd appLovinAd = (AppLovinAd) this.first;
        if (appLovinAd != null) {
            try {
                ((AppLovinInterstitialAdDialog) this.second).showAndRender(appLovinAd);
                adCallback.onFullAdLoaded();
                System.out.println("AppLovinAdsProvider.showAppLovinFullAds");
            } catch (Exception ex) {

                adCallback.onFullAdFailed(20, ex.getMessage());
            }
        } else {
            // With no ad and b false, a new load starts before the failure is reported. With b
            // true, no reload is attempted.
            if (!b) {
                loadInterstitialAd(context, adCallback, false);
            }

            adCallback.onFullAdFailed(20, "Ads is null");
            System.out.println("AppLovinAdsProvider.showAppLovinFullAds failed");
        }
        ((AppLovinInterstitialAdDialog) this.second).setAdDisplayListener(new InterstitialDisplayListener(this, b, context, adCallback));

        ((AppLovinInterstitialAdDialog) this.second).setAdClickListener(new AdEventListener(14, false));

        ((AppLovinInterstitialAdDialog) this.second).setAdVideoPlaybackListener(new AdEventListener(15, false));

    }

    /**
     * Checks run in a fixed order. A null uri throws NullPointerException and an empty one
     * IllegalArgumentException. Trim type 0 throws NullPointerException and trim type 4
     * IllegalArgumentException. Any other type launches ActVideoTrimmer through the given
     * launcher.
     */
    public final void launchVideoTrimmer(final PrompterBaseFragment prompterBaseFragment, final androidx.activity.result.ActivityResultLauncher launcher) {
        final String videoUri = (String) this.first;
        if (videoUri != null) {
            if (!videoUri.isEmpty()) {
                final com.gowtham.library.utils.TrimVideoOptions options = (com.gowtham.library.utils.TrimVideoOptions) this.third;
                final int trimType = options.a;
                if (trimType != 0) {
                    if (trimType != 4) {
                        final androidx.fragment.app.FragmentActivity activity = prompterBaseFragment.getActivity();
                        final Intent intent = new Intent(activity, (Class) ActVideoTrimmer.class);
                        final Gson gson = new Gson();
                        final Bundle extras = new Bundle();
                        extras.putString("trim_video_uri", videoUri);
                        Log.d("TAG", "getIntentvfndfuhvafduvhisdvdivniuvvduv: " + videoUri);
                        // second is unboxed here, so it must hold a Boolean, as the String
                        // constructor sets.
                        extras.putBoolean("isFromHistory_key", (Boolean) this.second);
                        // The whole options object travels as Gson JSON under trim_video_option,
                        // so the receiving screen must parse it as the same type.
                        final String json = gson.toJson((Object) options);

                        extras.putString("trim_video_option", json);
                        intent.putExtras(extras);
                        launcher.launch(intent);
                        return;
                    }
                    throw new IllegalArgumentException("Used trim type is TrimType.MIN_MAX_DURATION.Give the min and max duration");
                }
                throw new NullPointerException("TrimType cannot be null");
            }
            throw new IllegalArgumentException("VideoUri cannot be empty");
        }
        throw new NullPointerException("VideoUri cannot be null.");
    }

    /**
     * Must run on the main thread. Each call replaces third with a fresh output map, so a map
     * returned earlier is no longer the one this holder reads.
     */
    public final surfaceprocessing.SurfaceOutputs configureSurfaces(surfaceprocessing.SurfaceProcessorInput request) {
        androidx.camera.core.impl.utils.Threads.checkMainThread();

        this.third = new surfaceprocessing.SurfaceOutputs();
        final surfaceprocessing.SurfaceEdge input = request.surfaceEdge;
        final Iterator iterator = request.outConfigs.iterator();
        while (iterator.hasNext()) {
            final surfaceprocessing.OutConfig outConfig = (surfaceprocessing.OutConfig) iterator.next();
            final AbstractMap outputs = (surfaceprocessing.SurfaceOutputs) this.third;
            final Rect cropRect = outConfig.cropRect;
            // Starts from a copy of the input's sensor-to-buffer matrix, leaving the input's own
            // transform untouched. It then appends the crop-to-output mapping with the config's
            // rotation and mirroring.
            final Matrix matrix = new Matrix(input.sensorToBufferTransform);
            final RectF cropRectF = new RectF(cropRect);
            final RectF unusedRect = cameraconfig.TransformUtils.NORMALIZED_RECT;

            float zero = 0;
            final Size size = outConfig.size;

            float width = size.getWidth();
            float height = size.getHeight();
            final RectF outputRect = new RectF(zero, zero, width, height);
            final int rotation = outConfig.rotationDegrees;
            final boolean mirroring = outConfig.mirroring;

            matrix.postConcat(cameraconfig.TransformUtils.getRectToRect(rotation, mirroring, cropRectF, outputRect));
            // Rejects a config whose crop, after rotation, does not match the output size's aspect
            // ratio within rounding. A 1920x1080 crop rotated by 90 becomes 1080x1920, which fits
            // a 720x1280 output but not a 1280x720 one.
            androidx.core.util.Preconditions.checkArgument(cameraconfig.TransformUtils.isAspectRatioMatchingWithRoundingError(cameraconfig.TransformUtils.rotateSize(cameraconfig.TransformUtils.rectToSize(cropRect), rotation), false, size));

            final cameraconfig.StreamSpecBuilder specBuilder = input.streamSpec.toBuilder();

            // The output stream spec is the input's spec with the resolution replaced by the
            // output size.
            specBuilder.resolution = size;
            final cameraconfig.StreamSpec streamSpec = specBuilder.build();
            final int width2 = size.getWidth();
            final int height2 = size.getHeight();


            // Each output edge gets a full-size crop rect and a rotation equal to the input's
            // minus the config's, for example 270 - 90 = 180. Its mirroring flag is set when
            // exactly one of the input and the config mirrors.
            outputs.put(outConfig, new surfaceprocessing.SurfaceEdge(outConfig.targets, outConfig.format, streamSpec, matrix, false, new Rect(0, 0, width2, height2), input.rotationDegrees - rotation, -1, input.mirroring != mirroring));
        }
        final surfaceprocessing.SurfaceOutputs outputs = (surfaceprocessing.SurfaceOutputs) this.third;
        final cameraconfig.BoundCamera camera = (cameraconfig.BoundCamera) this.second;

        // A cancellation listener on the main executor runs DetachOutputsTask over the outputs if
        // the request is cancelled.
        final surfaceprocessing.SurfaceRequest surfaceRequest = input.createSurfaceRequest(camera);
        surfaceRequest.addRequestCancellationListener(executors.MainExecutors.mainThread(), new surfaceprocessing.DetachOutputsTask(outputs, 3));
        try {
            if (false) {
                throw (ProcessingException) null;
            }
            final surfaceprocessing.SurfaceProcessor processor = (surfaceprocessing.SurfaceProcessor) this.first;
            // When processor.released is already set, the request is handled directly. Otherwise it goes
            // through the processor.
            if (processor.released.get()) {
                surfaceRequest.willNotProvideSurface();
            } else {
                processor.executeSafely(new surfaceprocessing.SubmitRequestTask(processor, surfaceRequest, 1), new surfaceprocessing.RequestFailureHandler(surfaceRequest, 0));
            }
        } catch (ProcessingException ex) {
            Logger.e("SurfaceProcessorNode", "Failed to send SurfaceRequest to SurfaceProcessor.", ex);
        }
        // Outputs are linked only after the request is handed off. Each edge's invalidation
        // listener receives this holder, the input and that edge's own entry.
        for (Map.Entry entry : (Set<Map.Entry>) ((surfaceprocessing.SurfaceOutputs) this.third).entrySet()) {
            linkConsumer(input, entry);
            ((surfaceprocessing.SurfaceEdge) entry.getValue()).addOnInvalidatedListener(new surfaceprocessing.DetachLinkedOutputTask(this, 1, input, entry));
        }
        return (surfaceprocessing.SurfaceOutputs) this.third;
    }

    /**
     * Routes one encoded video buffer. Every path either closes data or keeps it in recorder.cachedKeyFrame. A
     * kept keyframe is closed when a newer keyframe or a non-keyframe replaces it, so each buffer
     * is released exactly once.
     */
    @Override
    public void onEncodedData(androidx.camera.video.internal.encoder.EncodedData data) {
        try {
            videoencoding.VideoRecorder recorder = (videoencoding.VideoRecorder) this.third;
            final MediaMuxer muxer = recorder.muxer;

            final videoencoding.Recording recording = (videoencoding.Recording) this.second;


            // Before the muxer exists, only a keyframe can lead to starting it. Once the muxer
            // exists, every buffer is written and then closed.
            if (muxer == null) {
                if (!recorder.stopping) {
                    AutoCloseable cachedKeyframe = recorder.cachedKeyFrame;
                    boolean hadCachedKeyframe;
                    if (cachedKeyframe != null) {
                        cachedKeyframe.close();
                        recorder.cachedKeyFrame = null;
                        hadCachedKeyframe = true;
                    } else {
                        hadCachedKeyframe = false;
                    }
                    if (data.isKeyFrame()) {
                        recorder.cachedKeyFrame = data;
                        // With audio enabled and the first audio sample still awaited, the
                        // keyframe stays cached and the muxer does not start. Otherwise the muxer
                        // starts at once for this recording.
                        if (recorder.isAudioEnabled() && recorder.audioWait.isWaiting()) {
                            if (hadCachedKeyframe) {
                                Logger.d("Recorder", "Replaced cached video keyframe with newer keyframe.");
                            } else {
                                Logger.d("Recorder", "Cached video keyframe while we wait for first audio sample before starting muxer.");
                            }
                        } else {
                            Logger.d("Recorder", "Received video keyframe. Starting muxer...");
                            recorder.startMuxer(recording);
                        }
                    } else {
                        if (hadCachedKeyframe) {
                            Logger.d("Recorder", "Dropped cached keyframe since we have new video data and have not yet received audio data.");
                        }
                        Logger.d("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.");

                        final videoencoding.VideoEncoder encoder = recorder.encoder;

                        // Queues encoder task type 3 on the encoder's own executor before closing
                        // the dropped buffer.
                        encoder.executor.execute(new videoencoding.EncoderTask(encoder, 3));
                        data.close();
                    }
                } else {
                    Logger.d("Recorder", "Drop video data since recording is stopping.");
                    data.close();
                }
            } else {
                try {
                    recorder.writeVideoData(data, recording);
                } catch (Throwable error) {
                    // On a write failure the buffer is still closed, and any close error is
                    // attached as suppressed before rethrowing.
                    if (data != null) {
                        try {
                            data.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                data.close();
            }
        } catch (Throwable thrown) {
            // Passes any throwable, checked ones included, up unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tasks run one after another through the serial executor built by the variant 5 constructor.
     */
    public void executeOnTaskThread(Runnable runnable) {
        ((executors.SerialExecutor) this.first).execute(runnable);
    }

    public final adlisteners.ScarInterstitialListener getPendingRequest() {
        return (adlisteners.ScarInterstitialListener) this.third;
    }

    public final adlisteners.ScarInterstitialListener getPendingRequestSafe() {

        final adlisteners.ScarInterstitialListener request = (adlisteners.ScarInterstitialListener) this.third;
        return request;
    }

    @Override
    public final Object acquire() {
        // Reuses an object from the pool in third and creates one with the factory in first only
        // when the pool is empty. Poolable objects are marked as not released so their state
        // matches being in use.
        Object o = ((androidx.core.util.Pools.Pool) this.third).acquire();
        if (o == null) {
            o = ((pools.PoolFactory) this.first).create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + o.getClass());
            }
        }
        if (o instanceof pools.Poolable) {
            ((pools.Poolable) o).getReleaseState().released = false;
        }
        return o;
    }

    @Override
    public final ActivityComponentBuilder activity(final Activity activity) {
        // getClass throws NullPointerException on a null activity before it is stored. Returning
        // this lets the call chain into build.
        activity.getClass();
        this.third = activity;
        return this;
    }

    /**
     * An encoder error fails the future whose completer is in first, while onEncodeStop completes
     * it with null.
     */
    @Override
    public final void onEncodeError(final EncodeException t) {
        ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.first).setException(t);
    }

    @Override
    public final ActivityComponent build() {
        // Throws IllegalStateException when activity was never called and third is still null. The
        // activity itself is not passed to the component.
        dagger.internal.Preconditions.checkBuilderRequirement((Activity) this.third, Activity.class);
        return new ActivityComponentImpl((SingletonComponentImpl) this.first, (ActivityRetainedComponentImpl) this.second);
    }

    @Override
    public final boolean release(Object o) {
        // Marks Poolable objects as released and lets the resetter in second reset the object. It
        // then offers the object back to the pool in third and returns that pool's result.
        if (o instanceof pools.Poolable) {
            ((pools.Poolable) o).getReleaseState().released = true;
        }
        ((pools.PoolResetter) this.second).reset(o);

        return ((androidx.core.util.Pools.Pool) this.third).release(o);
    }

    public final Uri d() {
        return (Uri) this.first;
    }

    @Override
    public final boolean hasProfile(int n) {
        // A quality counts as supported only when the source has it and this variant's lookup
        // yields non-null profiles. That lookup also fills the cache in third.
        switch (this.variant) {

            case 13:
                return ((videoencoding.EncoderProfilesSource) this.first).hasProfile(n) && getHdrProfiles(n) != null;
            case 14:
                return ((videoencoding.EncoderProfilesSource) this.first).hasProfile(n) && getDefaultProfiles(n) != null;
            default:
                return ((videoencoding.EncoderProfilesSource) this.first).hasProfile(n) && getQualitySizes(n) != null;
        }
    }

    @Override
    public final Object attachCompleter(final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // Cancelling the future runs DispatchRunnable type 0 with this holder directly on the
        // cancelling thread. The completer is kept in third's completer field, and the returned
        // string tags the future with the callable's toString.
        completer.addCancellationListener(new app.concurrent.DispatchRunnable(this, 0), app.concurrent.ExecutorHelpers.directExecutor());
        ((app.concurrent.DelayedCallableFuture) this.third).completer.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.second).toString();
    }

    public final void testDataHub() {
        Log.d("DataHubHandler", "Test DataHubHandler old hjhjhjhjh");

        // The no-argument Handler posts to the calling thread's looper, so this needs a looper
        // thread. The ping runs after 2000 ms.
        final Handler handler = new Handler();
        final tasklog.DataHubTestPing task = new tasklog.DataHubTestPing(this, 11);
        handler.postDelayed(task, 2000L);
    }

    public void linkConsumer(final surfaceprocessing.SurfaceEdge input, final Map.Entry entry) {
        final surfaceprocessing.SurfaceEdge output = (surfaceprocessing.SurfaceEdge) entry.getValue();
        // OutputSurfaceFunction receives the input's stream resolution, not the output size, along
        // with the config's format, crop, rotation and mirroring.
        final Size size = input.streamSpec.resolution;
        final int format = ((surfaceprocessing.OutConfig) entry.getKey()).format;
        final Rect cropRect = ((surfaceprocessing.OutConfig) entry.getKey()).cropRect;
        final int rotation = ((surfaceprocessing.OutConfig) entry.getKey()).rotationDegrees;
        final boolean mirroring = ((surfaceprocessing.OutConfig) entry.getKey()).mirroring;
        cameraconfig.BoundCamera camera = null;
        // The camera is handed on only when input.hasCameraTransform is set; otherwise null is passed.
        if (input.hasCameraTransform) {
            camera = (cameraconfig.BoundCamera) this.second;
        }
        // getClass throws NullPointerException on a null output edge.
        output.getClass();
        androidx.camera.core.impl.utils.Threads.checkMainThread();
        output.checkNotClosed();
        // A second link of the same edge fails here. hasConsumer is set right after, so every
        // later call fails too.
        androidx.core.util.Preconditions.checkState(!output.hasConsumer, "Consumer can only be linked once.");
        output.hasConsumer = true;
        final surfaceprocessing.SurfaceConnection connection = output.connection;
        // When the connection's request future completes, OutputSurfaceFunction is applied on the
        // main executor. The chained result then reaches LinkOutputCallback on the main thread
        // too.
        final futures.ChainedFuture future = futures.FutureChains.transformAsync(connection.requestFuture(), new surfaceprocessing.OutputSurfaceFunction(output, connection, format, size, cropRect, rotation, mirroring, camera), executors.MainExecutors.mainThread());
        final surfaceprocessing.LinkOutputCallback callback = new surfaceprocessing.LinkOutputCallback(this, 10, output, false);
        final executors.MainThreadExecutor executor = executors.MainExecutors.mainThread();

        future.addListener(new futures.FutureCallbackTask(future, callback, 0), executor);
    }

    @Override
    public final void onEncodeStart() {
    }

    /**
     * Clears the pending request in third, unregisters every capture callback in first from the
     * camera info in second, and empties the list so no callback is removed twice.
     */
    @Override
    public final void onFailure(final Throwable t) {

        ((cameraconfig.CaptureRequestState) this.third).pending = null;
        final List list = (List) this.first;
        if (!list.isEmpty()) {
            for (cameraconfig.CaptureCallback request : (List<cameraconfig.CaptureCallback>) list) {
                ((cameraconfig.CameraInfo) this.second).removeSessionCaptureCallback(request);
            }
            list.clear();
        }
    }

    /**
     * Transport failures reach the listener with code -1 and the throwable's message, which may be
     * null.
     */
    @Override
    public final void onFailure(final Call call, final Throwable t) {
        http.NetworkDebugHook.beforeLog();
        final OnNetworkListener onNetworkListener = (OnNetworkListener) this.first;

        String message = t.getMessage();

        onNetworkListener.onError(-1, message);
    }

    /**
     * A successful status hands the body to onSuccess. Otherwise the error body is read and
     * parsed, and onError is called with the status code.
     */
    @Override
    public final void onResponse(Call call, final retrofit2.Response response) {
        http.NetworkDebugHook.beforeLog();
        final http.RawResponse raw = new http.RawResponse(response.raw());
        final int code = raw.code;
        final OnNetworkListener listener = (OnNetworkListener) this.first;
        if (raw.isSuccessful()) {
            listener.onSuccess(code, response.body());
        } else {
            Object fromJson = null;
            try {
                final Gson gson = new Gson();
                // The source is closed through closeFinally on both paths. On a read error, that
                // error is passed in so it is kept while closing.
                final http.RawResponseBody body = response.errorBody() != null ? new http.RawResponseBody(response.errorBody()) : null;
                String string;
                if (body != null) {
                    final BufferedSource source = body.source();
                    try {
                        string = source.readString(http.BodyCharsets.charsetOf(source, body.contentType()));
                    } catch (Throwable readError) {
                        bytes.Closeables.closeFinally(source, readError);
                        throw readError;
                    }
                    bytes.Closeables.closeFinally(source, null);
                } else {
                    string = null;
                }
                // gson.fromJson returns null for a null string, so a missing error body gives
                // null. A read or parse exception is printed and also leaves null.
                fromJson = gson.fromJson(string, (Class) this.second);
            } catch (Exception ex) {
                http.NetworkDebugHook.beforeLog();
                ex.printStackTrace();
            }
            // Status 500, 502 or 403 also shows a long toast on the context in third, and onError
            // still runs afterwards.
            if (code == 500 || code == 502 || code == 403) {
                http.NetworkDebugHook.beforeLog();
                Toast.makeText((Context) this.third, "Internal Server Issue", 1).show();
            }
            listener.onError(code, fromJson);
        }
    }

    /**
     * Success only clears the pending request and leaves the callbacks in first registered.
     */
    @Override
    public final void onSuccess(final Object o) {

        ((cameraconfig.CaptureRequestState) this.third).pending = null;
    }

    public final Uri h() {
        return (Uri) this.third;
    }

    public final ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    @Override
    public final void onEncodeStop() {
        ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.first).set(null);
    }

    /**
     * Bitmap drawables are wrapped using first and transcoded by second. GifDrawable drawables go to
     * third. Any other drawable yields null.
     */
    @Override
    public final com.bumptech.glide.load.engine.Resource transcode(com.bumptech.glide.load.engine.Resource resource, com.bumptech.glide.load.Options options) {
        final Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // Wrapping with the pool in first lets the bitmap go back to that pool when the
            // wrapped resource is recycled.
            com.bumptech.glide.load.resource.bitmap.BitmapResource bitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.first);
            return ((com.bumptech.glide.load.resource.transcode.ResourceTranscoder) this.second).transcode(bitmapResource, options);
        }
        if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            return ((com.bumptech.glide.load.resource.transcode.ResourceTranscoder) this.third).transcode(resource, options);
        }
        return null;
    }

    /**
     * Stores the encoder's latest output config on the recorder in third.
     */
    @Override
    public final void onOutputConfigUpdate(final androidx.camera.video.internal.encoder.OutputConfig listener) {
        ((videoencoding.VideoRecorder) this.third).outputConfig = listener;
    }

    @Override
    public String toString() {
        // Only variant 26 builds a readable request string, appending a non-null uri, action and
        // mime type in that order. For example, a lone mime type gives NavDeepLinkRequest{
        // mimetype=image/png }. Other variants use Object.toString.
        switch (this.variant) {
            case 26:
                final StringBuilder sb = new StringBuilder();
                sb.append("NavDeepLinkRequest{");
                final Uri uri = (Uri) this.first;
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf(uri));
                }
                final String action = (String) this.second;
                if (action != null) {
                    sb.append(" action=");
                    sb.append(action);
                }
                final String mimeType = (String) this.third;
                if (mimeType != null) {
                    sb.append(" mimetype=");
                    sb.append(mimeType);
                }
                sb.append(" }");
                final String string = sb.toString();
                return string;
            default:
                return super.toString();
        }
    }

    public final Object m() {
        return null;
    }

    @Override
    public final androidx.camera.core.impl.EncoderProfilesProxy getAll(int value) {
        // Uses the same dispatch as hasProfile: 13 appends a derived HDR profile, 14 filters by
        // dynamic range, and any other variant applies size quirks.
        switch (this.variant) {
            case 13:
                return this.getHdrProfiles(value);
            case 14:
                return this.getDefaultProfiles(value);
            default:
                return this.getQualitySizes(value);
        }
    }

    /**
     * Returns the source's profiles for a quality with one derived 10-bit HDR video profile
     * appended when the encoder allows it. Results for supported qualities are cached in third,
     * null included. An unsupported quality returns null and is not cached.
     */
    public final videoencoding.EncoderProfiles getHdrProfiles(final int quality) {
        HashMap cache = (HashMap) this.third;
        if (cache.containsKey(quality)) {
            return (videoencoding.EncoderProfiles) cache.get(quality);
        }
        videoencoding.EncoderProfilesSource provider = (videoencoding.EncoderProfilesSource) this.first;
        videoencoding.ImmutableEncoderProfiles result;
        if (provider.hasProfile(quality)) {
            videoencoding.EncoderProfiles profiles = provider.getAll(quality);
            if (profiles != null) {
                ArrayList videoProfiles = new ArrayList<>(profiles.videoProfiles());
                // Takes the first video profile with hdrFormat 0 as the base. With none, no HDR
                // profile is added.
                Iterator iterator = profiles.videoProfiles().iterator();
                videoencoding.VideoProfile sdrProfile;
                do {
                    if (!iterator.hasNext()) {
                        sdrProfile = null;
                        break;
                    }
                    sdrProfile = (videoencoding.VideoProfile) iterator.next();
                } while (sdrProfile.hdrFormat != 0);
                videoencoding.VideoProfile hdrProfile;
                if (sdrProfile == null) {
                    hdrProfile = null;
                } else {
                    String mediaType;
                    int codec;
                    int profile;
                    // For a base with hdrFormat 0, as the loop picks, the derived profile uses
                    // codec 5, video/hevc and profile 2.
                    if (1 != sdrProfile.hdrFormat) {
                        codec = 5;
                        mediaType = "video/hevc";
                        profile = 2;
                    } else {
                        codec = sdrProfile.codec;
                        mediaType = sdrProfile.mediaType;
                        profile = sdrProfile.profile;
                    }
                    int bitrate = sdrProfile.bitrate;
                    int bitDepth = sdrProfile.bitDepth;
                    // Scales the bitrate to 10 bits. An 8-bit base at 10,000,000 bps becomes 10/8
                    // × 10,000,000 = 12,500,000, while a 10-bit base keeps its bitrate. The int
                    // cast truncates any fraction.
                    if (10 != bitDepth) {
                        int scaledBitrate = (int) (new Rational(10, bitDepth).doubleValue() * bitrate);
                        if (Logger.isDebugEnabled("BackupHdrProfileEncoderProfilesProvider")) {
                            Logger.d("BackupHdrProfileEncoderProfilesProvider",
                                    String.format("Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d",
                                    Integer.valueOf(bitrate), Integer.valueOf(10), Integer.valueOf(bitDepth), Integer.valueOf(scaledBitrate)));
                        }
                        bitrate = scaledBitrate;
                    }
                    // The derived profile keeps the base's frame rate, size and chroma
                    // subsampling, with bit depth 10 and hdrFormat 1.
                    hdrProfile = new videoencoding.VideoProfile(codec, mediaType, bitrate, sdrProfile.frameRate, sdrProfile.width, sdrProfile.height, profile, 10, sdrProfile.chromaSubsampling, 1);
                }
                if (hdrProfile != null) {
                    videoencoding.VideoEncoderConfig mediaSpec = videoencoding.VideoEncoderConfigs.fromVideoProfile(hdrProfile);
                    // The Function in second looks up encoder info for the derived spec. With no
                    // encoder, or one that rejects the size, the HDR profile is dropped.
                    videoencoding.VideoEncoderInfo encoderInfo = (videoencoding.VideoEncoderInfo) ((androidx.arch.core.util.Function) this.second).apply(mediaSpec);
                    if (encoderInfo != null && encoderInfo.isSizeSupported(hdrProfile.width, hdrProfile.height)) {
                        Range range = encoderInfo.getSupportedBitrateRange();
                        int requestedBitrate = mediaSpec.bitrate;
                        // Clamps to the encoder's bitrate range. A requested 12,500,000 against an
                        // upper bound of 10,000,000 rebuilds the profile at 10,000,000.
                        int clampedBitrate = (Integer) range.clamp(requestedBitrate);
                        if (clampedBitrate != requestedBitrate) {
                            hdrProfile = new videoencoding.VideoProfile(hdrProfile.codec, hdrProfile.mediaType, clampedBitrate, hdrProfile.frameRate, hdrProfile.width, hdrProfile.height, hdrProfile.profile, hdrProfile.bitDepth, hdrProfile.chromaSubsampling, hdrProfile.hdrFormat);
                        }
                    } else {
                        hdrProfile = null;
                    }
                }
                if (hdrProfile != null) {
                    videoProfiles.add(hdrProfile);
                }
                // The list is empty only when the source had no video profiles and no HDR profile
                // was made. That case yields null.
                if (!videoProfiles.isEmpty()) {
                    result = videoencoding.ImmutableEncoderProfiles.create(profiles.defaultDurationSeconds(), profiles.recommendedFileFormat(), profiles.audioProfiles(), videoProfiles);
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
            cache.put(quality, result);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Keeps only the profiles that videoencoding.DynamicRangeMatcher.matches accepts for the dynamic range in second. The result is
     * null when none pass. It is cached, null included, for supported qualities only.
     */
    public final videoencoding.EncoderProfiles getDefaultProfiles(final int quality) {
        HashMap cache = (HashMap) this.third;
        if (cache.containsKey(quality)) {
            return (videoencoding.EncoderProfiles) cache.get(quality);
        }
        videoencoding.EncoderProfilesSource provider = (videoencoding.EncoderProfilesSource) this.first;
        videoencoding.ImmutableEncoderProfiles result = null;
        if (provider.hasProfile(quality)) {
            final videoencoding.EncoderProfiles profiles = provider.getAll(quality);
            if (profiles != null) {
                final ArrayList list = new ArrayList<>();
                // Matching profiles keep their source order, and audio profiles, duration and file
                // format are copied unchanged.
                for (videoencoding.VideoProfile profile : (List<videoencoding.VideoProfile>) profiles.videoProfiles()) {
                    if (videoencoding.DynamicRangeMatcher.matches(profile, (videoencoding.DynamicRange) this.second)) {
                        list.add(profile);
                    }
                }
                if (!list.isEmpty()) {
                    result = videoencoding.ImmutableEncoderProfiles.create(profiles.defaultDurationSeconds(), profiles.recommendedFileFormat(), profiles.audioProfiles(), list);
                }
            }
            cache.put(quality, result);
        }
        return result;
    }

    /**
     * If any non-null cameraconfig.QualitySizesQuirk entry is listed in second, qualities 4, 5 and 6 have every profile's
     * width and height replaced with 640x480, 960x720 or 1440x1080. Other qualities, or no such
     * entry, return the provider's profiles unchanged.
     */
    public final videoencoding.EncoderProfiles getQualitySizes(final int quality) {
        HashMap cache = (HashMap) this.third;
        if (cache.containsKey(quality)) {
            return (videoencoding.EncoderProfiles) cache.get(quality);
        }
        videoencoding.EncoderProfilesSource provider = (videoencoding.EncoderProfilesSource) this.first;
        videoencoding.EncoderProfiles profiles;
        if (provider.hasProfile(quality)) {
            profiles = provider.getAll(quality);
            // A quality the source reports as supported must return profiles, and null here throws
            // NullPointerException.
            Objects.requireNonNull(profiles);
            Iterator iterator = ((cameraconfig.Quirks) this.second).getAll(cameraconfig.QualitySizesQuirk.class).iterator();
            Size size;
            while (true) {
                if (!iterator.hasNext()) {
                    size = null;
                    break;
                }
                // Null entries are skipped, and the first non-null quirk decides the size from the
                // quality alone.
                if ((cameraconfig.QualitySizesQuirk) iterator.next() == null) {
                    continue;
                }
                if (quality == 4) {
                    size = new Size(640, 480);
                } else if (quality == 5) {
                    size = new Size(960, 720);
                } else if (quality == 6) {
                    size = new Size(1440, 1080);
                } else {
                    size = null;
                }
                break;
            }
            // Unchanged profiles are cached as well, so the quirk list is read once per quality.
            if (size == null) {
                cache.put(quality, profiles);
                return profiles;
            }
            final ArrayList list = new ArrayList<>();
            for (videoencoding.VideoProfile profile : (List<videoencoding.VideoProfile>) profiles.videoProfiles()) {
                final int width = size.getWidth();
                final int height = size.getHeight();
                list.add(new videoencoding.VideoProfile(profile.codec, profile.mediaType, profile.bitrate, profile.frameRate, width, height, profile.profile, profile.bitDepth, profile.chromaSubsampling, profile.hdrFormat));
            }
            if (!list.isEmpty()) {
                profiles = videoencoding.ImmutableEncoderProfiles.create(profiles.defaultDurationSeconds(), profiles.recommendedFileFormat(), profiles.audioProfiles(), list);
                cache.put(quality, profiles);
                return profiles;
            }
        }
        // Reached for unsupported qualities and for profiles with no video profiles, and null is
        // cached in both cases.
        profiles = null;
        cache.put(quality, profiles);
        return profiles;
    }

    /**
     * Returns candidate output sizes for a use case in preference order. A custom ordered list
     * wins outright. Otherwise sizes for the input format come from the config or the camera and
     * are ordered by the legacy rules when no ResolutionSelector is set, or by the selector rules.
     */
    public final ArrayList getSupportedOutputSizes(final UseCaseConfig config) {
        final cameraconfig.ImageOutputConfig imageConfig = (cameraconfig.ImageOutputConfig) config;
        final List customSizes = (List) imageConfig.retrieveOption(cameraconfig.ImageOutputConfig.OPTION_CUSTOM_ORDERED_RESOLUTIONS, null);
        ArrayList customList = null;
        if (customSizes != null) {
            customList = new ArrayList<>(customSizes);
        }
        // The custom ordered list is returned as a copy with no sorting or filtering.
        if (customList != null) {
            return customList;
        }
        final cameraconfig.ResolutionSelector selector = (cameraconfig.ResolutionSelector) imageConfig.retrieveOption(cameraconfig.ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, null);
        final List formatSizePairs = (List) imageConfig.retrieveOption(cameraconfig.ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, null);
        final int format = config.getInputFormat();
        Size[] formatSizes = null;
        if (formatSizePairs != null) {
            // The first pair whose format equals the input format supplies the sizes. Later pairs
            // for the same format are ignored.
            for (Pair pair : (List<Pair>) formatSizePairs) {
                if (((Integer) pair.first).intValue() == format) {
                    formatSizes = (Size[]) pair.second;
                    break;
                }
            }
        }
        List sizes;
        if (formatSizes == null) {
            sizes = null;
        } else {
            sizes = Arrays.asList(formatSizes);
        }
        final cameraconfig.CameraInfo cameraInfo = (cameraconfig.CameraInfo) this.first;
        // Without config sizes for this format, the camera's supported resolutions for it are
        // used.
        List candidates = sizes == null ? cameraInfo.getSupportedResolutions(format) : sizes;
        ArrayList result = new ArrayList<>(candidates);
        Collections.sort(result, new cameraconfig.SizeAreaComparator(true));
        if (result.isEmpty()) {
            Logger.w("SupportedOutputSizesCollector", "The retrieved supported resolutions from camera info internal is empty. Format is " + format + ".");
        }
        // Legacy path: filter by an area window, choose a target ratio, then order the sizes by
        // ratio closeness and by the target size.
        if (selector == null) {
            final cameraconfig.LegacySizeSelector legacySelector = (cameraconfig.LegacySizeSelector) this.third;
            if (!result.isEmpty()) {
                final ArrayList sorted = new ArrayList<>(result);
                Collections.sort(sorted, new cameraconfig.SizeAreaComparator(true));
                final ArrayList filtered = new ArrayList<>();
                final cameraconfig.ImageOutputConfig sizeConfig = (cameraconfig.ImageOutputConfig) config;
                Size maxSize = (Size) sizeConfig.retrieveOption(cameraconfig.ImageOutputConfig.OPTION_MAX_RESOLUTION, null);
                final Size largest = (Size) sorted.get(0);
                // The cap is whichever is smaller by area: the max-resolution option or the first
                // sorted size. With 4000x3000 first and a 1920x1080 option, 12,000,000 is not
                // below 2,073,600, so the cap stays 1920x1080.
                if (maxSize != null) {
                    if (cameraconfig.SizeUtil.area(largest) < maxSize.getWidth() * maxSize.getHeight()) {
                        maxSize = largest;
                    }
                } else {
                    maxSize = largest;
                }
                Size targetSize = legacySelector.getTargetResolution(sizeConfig);
                Size minSize = cameraconfig.SizeUtil.RESOLUTION_VGA;
                final int minArea = cameraconfig.SizeUtil.area(minSize);
                // The minimum falls back to cameraconfig.SizeUtil.RESOLUTION_ZERO when even the cap is below cameraconfig.SizeUtil.RESOLUTION_VGA. It drops
                // to the target size when the target is smaller than cameraconfig.SizeUtil.RESOLUTION_VGA.
                if (cameraconfig.SizeUtil.area(maxSize) < minArea) {
                    minSize = cameraconfig.SizeUtil.RESOLUTION_ZERO;
                } else if (targetSize != null && targetSize.getWidth() * targetSize.getHeight() < minArea) {
                    minSize = targetSize;
                }
                // Keeps sizes whose area lies between the minimum and the cap, both inclusive,
                // with no duplicates. If none remain, the call throws with both bounds and the
                // list.
                for (Size size : (ArrayList<Size>) sorted) {
                    if (cameraconfig.SizeUtil.area(size) <= maxSize.getWidth() * maxSize.getHeight()
                            && size.getWidth() * size.getHeight() >= cameraconfig.SizeUtil.area(minSize) && !filtered.contains(size)) {
                        filtered.add(size);
                    }
                }
                if (filtered.isEmpty()) {
                    throw new IllegalArgumentException("All supported output sizes are filtered out according to current resolution selection settings. \nminSize = " + minSize + "\nmaxSize = " + maxSize + "\ninitial size list: " + sorted);
                }
                final cameraconfig.ConfigOption aspectRatioOption = cameraconfig.ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO;
                Rational rational;
                // An explicit target aspect ratio maps through getAspectRatio using the sensor
                // orientation. Otherwise a target resolution picks the first distinct ratio it
                // matches within VGA tolerance, or its own exact ratio. With neither, the ratio is
                // null.
                if (sizeConfig.containsOption(aspectRatioOption)) {
                    rational = getAspectRatio((Integer) sizeConfig.retrieveOption(aspectRatioOption), legacySelector.isSensorLandscapeResolution);
                } else {
                    final Size resolution = legacySelector.getTargetResolution(sizeConfig);
                    if (resolution != null) {
                        final Iterator iterator = filterDistinctRatios(filtered).iterator();
                        do {
                            if (!iterator.hasNext()) {
                                rational = new Rational(resolution.getWidth(), resolution.getHeight());
                                break;
                            }
                            rational = (Rational) iterator.next();
                        } while (!cameraconfig.AspectRatioUtil.hasMatchingAspectRatio(resolution, rational, cameraconfig.SizeUtil.RESOLUTION_VGA));
                    } else {
                        rational = null;
                    }
                }
                // Without a target resolution, the default resolution option, if set, serves as
                // the target for reordering.
                if (targetSize == null) {
                    targetSize = (Size) sizeConfig.retrieveOption(cameraconfig.ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, null);
                }
                result = new ArrayList<>();
                new HashMap<>();
                // With no ratio, the filtered order is kept, except that sizes smaller than the
                // target move to the end.
                if (rational == null) {
                    result.addAll(filtered);
                    if (targetSize != null) {
                        moveSmallerSizesLast(result, targetSize);
                    }
                } else {
                    // Each ratio group is reordered around the target. Ratios are sorted by
                    // AspectRatioDistanceComparator against the chosen ratio and the full
                    // field-of-view ratio, and the groups are concatenated. A size found in
                    // several groups stays at its first position.
                    final HashMap hashMap = groupSizesByRatio(filtered);
                    if (targetSize != null) {
                        for (Rational key : (Set<Rational>) hashMap.keySet()) {
                            moveSmallerSizesLast((List) hashMap.get(key), targetSize);
                        }
                    }
                    final ArrayList ratios = new ArrayList<>(hashMap.keySet());
                    Collections.sort(ratios, new cameraconfig.AspectRatioDistanceComparator(rational, legacySelector.fullFovRatio));
                    final Iterator ratioIterator = ratios.iterator();
                    while (ratioIterator.hasNext()) {
                        for (Size size : (List<Size>) hashMap.get((Rational) ratioIterator.next())) {
                            if (!result.contains(size)) {
                                result.add(size);
                            }
                        }
                    }
                }
            }
            return result;
        }
        // Selector path: the max-resolution option is read before validateConfig and applied below
        // as an area cap within each ratio group.
        final Size maxResolution = (Size) ((cameraconfig.ImageOutputConfig) config).retrieveOption(cameraconfig.ImageOutputConfig.OPTION_MAX_RESOLUTION, null);
        imageConfig.validateConfig();
        final Boolean defaultValue = Boolean.FALSE;
        // High-resolution sizes are merged in only when selector.allowedResolutionMode is 1 and the UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED flag is
        // unset or false.
        if (!(Boolean) config.retrieveOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, defaultValue)) {
            final int highResFormat = config.getInputFormat();
            if (selector.allowedResolutionMode == 1) {
                final ArrayList withHighResolution = new ArrayList<>();
                withHighResolution.addAll(result);
                withHighResolution.addAll(cameraInfo.getSupportedHighResolutions(highResFormat));
                Collections.sort(withHighResolution, new cameraconfig.SizeAreaComparator(true));
                result = withHighResolution;
            }
        }
        final cameraconfig.ResolutionSelector resolutionSelector = (cameraconfig.ResolutionSelector) imageConfig.retrieveOption(cameraconfig.ImageOutputConfig.OPTION_RESOLUTION_SELECTOR);
        final cameraconfig.ResolutionStrategy aspectRatioStrategy = resolutionSelector.aspectRatioStrategy;
        final HashMap groupSizesByRatio = groupSizesByRatio(result);
        final Rational fullRatio = (Rational) this.second;
        // A null full ratio counts as landscape, as does a square one such as 1:1.
        final boolean landscape = fullRatio == null || fullRatio.getNumerator() >= fullRatio.getDenominator();
        aspectRatioStrategy.getClass();
        // aspectRatioStrategy.getClass throws on a null strategy. The preferred ratio is then
        // getAspectRatio(0, landscape), which is RATIO_4_3 or RATIO_3_4.
        final Rational aspectRatio = getAspectRatio(0, landscape);
        final ArrayList ratios = new ArrayList<>(groupSizesByRatio.keySet());
        Collections.sort(ratios, new cameraconfig.AspectRatioDistanceComparator(aspectRatio, fullRatio));
        // The LinkedHashMap keeps the sorted ratio order and holds the same list objects as
        // groupSizesByRatio, so the edits below change those lists in place.
        final LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Rational ratio : (ArrayList<Rational>) ratios) {
            linkedHashMap.put(ratio, (List) groupSizesByRatio.get(ratio));
        }
        if (maxResolution != null) {
            final Size unusedSize = cameraconfig.SizeUtil.RESOLUTION_ZERO;
            // Removes sizes above the cap area from each group. With a 1920x1080 cap, 2560x1440
            // goes and 1920x1080 stays.
            final int maxArea = maxResolution.getWidth() * maxResolution.getHeight();
            for (Rational ratio : (Set<Rational>) linkedHashMap.keySet()) {
                final List group = (List) linkedHashMap.get(ratio);
                final ArrayList kept = new ArrayList<>();
                for (Size size : (List<Size>) group) {
                    if (cameraconfig.SizeUtil.area(size) <= maxArea) {
                        kept.add(size);
                    }
                }
                group.clear();
                group.addAll(kept);
            }
        }
        final cameraconfig.ResolutionStrategy fallback = resolutionSelector.resolutionStrategy;
        if (fallback != null) {
            for (Rational ratio : (Set<Rational>) linkedHashMap.keySet()) {
                final List group = (List) linkedHashMap.get(ratio);
                if (group.isEmpty() || fallback.equals(cameraconfig.ResolutionStrategy.FALLBACK_CLOSEST)) {
                    continue;
                }
                final boolean containsNull = group.contains(null);
                group.clear();
                if (containsNull) {
                    group.add(null);
                }
            }
        }
        // Groups are flattened in ratio order, and a size listed under several ratios is kept only
        // at its first occurrence.
        final ArrayList output = new ArrayList<>();
        final Iterator groupIterator = linkedHashMap.values().iterator();
        while (groupIterator.hasNext()) {
            for (Size size : (List<Size>) groupIterator.next()) {
                if (!output.contains(size)) {
                    output.add(size);
                }
            }
        }
        return output;
    }

    // Rethrows checked exceptions (e.g. from AutoCloseable.close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
