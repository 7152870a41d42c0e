// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// video encoder info (android.media.MediaCodecInfo.VideoCapabilities): a size check, c bitrate range.
package R;

import android.media.MediaCodecInfo;
import android.util.Range;

public class G_2 {
    public final MediaCodecInfo.VideoCapabilities a;

    public G_2(MediaCodecInfo.VideoCapabilities capabilities) {
        this.a = capabilities;
    }

    public boolean a(int width, int height) {
        return a.isSizeSupported(width, height);
    }

    public Range<Integer> c() {
        return a.getBitrateRange();
    }
}
