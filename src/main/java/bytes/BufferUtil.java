/*
 * Writes a ByteBuffer's contents into a file, overwriting whatever the file held.
 */
package bytes;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** ByteBuffer helpers. */
public final class BufferUtil {
    private BufferUtil() {
    }

    /** Writes the buffer's remaining bytes to the file, replacing it. */
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        // Rewinds first, so bytes from index 0 up to the limit are written whatever the position
        // was.
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // Truncating drops any longer old content.
            channel.truncate(0);
            channel.write(buffer);
            channel.force(false);
        }
    }
}
