// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.mediationsdk;

import org.json.JSONObject;

import java.util.List;

/** Token data collector. */
public final class m_2 {
    /** Builds the token object for the given keys (no device data is collected by this stand-in). */
    public JSONObject a(List<String> keys) {
        return new JSONObject();
    }
}
