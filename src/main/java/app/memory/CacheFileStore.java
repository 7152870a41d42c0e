/*
 * Disk cache access keyed by Glide Key: write through a DiskCache.Writer, and look up the cached
 * file.
 */
package app.memory;

import java.io.File;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

public interface CacheFileStore {

    void writeToCache(Key key, DiskCache.Writer listener);

    File getCacheFile(Key key);
}
