package app.graphics;

/** Angle helper: normalize maps degrees into 0..359. */
public final class AngleUtil {
    private AngleUtil() {
    }

    public static int normalize(int degrees) {
        return (degrees % 360 + 360) % 360;
    }
}
