/*
 * Thin wrapper over one okio Buffer: each write method returns this for chaining, and reads
 * consume bytes from the front.
 */
package buffer;

import okio.Buffer;

/** A growable byte buffer written and read in UTF-8 (over okio's Buffer). */
public class DataBuffer {
    public final Buffer buffer = new Buffer();

    public DataBuffer writeUtf8Range(int beginIndex, int endIndex, String s) {
        // The arguments are reordered for okio: only the chars from beginIndex up to, not
        // including, endIndex are encoded.
        buffer.writeUtf8(s, beginIndex, endIndex);
        return this;
    }

    public DataBuffer writeString(String s) {
        buffer.writeUtf8(s);
        return this;
    }

    public DataBuffer writeByte(int b) {
        buffer.writeByte(b);
        return this;
    }

    public DataBuffer writeCodePoint(int codePoint) {
        buffer.writeUtf8CodePoint(codePoint);
        return this;
    }

    public boolean exhausted() {
        return buffer.exhausted();
    }

    public byte readByte() {
        try {
            return buffer.readByte();
        } catch (java.io.EOFException e) {
            // An empty buffer surfaces as an unchecked exception, so callers test exhausted()
            // first.
            throw new IllegalStateException("buffer exhausted", e);
        }
    }

    public String readUtf8() {
        // Drains every remaining byte as one string.
        return buffer.readUtf8();
    }
}
