// legacy size selection of a camera: its full field-of-view ratio, whether the sensor is landscape, the target resolution.
package cameraconfig;

import android.util.Rational;
import android.util.Size;

public final class LegacySizeSelector {
    public final CameraInfo cameraInfo;
    public final Rational fullFovRatio;
    public final boolean isSensorLandscapeResolution;

    public LegacySizeSelector(CameraInfo cameraInfo, Rational fullFovRatio) {
        this.cameraInfo = cameraInfo;
        this.fullFovRatio = fullFovRatio;
        this.isSensorLandscapeResolution = fullFovRatio == null || fullFovRatio.getNumerator() >= fullFovRatio.getDenominator();
    }

    /** The config's target resolution, or null. */
    public Size getTargetResolution(ImageOutputConfig config) {
        return (Size) config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null);
    }
}
