/*
 * Two 64-byte tables mapping a 6-bit value to its character; they match through index 61 and
 * differ only at 62 and 63.
 */
package bytestrings;

import java.nio.charset.StandardCharsets;

/** okio's Base64 alphabets: standard and URL-safe. */
public final class Base64Alphabets {
    public static final byte[] STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] URL_SAFE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(StandardCharsets.US_ASCII);

    private Base64Alphabets() {
    }
}
