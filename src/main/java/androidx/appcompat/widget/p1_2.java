package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * AppCompat's ThemeUtils: theme-attribute colours (c plain, b disabled,
 * d as a list) and the shared state sets (b disabled, c_4 focused, d pressed, e checked, f empty).
 */
public final class p1_2 {
    public static final int[] b = ThemeUtils.DISABLED_STATE_SET;
    public static final int[] c_4 = ThemeUtils.FOCUSED_STATE_SET;
    public static final int[] d = ThemeUtils.PRESSED_STATE_SET;
    public static final int[] e = ThemeUtils.CHECKED_STATE_SET;
    public static final int[] f = ThemeUtils.EMPTY_STATE_SET;

    private p1_2() {
    }

    public static int c(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    public static int b(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    public static ColorStateList d(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }
}
