// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the running platform level.
package y0;

import android.os.Build;

public final class h_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private h_2() {
    }
}
