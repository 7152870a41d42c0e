// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an emoji span (androidx.emoji2.text.EmojiSpan).
package androidx.emoji2.text;

public abstract class t extends EmojiSpan {
    public t(TypefaceEmojiRasterizer rasterizer) {
        super(rasterizer);
    }
}
