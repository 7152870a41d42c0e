// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// compares sizes by area (reverse = largest first).
package z;

import android.util.Size;

import java.util.Comparator;

public final class f_2 implements Comparator<Size> {
    public final boolean a;

    public f_2(boolean reverse) {
        this.a = reverse;
    }

    @Override
    public int compare(Size lhs, Size rhs) {
        int result = Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        return a ? -result : result;
    }
}
