// the default glyph checker: asks the paint whether it draws the text.
package androidx.emoji2.text;

import android.text.TextPaint;

import androidx.core.graphics.PaintCompat;

public class d_2 implements EmojiCompat.GlyphChecker {
    public static final ThreadLocal b = new ThreadLocal();
    public final TextPaint a;

    public d_2() {
        this.a = new TextPaint();
        this.a.setTextSize(10f);
    }

    @Override
    public boolean hasGlyph(CharSequence charSequence, int start, int end, int sdkAdded) {
        if (b.get() == null) {
            b.set(new StringBuilder());
        }
        StringBuilder builder = (StringBuilder) b.get();
        builder.setLength(0);
        for (int i = start; i < end; i++) {
            builder.append(charSequence.charAt(i));
        }
        return PaintCompat.hasGlyph(a, builder.toString());
    }
}
