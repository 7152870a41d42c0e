package androidx.appcompat.widget;

/**
 * AppCompat's ThemeUtils state sets, which are package-private: disabled, focused, pressed,
 * checked and empty.
 */
public final class ThemeUtilsAccess {
    public static final int[] DISABLED_STATE_SET = ThemeUtils.DISABLED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET = ThemeUtils.FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET = ThemeUtils.PRESSED_STATE_SET;
    public static final int[] CHECKED_STATE_SET = ThemeUtils.CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET = ThemeUtils.EMPTY_STATE_SET;

    private ThemeUtilsAccess() {
    }
}
