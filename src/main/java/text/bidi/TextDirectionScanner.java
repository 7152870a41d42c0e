package text.bidi;

/**
 * Cursor over a text for the strong-direction scans of BidiFormatter: the text, its length, the
 * current position and the last char read, plus a table of directionalities for chars below
 * U+0700 so that the common range avoids Character.getDirectionality. previousDirectionality
 * steps back one code point.
 */
public final class TextDirectionScanner {
    public static final byte[] LOW_CHAR_DIRECTIONALITY = new byte[0x700];

    static {
        for (int c = 0; c < 0x700; c++) {
            LOW_CHAR_DIRECTIONALITY[c] = Character.getDirectionality(c);
        }
    }

    public final CharSequence text;
    public final int length;
    public int position;
    public char currentChar;

    public TextDirectionScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Moves back one code point (a surrogate pair is one) and returns its directionality. */
    public byte previousDirectionality() {
        currentChar = text.charAt(position - 1);
        if (Character.isLowSurrogate(currentChar)) {
            int codePoint = Character.codePointBefore(text, position);
            position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        position--;
        return currentChar < 0x700 ? LOW_CHAR_DIRECTIONALITY[currentChar] : Character.getDirectionality(currentChar);
    }
}
