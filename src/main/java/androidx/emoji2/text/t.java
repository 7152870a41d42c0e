// an emoji span (androidx.emoji2.text.EmojiSpan).
package androidx.emoji2.text;

public abstract class t extends EmojiSpan {
    public t(TypefaceEmojiRasterizer rasterizer) {
        super(rasterizer);
    }
}
