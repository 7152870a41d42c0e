package app.memory;

import cache.BoundedCache;

import keys.BannerHeaderListener;
import loader.AdCache;
import loader.Resource;

public final class MemoryCache extends BoundedCache {

    public FullAdsListener listener;

    public MemoryCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object obj) {
        // A null entry counts as size 1, so every entry adds to the bound.
        Resource collectible = (Resource) obj;
        return collectible == null ? 1 : collectible.getSize();
    }

    @Override
    public final void entryRemoved(Object key, Object obj) {
        // The listener must be an AdCache. Nothing is recycled until the listener is set.
        BannerHeaderListener baseKey = (BannerHeaderListener) key;
        Resource collectible = (Resource) obj;
        FullAdsListener listener = this.listener;
        if (listener != null && collectible != null) {
            ((AdCache) listener).resourceRecycler.recycle(collectible, true);
        }
    }

}
