// byte-string factory (okio.ByteString.encodeUtf8); also held as the span factory of variant 23.
package bytestrings;

import okio.ByteString;

public class ByteStringFactory {
    /** The UTF-8 bytes of text. */
    public static ByteString encodeUtf8(String text) {
        return ByteString.encodeUtf8(text);
    }
}
