package hex;


/** okio's hex helpers: decoding one hex digit. */
public final class HexDigits {
    private HexDigits() {
    }

    public static int decodeHexDigit(char c) {
        int digit = HexChars.parseHexDigit(c);
        if (digit == -1) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return digit;
    }
}
