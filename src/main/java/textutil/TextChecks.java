package textutil;

/** String check used by the app-open ad filter. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True when text contains part. */
    public static boolean contains(CharSequence part, CharSequence text) {
        return text.toString().contains(part);
    }
}
