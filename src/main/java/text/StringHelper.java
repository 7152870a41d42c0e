package text;

import kotlin.text.StringsKt;

/** String checks of the compiled Kotlin code (kotlin.text.StringsKt under these names). */
public final class StringHelper {
    private StringHelper() {
    }

    /** Equal ignoring case; two nulls are equal. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /**
     * Index of c in s from startIndex, or -1. mask marks the parameters the caller left at their
     * defaults (4 = ignoreCase, which is then false).
     */
    public static int indexOf(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(s, c, startIndex, ignoreCase);
    }

    public static boolean contains(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
