// one emoji entry: its metadata item and the cached glyph state c (0 unknown, 1 absent, 2 present).
package androidx.emoji2.text;

public class m_2 {
    public int c;
    public final emojimetadata.MetadataTable item;

    public m_2(emojimetadata.MetadataTable item) {
        this.item = item;
    }

    public emojimetadata.MetadataTable c() {
        return item;
    }
}
