// a glyph checker (androidx.emoji2.text.EmojiCompat.GlyphChecker).
package androidx.emoji2.text;

public interface g_2 extends EmojiCompat.GlyphChecker {
}
