package e5;

import hex.HexChars;

/** okio's hex helpers under the shrunk name: a decodes one hex digit. */
public final class b_2 {
    private b_2() {
    }

    public static int a(char c) {
        int digit = HexChars.parseHexDigit(c);
        if (digit == -1) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return digit;
    }
}
