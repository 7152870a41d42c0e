package http;

/** A URL as text, with the upper-case hex digits used in percent-escapes. */
public class Url {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public final String url;

    public Url(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
