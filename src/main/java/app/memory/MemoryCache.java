/*
 * Glide LruCache whose entries are weighed by each Resource's reported size. It forwards evicted
 * resources to an optional removal listener. Entries are trimmed against the maxSize given to the
 * constructor.
 */
package app.memory;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

public final class MemoryCache extends LruCache {

    /**
     * Assigned after construction. While it is null, evictions go unreported.
     */
    public com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener listener;

    public MemoryCache(long maxSize) {
        super(maxSize);
    }

    /**
     * Weight of one entry. A null item counts as 1, so it still uses some capacity. For example,
     * with maxSize 100, resources of 60 and 50 cannot both stay in the cache.
     */
    @Override
    public final int getSize(Object item) {
        Resource resource = (Resource) item;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        // Nothing is recycled until the listener is set.
        Key baseKey = (Key) key;
        Resource resource = (Resource) item;
        com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener listener = this.listener;
        // A null resource is skipped, so the listener only ever receives real resources.
        if (listener != null && resource != null) {
            listener.onResourceRemoved(resource);
        }
    }

}
