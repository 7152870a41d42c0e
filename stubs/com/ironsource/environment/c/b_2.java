// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.environment.c;

import org.json.JSONObject;

/** Rewrites the "md" (metadata) part of a token; returns null to leave it unchanged. */
public final class b_2 {
    public static JSONObject a(JSONObject metadata) {
        return metadata;
    }
}
