// aspect ratio constants and matching.
package cameraconfig;

import android.util.Rational;
import android.util.Size;

public final class AspectRatioUtil {
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    private AspectRatioUtil() {
    }

    /** Whether resolution has ratio, allowing mod-16 rounding for sizes at least as big as bound. */
    public static boolean hasMatchingAspectRatio(Size resolution, Rational ratio, Size bound) {
        if (ratio == null) {
            return false;
        }
        // Rational reduces its terms, so 1920x1080 matches 16/9 exactly.
        if (ratio.equals(new Rational(resolution.getWidth(), resolution.getHeight()))) {
            return true;
        }
        // Long products avoid int overflow. Sizes smaller in area than bound only count on an
        // exact match.
        if ((long) resolution.getWidth() * resolution.getHeight() >= (long) bound.getWidth() * bound.getHeight()) {
            return mod16(resolution, ratio);
        }
        return false;
    }

    private static boolean mod16(Size size, Rational ratio) {
        int w = size.getWidth();
        int h = size.getHeight();
        Rational inverse = new Rational(ratio.getDenominator(), ratio.getNumerator());
        if (w % 16 == 0 && h % 16 == 0) {
            // Either side may have been rounded up to a multiple of 16, so both directions are
            // tried. Example: 1920x1088 at 16/9 gives segment(1072, 1920), a width of 1905.8,
            // which lies between 1904 and 1936, so it matches.
            return segment(Math.max(0, h - 16), w, ratio) || segment(Math.max(0, w - 16), h, inverse);
        } else if (w % 16 == 0) {
            return segment(h, w, ratio);
        } else if (h % 16 == 0) {
            return segment(w, h, inverse);
        }
        return false;
    }

    /**
     * Derives the width that height implies at ratio, and accepts it when it lies strictly within
     * 16 of mod16Width.
     */
    private static boolean segment(int height, int mod16Width, Rational ratio) {
        if (mod16Width % 16 != 0) {
            return false;
        }
        double width = height * ratio.getNumerator() / (double) ratio.getDenominator();
        return width > Math.max(0, mod16Width - 16) && width < mod16Width + 16;
    }
}
