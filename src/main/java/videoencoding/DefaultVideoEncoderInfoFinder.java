// the default video encoder info finder: the first platform encoder for the media type.
package videoencoding;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import androidx.camera.core.Logger;

public final class DefaultVideoEncoderInfoFinder {
    public static final VideoEncoderInfoFinder FINDER = config -> find((VideoEncoderConfig) config);

    private DefaultVideoEncoderInfoFinder() {
    }

    /** Encoder info of the first encoder for the config's media type, or null. */
    public static VideoEncoderInfo find(VideoEncoderConfig config) {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(config.mediaType)) {
                        MediaCodecInfo.VideoCapabilities capabilities = info.getCapabilitiesForType(type).getVideoCapabilities();
                        if (capabilities != null) {
                            return new VideoEncoderInfo(capabilities);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfo: " + e);
        }
        return null;
    }
}
