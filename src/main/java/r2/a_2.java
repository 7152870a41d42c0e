// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a bitmap pool (Glide BitmapPool).
package r2;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface a_2 extends BitmapPool {
}
