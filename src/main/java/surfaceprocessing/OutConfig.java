// one output config: its targets, format, crop, size, rotation and mirroring.
package surfaceprocessing;

import android.graphics.Rect;
import android.util.Size;

/**
 * Every field is final and set once in the constructor, so a config cannot be reassigned after it
 * is built.
 */
public class OutConfig {
    public final int targets;
    public final int format;
    public final Rect cropRect;
    public final Size size;
    public final int rotationDegrees;
    public final boolean mirroring;

    /**
     * Each argument is stored exactly as given; nothing is validated or copied here.
     */
    public OutConfig(int targets, int format, Rect cropRect, Size size, int rotationDegrees, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.cropRect = cropRect;
        this.size = size;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
