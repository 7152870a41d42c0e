package app.media.bridge;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.Editable;
import android.view.Surface;

import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.lang.reflect.Constructor;
import java.util.List;

import app.camera.SurfaceRequestHandler;
import app.camera.TextureListener;
import app.concurrent.Executors2;
import app.lifecycle.LifecycleHook;

/**
 * One object serves many single-method callbacks. For interfaces with several possible targets,
 * kind selects the static helper. Interfaces with only one target ignore kind.
 */
public final class TaggedDispatcher implements SurfaceRequestHandler, p_2.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, ListenerSet.IterationFinishedEvent, Bundleable.Creator, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, ChunkExtractor.Factory, CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor {
    public final int kind;

    /**
     * The kind must match the case for the interface this instance is used as. An unmatched kind
     * falls to each switch's default, so a wrong value silently picks the default helper instead
     * of failing.
     */
    public TaggedDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void setupSurface(TextureListener textureRequest) {
        // The texture is detached right after creation, so it is not bound to the current GL
        // context when its Surface is handed out.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer matches the requested size, so frames arrive at the width and height the
        // request asked for.
        surfaceTexture.setDefaultBufferSize(textureRequest.size.getWidth(), textureRequest.size.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // Once the request reports its result, kind 0 of TaggedConsumer releases both the surface
        // and the texture. That callback runs on this executor.
        textureRequest.provideSurface(surface, Executors2.getExecutor(), new TaggedConsumer(surface, surfaceTexture, 0));
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.b(dataSpec);
    }

    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.a(editable);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Kind 20 selects the bundled extractor, and any other kind uses the MediaParser one.
        switch (this.kind) {
            case 20:
                return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Kinds 4, 5 and 16 each have their own predicate, and every other kind falls back to
        // Id3Decoder.
        switch (this.kind) {
            case 4:
                return com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5);
            case 5:
                return com.applovin.exoplayer2.g.e.g_2.c(i, i2, i3, i4, i5);
            case 16:
                return Mp3Extractor.b(i, i2, i3, i4, i5);
            default:
                return Id3Decoder.a(i, i2, i3, i4, i5);
        }
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.c((Context) context);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Kinds 3 and 6 through 10 map to specific creators, and any other kind uses o_2.
        switch (this.kind) {
            case 3:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            case 6:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 7:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 8:
                return com.applovin.exoplayer2.j.c_2.e.b(bundle);
            case 9:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            case 10:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public Constructor getConstructor() {
        // Kind 14 selects the first constructor, and every other kind the second.
        switch (this.kind) {
            case 14:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override
    public void invoke(Object analyticsListener, m_2 flags) {
        com.applovin.exoplayer2.a.a_2.s((com.applovin.exoplayer2.a.b_2) analyticsListener, flags);
    }

    /**
     * The argument is not kept. This instance always has kind 1, which matches no case, so every
     * switch takes its default.
     */
    public TaggedDispatcher(LifecycleHook lifecycleObserver) {
        this.kind = 1;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 13, 18, 19, 22, 23 and 25 map to specific types, and any other kind restores a
        // VideoSize.
        switch (this.kind) {
            case 13:
                return AudioAttributes.a(bundle);
            case 18:
                return AdPlaybackState.a(bundle);
            case 19:
                return AdPlaybackState.AdGroup.a(bundle);
            case 22:
                return Cue.a(bundle);
            case 23:
                return CueGroup.a(bundle);
            case 25:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    @Override
    public void invoke(Object analyticsListener, FlagSet flagSet) {
        DefaultAnalyticsCollector.g((AnalyticsListener) analyticsListener, flagSet);
    }
}
