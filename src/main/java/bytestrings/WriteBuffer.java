package bytestrings;

import okio.Buffer;

/**
 * An okio Buffer: F writes one byte, O a UTF-8 string; d is the number of
 * bytes buffered.
 */
public final class WriteBuffer {
    public final Buffer buffer = new Buffer();
    public long d;

    public WriteBuffer F(int b) {
        buffer.writeByte(b);
        d = buffer.size();
        return this;
    }

    public WriteBuffer O(String string) {
        buffer.writeUtf8(string);
        d = buffer.size();
        return this;
    }

    public byte[] readByteArray(long byteCount) {
        try {
            return buffer.readByteArray(byteCount);
        } catch (java.io.EOFException e) {
            throw new IllegalArgumentException(e);
        } finally {
            d = buffer.size();
        }
    }
}
