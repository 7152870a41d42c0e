// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the video recorder state ComponentHolder routes encoded video to: B_3 muxer, q stopping, S cached keyframe, T first-audio wait, E encoder, F_3 output config.
package K;

import android.media.MediaMuxer;

import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.OutputConfig;

import java.io.IOException;

public class L_2 {
    public MediaMuxer B_3;
    public boolean q;
    public EncodedData S;
    public final Waiting T = new Waiting();
    public R.C_2 E;
    public OutputConfig F_3;
    public boolean audioEnabled;
    public String outputPath;
    public int videoTrack = -1;

    /** Whether audio is recorded. */
    public boolean m() {
        return audioEnabled;
    }

    /** Starts the muxer for recording with the video track, then writes the cached keyframe. */
    public void E(l_2 recording) {
        if (B_3 != null || outputPath == null || F_3 == null || F_3.getMediaFormat() == null) {
            return;
        }
        try {
            B_3 = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            v.c_2.m("Recorder", "Unable to create the muxer.", e);
            return;
        }
        videoTrack = B_3.addTrack(F_3.getMediaFormat());
        B_3.start();
        EncodedData cached = S;
        S = null;
        if (cached != null) {
            M(cached, recording);
            cached.close();
        }
    }

    /** Writes one encoded video buffer to the muxer. */
    public void M(EncodedData data, l_2 recording) {
        if (B_3 == null || videoTrack < 0) {
            return;
        }
        B_3.writeSampleData(videoTrack, data.getByteBuffer(), data.getBufferInfo());
    }

    /** Whether the recorder still waits for its first audio sample. */
    public static class Waiting {
        public volatile boolean waiting;

        public boolean d() {
            return waiting;
        }
    }
}
