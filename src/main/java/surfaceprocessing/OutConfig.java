// one output config: b targets, c format, d crop, e size, f rotation, g mirroring.
package surfaceprocessing;

import android.graphics.Rect;
import android.util.Size;

public class OutConfig {
    public final int b;
    public final int c;
    public final Rect d;
    public final Size e;
    public final int f;
    public final boolean g;

    public OutConfig(int targets, int format, Rect cropRect, Size size, int rotationDegrees, boolean mirroring) {
        this.b = targets;
        this.c = format;
        this.d = cropRect;
        this.e = size;
        this.f = rotationDegrees;
        this.g = mirroring;
    }
}
