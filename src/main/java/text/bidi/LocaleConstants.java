/*
 * Holds one constant, DEFAULT, set to 0 when the class loads.
 */
package text.bidi;

import java.util.Locale;

public abstract class LocaleConstants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new Locale("", "");
    }
}
