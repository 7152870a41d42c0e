// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// byte-string factory (okio.ByteString.encodeUtf8); also held as the span factory of variant 23.
package X3;

import okio.ByteString;

public class m_2 {
    /** The UTF-8 bytes of text. */
    public static ByteString m(String text) {
        return ByteString.encodeUtf8(text);
    }
}
