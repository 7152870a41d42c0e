package app.emoji;

import java.nio.ByteBuffer;

/** Prepares an emoji font buffer for reading its metadata. */
public final class MetadataParser {
    private MetadataParser() {
    }

    public static ByteBuffer parse(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        return copy;
    }
}
