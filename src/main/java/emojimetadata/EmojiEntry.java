// one emoji entry: its metadata item and the cached glyph state (0 unknown, 1 absent, 2 present).
package emojimetadata;

public class EmojiEntry {
    public int glyphState;
    public final MetadataTable item;

    public EmojiEntry(MetadataTable item) {
        this.item = item;
    }

    public MetadataTable getItem() {
        return item;
    }
}
