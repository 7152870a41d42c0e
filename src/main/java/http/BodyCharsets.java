// charset of a body: its content type charset, else UTF-8.
package http;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class BodyCharsets {
    private BodyCharsets() {
    }

    public static Charset charsetOf(BufferedSource source, MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
        return charset != null ? charset : StandardCharsets.UTF_8;
    }

    /** okhttp's shared empty byte array. */
    public static final byte[] EMPTY_BYTES = new byte[0];
}
