/*
 * Adapts one object to six ExoPlayer, CameraX and Material callback interfaces, choosing behaviour
 * from the int kind fixed at construction. fromBundle, evaluate and
 * createProgressiveMediaExtractor switch on kind and forward to a public library instance, while
 * onSurfaceRequested, buildCacheKey and countLength ignore it. A camera preview request gets a
 * fresh SurfaceTexture-backed Surface, and its release is handed to TaggedConsumer kind 0, so both
 * objects stay alive until CameraX reports the request's result.
 */
package app.media.bridge;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.Editable;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.concurrent.ExecutorHelpers;

/**
 * One object serves many single-method callbacks. For interfaces with several possible targets,
 * kind selects the library's public instance to delegate to. Interfaces with only one target
 * ignore kind.
 */
public final class TaggedDispatcher implements Preview.SurfaceProvider, Bundleable.Creator, Id3Decoder.FramePredicate, ChunkExtractor.Factory, CacheKeyFactory, TextInputLayout.LengthCounter {
    /**
     * Set once per instance and read by only three methods; any value outside their case labels
     * lands in their default branches.
     */
    public final int kind;

    public TaggedDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest textureRequest) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer takes the requested resolution, so a 1280x720 request gives a 1280 by 720
        // buffer and frames arrive at the size the camera asked for.
        surfaceTexture.setDefaultBufferSize(textureRequest.getResolution().getWidth(), textureRequest.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // Release is deferred: TaggedConsumer kind 0 frees the surface and then the texture once
        // the request's result is delivered on the helper executor.
        textureRequest.provideSurface(surface, ExecutorHelpers.getExecutor(), new TaggedConsumer(surface, surfaceTexture, 0));
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // Every kind forwards to ExoPlayer's default key builder.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override
    public int countLength(Editable editable) {
        // TextInputLayout's default counter: the text length, 0 for no text.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        switch (this.kind) {
            // Kind 20 uses the bundled extractor; every other kind, including 1, goes to the
            // MediaParser-based one.
            case 20:
                return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(i, format, z, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(i, format, z, list, trackOutput, playerId);
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Kind 16 keeps only the frames Mp3Extractor needs (COM/COMM comments and MLL/MLLT
        // lookup tables; the 3-letter ids are ID3v2.2); every other kind decodes no frames.
        switch (this.kind) {
            case 16:
                // Example: a version-3 frame with id bytes C,O,M,M passes the first test; a
                // version-2 COM frame passes because i is 2, whatever i5 holds; a version-3 COMX
                // frame fails both tests.
                return (i2 == 'C' && i3 == 'O' && i4 == 'M' && (i5 == 'M' || i == 2))
                        || (i2 == 'M' && i3 == 'L' && i4 == 'L' && (i5 == 'T' || i == 2));
            default:
                return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(i, i2, i3, i4, i5);
        }
    }

    public TaggedDispatcher(Object lifecycleObserver) {
        // Kind 1 matches no case label, so this instance takes the default branch everywhere: the
        // MediaParser extractor, no ID3 frames and VideoSize bundles.
        this.kind = 1;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Each kind picks the CREATOR of one ExoPlayer type; for example, kind 22 rebuilds a Cue.
        switch (this.kind) {
            case 13:
                return AudioAttributes.CREATOR.fromBundle(bundle);
            case 18:
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            case 19:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            case 22:
                return Cue.CREATOR.fromBundle(bundle);
            case 23:
                return CueGroup.CREATOR.fromBundle(bundle);
            case 25:
                return ColorInfo.CREATOR.fromBundle(bundle);
            default:
                // Any kind not listed above, including 1 and 20, decodes a VideoSize.
                return VideoSize.CREATOR.fromBundle(bundle);
        }
    }
}
