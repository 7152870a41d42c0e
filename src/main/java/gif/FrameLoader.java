package gif;

import java.nio.ByteBuffer;

/** A GIF's frame loader: decoder.data holds the GIF's raw bytes. */
public class FrameLoader {
    /** The GIF decoder over the raw bytes. */
    public static class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }

    public final Decoder decoder;

    public FrameLoader(ByteBuffer data) {
        this.decoder = new Decoder(data);
    }
}
