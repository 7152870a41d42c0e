/*
 * Returns TextUtils' layout direction for a locale, as a View LTR or RTL constant.
 */
package text.bidi;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LayoutDirectionUtils {
    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
