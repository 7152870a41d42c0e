package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * AppCompat's AppCompatDrawableManager statics: b is the default tint
 * mode, c the shared colour filter for a colour and mode.
 */
public final class v_2 {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private v_2() {
    }

    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return AppCompatDrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
