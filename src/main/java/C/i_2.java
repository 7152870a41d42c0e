// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// legacy size selection of a camera: c full field-of-view ratio, d sensor landscape, a target resolution.
package C;

import android.util.Rational;
import android.util.Size;

public final class i_2 {
    public final x.C_2 a;
    public final Rational c;
    public final boolean d;

    public i_2(x.C_2 cameraInfo, Rational fullFovRatio) {
        this.a = cameraInfo;
        this.c = fullFovRatio;
        this.d = fullFovRatio == null || fullFovRatio.getNumerator() >= fullFovRatio.getDenominator();
    }

    /** The config's target resolution, or null. */
    public Size a(x.W_2 config) {
        return (Size) config.g(x.W_2.s0, null);
    }
}
