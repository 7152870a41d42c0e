// legacy size selection of a camera: c full field-of-view ratio, d sensor landscape, a target resolution.
package cameraconfig;

import android.util.Rational;
import android.util.Size;

public final class LegacySizeSelector {
    public final CameraInfo a;
    public final Rational c;
    public final boolean d;

    public LegacySizeSelector(CameraInfo cameraInfo, Rational fullFovRatio) {
        this.a = cameraInfo;
        this.c = fullFovRatio;
        this.d = fullFovRatio == null || fullFovRatio.getNumerator() >= fullFovRatio.getDenominator();
    }

    /** The config's target resolution, or null. */
    public Size a(ImageOutputConfig config) {
        return (Size) config.g(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null);
    }
}
