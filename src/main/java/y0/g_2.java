// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// paint glyph test (androidx.core.graphics.PaintCompat.hasGlyph).
package y0;

import android.graphics.Paint;

import androidx.core.graphics.PaintCompat;

public final class g_2 {
    private g_2() {
    }

    public static boolean a(Paint paint, String text) {
        return PaintCompat.hasGlyph(paint, text);
    }
}
