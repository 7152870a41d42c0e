// whether a video profile can carry a dynamic range.
package videoencoding;

public final class DynamicRangeMatcher {
    private DynamicRangeMatcher() {
    }

    public static boolean matches(VideoProfile profile, DynamicRange range) {
        // A null range accepts any profile.
        if (range == null) {
            return true;
        }
        // Bit depth 0 means unspecified and matches any profile depth.
        if (range.bitDepth != 0 && range.bitDepth != profile.bitDepth) {
            return false;
        }
        int encoding;
        // Maps hdrFormat 0 to 4 onto encodings 1, 3, 4, 5 and 6, SDR through Dolby Vision; any
        // other value never matches.
        switch (profile.hdrFormat) {
            case 0:
                encoding = 1;
                break;
            case 1:
                encoding = 3;
                break;
            case 2:
                encoding = 4;
                break;
            case 3:
                encoding = 5;
                break;
            case 4:
                encoding = 6;
                break;
            default:
                return false;
        }
        // Encoding 0 matches everything and 2 matches any HDR encoding but not SDR: range (2, 10)
        // against a 10-bit profile with hdrFormat 1 gives encoding 3 and true.
        return range.encoding == 0 || (range.encoding == 2 && encoding != 1) || range.encoding == encoding;
    }
}
