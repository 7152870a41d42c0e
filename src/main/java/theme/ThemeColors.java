package theme;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/** The device or camera quirks a capture session is opened with. */
public final class ThemeColors {
    public final Quirks quirks;

    public ThemeColors(Quirks quirks) {
        this.quirks = quirks;
    }

    public boolean contains(Class<? extends Quirk> quirkClass) {
        return quirks.contains(quirkClass);
    }
}
