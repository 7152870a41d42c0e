package bytestrings;

import okio.Buffer;

/**
 * An okio Buffer: writeByte writes one byte, writeUtf8 a UTF-8 string; size is the number of
 * bytes buffered.
 */
public final class WriteBuffer {
    public final Buffer buffer = new Buffer();
    public long size;

    public WriteBuffer writeByte(int b) {
        buffer.writeByte(b);
        size = buffer.size();
        return this;
    }

    public WriteBuffer writeUtf8(String string) {
        buffer.writeUtf8(string);
        size = buffer.size();
        return this;
    }

    public byte[] readByteArray(long byteCount) {
        try {
            return buffer.readByteArray(byteCount);
        } catch (java.io.EOFException e) {
            throw new IllegalArgumentException(e);
        } finally {
            size = buffer.size();
        }
    }
}
