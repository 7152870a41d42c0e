// a flatbuffer table view (androidx.emoji2.text.flatbuffer.Table): buffer f, position c.
package emojimetadata;

import java.nio.ByteBuffer;

public class MetadataTable {
    public Object f;
    public int c;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.f = buffer;
        this.c = position;
    }

    /** The offset of vtable field vtableOffset relative to c, or 0 when absent (Table.__offset). */
    public int a(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) f;
        int vtable = c - bb.getInt(c);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
