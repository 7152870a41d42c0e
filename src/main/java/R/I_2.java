// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the default video encoder info finder: the first platform encoder for the media type.
package R;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class I_2 {
    public static final H_2 f = config -> find((f_2) config);

    private I_2() {
    }

    /** Encoder info of the first encoder for the config's media type, or null. */
    public static G_2 find(f_2 config) {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(config.a)) {
                        MediaCodecInfo.VideoCapabilities capabilities = info.getCapabilitiesForType(type).getVideoCapabilities();
                        if (capabilities != null) {
                            return new G_2(capabilities);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            v.c_2.v("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfo: " + e);
        }
        return null;
    }
}
