package hex;

/** Hex digit parsing. */
public final class HexChars {
    private HexChars() {
    }

    /** The value of a hex digit (either case), or -1. */
    public static int parseHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
