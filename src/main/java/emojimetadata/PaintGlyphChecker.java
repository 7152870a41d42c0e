// the default glyph checker: asks the paint whether it draws the text.
package emojimetadata;

import android.text.TextPaint;

import androidx.core.graphics.PaintCompat;
import androidx.emoji2.text.EmojiCompat;

public class PaintGlyphChecker implements EmojiCompat.GlyphChecker {
    /**
     * Holds one StringBuilder per thread, created on first use in hasGlyph and then reused, so
     * checks running on different threads never share a buffer.
     */
    public static final ThreadLocal stringBuilder = new ThreadLocal();
    public final TextPaint textPaint;

    public PaintGlyphChecker() {
        this.textPaint = new TextPaint();
        this.textPaint.setTextSize(10f);
    }

    @Override
    public boolean hasGlyph(CharSequence charSequence, int start, int end, int sdkAdded) {
        if (stringBuilder.get() == null) {
            stringBuilder.set(new StringBuilder());
        }
        StringBuilder builder = (StringBuilder) stringBuilder.get();
        // The builder is reset so characters from an earlier call do not remain. The copied range
        // runs from start (inclusive) to end (exclusive); for example, start 2 and end 4 copy two
        // chars. sdkAdded is not used.
        builder.setLength(0);
        for (int i = start; i < end; i++) {
            builder.append(charSequence.charAt(i));
        }
        return PaintCompat.hasGlyph(textPaint, builder.toString());
    }
}
