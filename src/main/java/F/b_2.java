// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// size constants and area (CameraX SizeUtil): a = 0x0, c = VGA.
package F;

import android.util.Size;

public final class b_2 {
    public static final Size a = new Size(0, 0);
    public static final Size c = new Size(640, 480);

    private b_2() {
    }

    public static int a(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
