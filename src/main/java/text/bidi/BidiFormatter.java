/*
 * Wraps text so it keeps its own direction when shown inside a left-to-right or right-to-left
 * context. format asks the given heuristic for the text's overall direction. It adds an LRM or RLM
 * after the text, and before it when flag bit 2 is set, and wraps text that runs against the
 * context in an embedding. The two static scanners choose those marks by finding the first or last
 * strong character while tracking explicit embeddings. Both return -1 for left-to-right, 1 for
 * right-to-left and 0 when nothing decides.
 */
package text.bidi;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class BidiFormatter {
    public static final BidiFormatter LTR;
    public static final String LRM;
    public static final BidiFormatter RTL;
    public static final String RLM;
    public final int flags;
    public final boolean isRtl;
    public final TextDirectionHeuristicCompat heuristic;

    static {
        TextDirectionHeuristicCompat defaultHeuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        // Both presets set flag bit 2, which turns on the leading mark in format.
        LTR = new BidiFormatter(false, 2, defaultHeuristic);
        RTL = new BidiFormatter(true, 2, defaultHeuristic);
    }

    public BidiFormatter(boolean isRtl, int flags, TextDirectionHeuristicCompat heuristic) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    public static int firstStrongDirection(CharSequence charSequence) {
        TextDirectionScanner textDirectionScanner = new TextDirectionScanner(charSequence);
        textDirectionScanner.position = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        // The codes are Character directionality constants: 0 L, 1 R, 2 AL, 9 BN, 14/15 LRE/LRO,
        // 16/17 RLE/RLO, 18 PDF. A strong character at level 0 returns at once. Boundary neutrals
        // and embedding codes are skipped, and any other character records the current level,
        // which ends the loop once that level is nonzero.
        while (textDirectionScanner.position < textDirectionScanner.length && firstNonEmptyLevel == 0) {
            byte charDirectionality;
            // A high surrogate is read as a full code point, and position advances by its char
            // count.
            if (Character.isHighSurrogate(textDirectionScanner.currentChar = textDirectionScanner.text.charAt(textDirectionScanner.position))) {
                int codePointAt = Character.codePointAt(textDirectionScanner.text, textDirectionScanner.position);
                textDirectionScanner.position += Character.charCount(codePointAt);
                charDirectionality = Character.getDirectionality(codePointAt);
            } else {
                textDirectionScanner.position++;
                char c = textDirectionScanner.currentChar;
                // Characters below U+0700 use the scanner's lookup table; all others ask
                // Character.
                if (c < '\u0700') {
                    charDirectionality = TextDirectionScanner.LOW_CHAR_DIRECTIONALITY[c];
                } else {
                    charDirectionality = Character.getDirectionality(c);
                }
            }
            switch (charDirectionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                case 14:
                case 15:
                    embeddingLevel++;
                    levelDirection = -1;
                    continue;
                case 16:
                case 17:
                    embeddingLevel++;
                    levelDirection = 1;
                    continue;
                case 18:
                    embeddingLevel--;
                    levelDirection = 0;
                    continue;
                default:
                    break;
            }
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If the last code before the content opened an embedding, that code's direction is the
        // answer. Example: an RLE followed by any character that is neither a boundary neutral nor
        // an embedding code returns 1.
        if (levelDirection != 0) {
            return levelDirection;
        }
        // Otherwise a PDF closed levels after the content. Walking back, each PDF raises the
        // level, and the initiator met at the content's level gives the direction.
        while (textDirectionScanner.position > 0) {
            switch (textDirectionScanner.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Scans backward from the end. Going backward, a PDF opens a level and an initiator closes
     * one; the first content seen inside an embedding records its level, and the initiator at that
     * level decides. Example: text ending in RLE, one character, PDF returns 1.
     */
    public static int lastStrongDirection(CharSequence charSequence) {
        TextDirectionScanner textDirectionScanner = new TextDirectionScanner(charSequence);
        textDirectionScanner.position = textDirectionScanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (textDirectionScanner.position > 0) {
            switch (textDirectionScanner.previousDirectionality()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    public final SpannableStringBuilder format(CharSequence charSequence, TextDirectionHeuristicCompat textHeuristic) {
        if (charSequence == null) {
            return null;
        }
        int length = charSequence.length();
        boolean isRtlText2 = textHeuristic.isRtl(charSequence, 0, length);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The compat RTL and LTR heuristics give fixed answers, so startsRtl equals isRtlText2.
        // The leading mark is added when the text, or its first strong character, runs against the
        // formatter's direction.
        if ((this.flags & 2) != 0) {
            boolean startsRtl = (isRtlText2 ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, 0, charSequence.length());
            spannableStringBuilder.append(!this.isRtl && (startsRtl || firstStrongDirection(charSequence) == 1) ? LRM : this.isRtl && (!startsRtl || firstStrongDirection(charSequence) == -1) ? RLM : "");
        }
        // Mismatched text is wrapped in U+202B RLE or U+202A LRE and closed with U+202C PDF.
        // Example: an LTR formatter given right-to-left text emits LRM, RLE, the text, PDF, then
        // LRM.
        if (isRtlText2 != this.isRtl) {
            spannableStringBuilder.append(isRtlText2 ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean endsRtl = (isRtlText2 ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, 0, charSequence.length());
        String mark = "";
        // The trailing mark follows the same rule using the last strong character, and it is
        // checked whatever the flags hold.
        if (!this.isRtl && (endsRtl || lastStrongDirection(charSequence) == 1)) {
            mark = LRM;
        } else if (this.isRtl && (!endsRtl || lastStrongDirection(charSequence) == -1)) {
            mark = RLM;
        }
        spannableStringBuilder.append(mark);
        return spannableStringBuilder;
    }
}
