// whether a video profile can carry a dynamic range.
package videoencoding;

public final class DynamicRangeMatcher {
    private DynamicRangeMatcher() {
    }

    public static boolean a(VideoProfile profile, DynamicRange range) {
        if (range == null) {
            return true;
        }
        if (range.b != 0 && range.b != profile.h) {
            return false;
        }
        int encoding;
        switch (profile.j) {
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
        return range.a == 0 || (range.a == 2 && encoding != 1) || range.a == encoding;
    }
}
