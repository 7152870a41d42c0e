package videoencoding;

import android.media.MediaMuxer;

import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.OutputConfig;

import java.io.IOException;
import androidx.camera.core.Logger;

/** The video recorder state that ComponentHolder routes encoded video to. */
public class VideoRecorder {
    public MediaMuxer muxer;
    public boolean stopping;
    public EncodedData cachedKeyFrame;
    public final Waiting audioWait = new Waiting();
    public VideoEncoder encoder;
    public OutputConfig outputConfig;
    public boolean audioEnabled;
    public String outputPath;
    public int videoTrack = -1;

    /** Whether audio is recorded. */
    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    /** Starts the muxer for recording with the video track, then writes the cached keyframe. */
    public void startMuxer(Recording recording) {
        if (muxer != null || outputPath == null || outputConfig == null || outputConfig.getMediaFormat() == null) {
            return;
        }
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            Logger.e("Recorder", "Unable to create the muxer.", e);
            return;
        }
        videoTrack = muxer.addTrack(outputConfig.getMediaFormat());
        muxer.start();
        EncodedData cached = cachedKeyFrame;
        cachedKeyFrame = null;
        if (cached != null) {
            writeVideoData(cached, recording);
            cached.close();
        }
    }

    /** Writes one encoded video buffer to the muxer. */
    public void writeVideoData(EncodedData data, Recording recording) {
        if (muxer == null || videoTrack < 0) {
            return;
        }
        muxer.writeSampleData(videoTrack, data.getByteBuffer(), data.getBufferInfo());
    }

    /** Whether the recorder still waits for its first audio sample. */
    public static class Waiting {
        public volatile boolean waiting;

        public boolean isWaiting() {
            return waiting;
        }
    }
}
