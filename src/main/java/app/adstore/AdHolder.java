package app.adstore;

import java.util.HashMap;

/** Cache of loaded ads, keyed by ad unit id. */
public class AdHolder {
    public final HashMap<String, Object> loadedAds = new HashMap<>();
}
