// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// one output config: b targets, c format, d crop, e size, f rotation, g mirroring.
package G;

import android.graphics.Rect;
import android.util.Size;

public class e {
    public final int b;
    public final int c;
    public final Rect d;
    public final Size e;
    public final int f;
    public final boolean g;

    public e(int targets, int format, Rect cropRect, Size size, int rotationDegrees, boolean mirroring) {
        this.b = targets;
        this.c = format;
        this.d = cropRect;
        this.e = size;
        this.f = rotationDegrees;
        this.g = mirroring;
    }
}
