// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an okio byte string (okio.ByteString); f = the empty one.
package d5;

import okio.ByteString;

public final class j_2 {
    public static final j_2 f = new j_2(ByteString.EMPTY);
    public final ByteString bytes;

    public j_2(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 text the bytes were made from, when known. */
    public String d;

    public j_2(byte[] data) {
        this(ByteString.of(data));
    }
}
