// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// charset of a body: its content type charset, else UTF-8.
package P4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class b_2 {
    private b_2() {
    }

    public static Charset t(BufferedSource source, MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
        return charset != null ? charset : StandardCharsets.UTF_8;
    }

    /** okhttp's shared empty byte array. */
    public static final byte[] a = new byte[0];
}
