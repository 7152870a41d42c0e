// Stand-in for Firebase Remote Config internals (firebase-config, not served here), written from
// their callers: a set of fetched config values.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public final class ConfigContainer {
    public final Map<String, String> configs = new HashMap<>();
}
