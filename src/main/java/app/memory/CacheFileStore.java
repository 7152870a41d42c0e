package app.memory;

import java.io.File;

import keys.BannerHeaderListener;
import writers.NativeAdListener2;

/**
 * Writes and finds cache files, both addressed by the same key.
 */
public interface CacheFileStore {

    void writeToCache(BannerHeaderListener key, NativeAdListener2 listener);

    File getCacheFile(BannerHeaderListener key);
}
