/*
 * Finds the direction set by the first character, within a prefix, that settles one.
 */
package text.bidi;

public final class TextDirectionDetector {
    public static final TextDirectionDetector INSTANCE = new TextDirectionDetector();

    public final int resolveDirection(CharSequence charSequence, int length) {
        int result = 2;
        // Stops at the first strong or embedding/override character, giving 0 for right-to-left
        // and 1 for left-to-right. It returns 2 when none of the first length chars settles the
        // direction. Chars are read one at a time, so surrogate pairs are not combined.
        for (int index = 0; index < length && result == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            switch (directionality) {
                case 0:
                    result = 1;
                    break;
                case 1:
                case 2:
                    result = 0;
                    break;
                case 14:
                case 15:
                    result = 1;
                    break;
                case 16:
                case 17:
                    result = 0;
                    break;
                default:
                    result = 2;
                    break;
            }
        }
        return result;
    }
}
