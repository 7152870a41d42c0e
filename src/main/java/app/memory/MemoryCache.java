package app.memory;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

public final class MemoryCache extends LruCache {

    public com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener listener;

    public MemoryCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int getSize(Object obj) {
        // A null entry counts as size 1, so every entry adds to the bound.
        Resource collectible = (Resource) obj;
        return collectible == null ? 1 : collectible.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object obj) {
        // Nothing is recycled until the listener is set.
        Key baseKey = (Key) key;
        Resource collectible = (Resource) obj;
        com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener listener = this.listener;
        if (listener != null && collectible != null) {
            listener.onResourceRemoved(collectible);
        }
    }

}
