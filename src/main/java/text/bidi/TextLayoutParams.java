/*
 * Holds the settings that shape text layout (a paint, a direction heuristic, a break strategy and
 * a hyphenation frequency) and compares them by value. equals and hashCode read the paint's
 * current attributes on each call, so changing the paint after construction changes both results.
 * One constructor takes the values directly; the other copies them out of a platform
 * PrecomputedText.Params.
 */
package text.bidi;

import androidx.core.util.ObjectsCompat;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final TextDirectionHeuristic direction;
    public final int hyphenationFrequency;
    public final TextPaint paint;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
        }
        // The paint is stored by reference and shared with the caller that passed it.
        this.paint = textPaint;
        this.direction = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // Identity returns true at once; objects of other types return false.
        if (other != this) {
            if (!(other instanceof TextLayoutParams)) {
                return result;
            }
            TextLayoutParams textLayoutParams = (TextLayoutParams) other;
            int otherBreakStrategy = textLayoutParams.breakStrategy;
            // Checks run in order: break strategy and hyphenation, then paint attributes, then
            // typeface, then direction. Any mismatch leaves result false.
            if (this.breakStrategy == otherBreakStrategy && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency) {
                TextPaint textPaint = this.paint;
                // Compares size, scale, skew, letter spacing, font features, flags, locales and
                // elegant text height (hashCode uses it too); the typeface is checked below.
                if (textPaint.getTextSize() == textLayoutParams.paint.getTextSize() && textPaint.getTextScaleX() == textLayoutParams.paint.getTextScaleX() && textPaint.getTextSkewX() == textLayoutParams.paint.getTextSkewX() && textPaint.getLetterSpacing() == textLayoutParams.paint.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), textLayoutParams.paint.getFontFeatureSettings()) && textPaint.getFlags() == textLayoutParams.paint.getFlags() && textPaint.getTextLocales().equals(textLayoutParams.paint.getTextLocales()) && textPaint.isElegantTextHeight() == textLayoutParams.paint.isElegantTextHeight()) {
                    // A null typeface matches only another null; otherwise Typeface.equals
                    // decides.
                    if (textPaint.getTypeface() == null) {
                        if (textLayoutParams.paint.getTypeface() != null) {
                            return result;
                        }
                    } else if (!textPaint.getTypeface().equals(textLayoutParams.paint.getTypeface())) {
                        return result;
                    }
                    // The heuristic is compared by reference, so two distinct objects that behave
                    // the same count as different.
                    result = this.direction == textLayoutParams.direction;
                }
            }
        }
        else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes eleven values, every one of which equals also compares; font feature settings are
        // compared but not hashed.
        Object[] values = new Object[11];
        TextPaint textPaint = this.paint;
        Object textSize = Float.valueOf(textPaint.getTextSize());
        Object textScaleX = Float.valueOf(textPaint.getTextScaleX());
        Object textSkewX = Float.valueOf(textPaint.getTextSkewX());
        Object letterSpacing = Float.valueOf(textPaint.getLetterSpacing());
        Object flags = Integer.valueOf(textPaint.getFlags());
        Object localeList = textPaint.getTextLocales();
        Object typeface = textPaint.getTypeface();
        // Boxed to Boolean so it fits the Object array; the two ints below are boxed the same way.
        Object elegantTextHeight = textPaint.isElegantTextHeight();
        Object textDirection = this.direction;
        Object breakStrategyValue = this.breakStrategy;
        Object hyphenationValue = this.hyphenationFrequency;
        values[0] = textSize;
        values[1] = textScaleX;
        values[2] = textSkewX;
        values[3] = letterSpacing;
        values[4] = flags;
        values[5] = localeList;
        values[6] = typeface;
        values[7] = elegantTextHeight;
        values[8] = textDirection;
        values[9] = breakStrategyValue;
        values[10] = hyphenationValue;
        // ObjectsCompat.hash combines the array in order, so each value's position affects the
        // result.
        return ObjectsCompat.hash(values);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        TextPaint textPaint = this.paint;
        stringBuilder.append("textSize=" + textPaint.getTextSize());
        stringBuilder.append(", textScaleX=" + textPaint.getTextScaleX());
        stringBuilder.append(", textSkewX=" + textPaint.getTextSkewX());
        stringBuilder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        stringBuilder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        stringBuilder.append(", textLocale=" + textPaint.getTextLocales());
        stringBuilder.append(", typeface=" + textPaint.getTypeface());
        // getFontVariationSettings exists from API 26, so the entry is left out below that level;
        // equals and hashCode ignore it.
        if (Build.VERSION.SDK_INT >= 26) {
            stringBuilder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        stringBuilder.append(", textDir=" + this.direction);
        stringBuilder.append(", breakStrategy=" + this.breakStrategy);
        stringBuilder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * PrecomputedText.Params exists from API 28, so this constructor can only be called on that
     * level or later.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
