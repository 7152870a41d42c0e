// video encoder info (android.media.MediaCodecInfo.VideoCapabilities): a size check, the bitrate range.
package videoencoding;

import android.media.MediaCodecInfo;
import android.util.Range;

/**
 * Passes size and bitrate queries straight to the wrapped VideoCapabilities; null capabilities
 * make both methods throw NullPointerException.
 */
public class VideoEncoderInfo {
    public final MediaCodecInfo.VideoCapabilities capabilities;

    public VideoEncoderInfo(MediaCodecInfo.VideoCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public boolean isSizeSupported(int width, int height) {
        return capabilities.isSizeSupported(width, height);
    }

    public Range<Integer> getSupportedBitrateRange() {
        // Bits per second, as the platform reports it for this codec type.
        return capabilities.getBitrateRange();
    }
}
