// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a glyph checker (androidx.emoji2.text.EmojiCompat.GlyphChecker).
package androidx.emoji2.text;

public interface g_2 extends EmojiCompat.GlyphChecker {
}
