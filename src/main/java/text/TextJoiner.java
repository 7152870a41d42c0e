package text;

/** String concatenation of the compiled code: the parts joined in order. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
