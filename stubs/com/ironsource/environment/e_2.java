// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.environment;

/** Shared device/session info. */
public final class e_2 {
    /** Last thread dump text. */
    public static String c;
    /** Advertising id. */
    public String b;
    /** Limit-ad-tracking flag. */
    public boolean e;

    public e_2(int unused) {
    }
}
