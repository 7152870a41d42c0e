// video encoder info (android.media.MediaCodecInfo.VideoCapabilities): a size check, c bitrate range.
package videoencoding;

import android.media.MediaCodecInfo;
import android.util.Range;

public class VideoEncoderInfo {
    public final MediaCodecInfo.VideoCapabilities a;

    public VideoEncoderInfo(MediaCodecInfo.VideoCapabilities capabilities) {
        this.a = capabilities;
    }

    public boolean a(int width, int height) {
        return a.isSizeSupported(width, height);
    }

    public Range<Integer> c() {
        return a.getBitrateRange();
    }
}
