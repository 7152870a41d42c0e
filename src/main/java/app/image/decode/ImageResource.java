/*
 * Wraps one decoded value as a Glide Resource, with kind choosing how it is typed, sized and
 * released: 0 is a File, 1 a Bitmap, 2 a byte array, and anything else an AnimatedImageDrawable.
 * The File and byte-array constructors reject null, while the general constructor takes any object
 * without checking it against the kind.
 */
package app.image.decode;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public final class ImageResource implements Resource {

    public final int kind;
    public final Object value;

    public ImageResource(Object obj, int i) {
        kind = i;
        value = obj;
     }

    private final void clearAnimationCallbacks() {
        return;
    }

    private final void releaseAnimation() {
        return;
    }

    private final void stopAnimation() {
        return;
    }

    @Override
    public final void recycle() {
        // Only the animated kind is released: it is stopped and its animation callbacks are
        // cleared. The other kinds do nothing.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                (((AnimatedImageDrawable) value)).stop();
                (((AnimatedImageDrawable) value)).clearAnimationCallbacks();
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                // Kind 0 reports the runtime class of the stored value rather than a fixed type.
                return value.getClass();
            case 1:
                return Bitmap.class;
            case 2:
                return byte[].class;
            default:
                return Drawable.class;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return value;
            case 1:
                return (Bitmap) value;
            case 2:
                return (byte[]) value;
            default:
                return (AnimatedImageDrawable) value;
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // Kind 0 reports 1 whatever the file's length.
                return 1;
            case 1:
                return Util.getBitmapByteSize((Bitmap) value);
            case 2:
                return ((byte[]) value).length;
            default:
                // The animated size is width × height × the ARGB_8888 bytes per pixel, doubled: a
                // 100×50 drawable gives 5000 × 4 × 2 = 40000.
                int intrinsicWidth = ((AnimatedImageDrawable) value).getIntrinsicWidth();
                int pixelCount = ((AnimatedImageDrawable) value).getIntrinsicHeight() * intrinsicWidth;
                int bytesPerPixel = Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);

                return (pixelCount * bytesPerPixel) * 2;
        }
    }

    public ImageResource(byte[] obj) {
        kind = 2;
        Preconditions.checkNotNull(obj, "Argument must not be null");
        value = obj;
     }

    public ImageResource(File file) {
        kind = 0;
        Preconditions.checkNotNull(file, "Argument must not be null");
        value = file;
    }
}
