// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a pooled bitmap resource (Glide BitmapResource).
package x2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class c_2 implements Resource<Bitmap> {
    public final BitmapResource resource;

    private c_2(BitmapResource resource) {
        this.resource = resource;
    }

    /** Wraps bitmap, or null for a null bitmap (BitmapResource.obtain). */
    public static c_2 c(Bitmap bitmap, r2.a_2 pool) {
        BitmapResource resource = BitmapResource.obtain(bitmap, pool);
        return resource == null ? null : new c_2(resource);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Bitmap get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }
}
