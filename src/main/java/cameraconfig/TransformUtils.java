// transform helpers.
package cameraconfig;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class TransformUtils {
    /** The normalized rect (-1,-1)-(1,1). */
    public static final RectF NORMALIZED_RECT = new RectF(-1, -1, 1, 1);

    private TransformUtils() {
    }

    /** Maps source onto target with rotation and mirroring applied in normalized space. */
    public static Matrix getRectToRect(int rotationDegrees, boolean mirroring, RectF source, RectF target) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, NORMALIZED_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirroring) {
            matrix.postScale(-1, 1);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(NORMALIZED_RECT, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }

    /** The size of rect. */
    public static Size rectToSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    /** size rotated by degrees (sides swapped for 90 and 270). */
    public static Size rotateSize(Size size, int degrees) {
        return degrees % 180 == 0 ? size : new Size(size.getHeight(), size.getWidth());
    }

    /** Whether the two sizes have the same ratio, allowing one pixel of rounding unless accurate. */
    public static boolean isAspectRatioMatchingWithRoundingError(Size size1, boolean accurate, Size size2) {
        long w1 = size1.getWidth();
        long h1 = size1.getHeight();
        long w2 = size2.getWidth();
        long h2 = size2.getHeight();
        if (accurate || w1 <= 1 || h1 <= 1) {
            return w1 * h2 == w2 * h1;
        }
        double low = (w1 - 1) / (double) (h1 + 1);
        double high = (w1 + 1) / (double) (h1 - 1);
        double ratio = h2 == 0 ? 0 : w2 / (double) h2;
        return ratio >= low && ratio <= high;
    }
}
