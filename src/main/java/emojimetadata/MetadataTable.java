// a flatbuffer table view (androidx.emoji2.text.flatbuffer.Table): its buffer and position.
package emojimetadata;

import java.nio.ByteBuffer;

public class MetadataTable {
    public Object buffer;
    public int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The offset of vtable field vtableOffset relative to position, or 0 when absent (Table.__offset). */
    public int offset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
