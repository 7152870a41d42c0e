package colors;

import androidx.core.graphics.ColorUtils;

/** Colour blending for tint lists. */
public final class ColorBlender {
    private ColorBlender() {
    }

    /** overlay drawn over base (alpha compositing), e.g. a highlight over a button colour. */
    public static int blend(int overlay, int base) {
        return ColorUtils.compositeColors(overlay, base);
    }
}
