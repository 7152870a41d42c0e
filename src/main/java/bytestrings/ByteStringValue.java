// an okio byte string (okio.ByteString); EMPTY is the empty one.
package bytestrings;

import okio.ByteString;

public final class ByteStringValue {
    public static final ByteStringValue EMPTY = new ByteStringValue(ByteString.EMPTY);
    public final ByteString bytes;

    public ByteStringValue(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 text the bytes were made from, when known. */
    public String utf8;

    public ByteStringValue(byte[] data) {
        this(ByteString.of(data));
    }
}
