// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.environment.f;

import java.util.ArrayList;
import java.util.List;

/** The list of data keys a token is built from. */
public final class a_2 {
    public final List<String> a = new ArrayList<>();
}
