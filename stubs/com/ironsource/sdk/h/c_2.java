// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.h;

import java.io.File;

/** Result callback of a file download into the cache. */
public interface c_2 {
    void a(File file);

    void a(String url, String error);
}
