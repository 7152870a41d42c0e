// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.environment;

/** Network state listener. */
public interface j_2 {
    void a(boolean connected);
}
