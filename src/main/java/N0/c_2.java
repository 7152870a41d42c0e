// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a flatbuffer table view (androidx.emoji2.text.flatbuffer.Table): buffer f, position c.
package N0;

import java.nio.ByteBuffer;

public class c_2 {
    public Object f;
    public int c;

    public c_2(ByteBuffer buffer, int position) {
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
