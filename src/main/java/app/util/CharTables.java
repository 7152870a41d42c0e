/*
 * Holds the sixteen lowercase hexadecimal digit characters, indexed by value 0 to 15.
 */
package app.util;

/** Hex digit characters. */
public final class CharTables {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTables() {
    }
}
