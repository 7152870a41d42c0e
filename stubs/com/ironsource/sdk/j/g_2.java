// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.j;

/** Listener asked to close the shown ad. */
public interface g_2 {
    void onCloseRequested();
}
