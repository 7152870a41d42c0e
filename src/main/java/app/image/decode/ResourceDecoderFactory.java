/*
 * Glide decoder whose kind picks the input. Kind 0 wraps a File and kind 1 a Bitmap in
 * ImageResource, ignoring width, height and options. Other kinds hand a non-null Drawable to
 * UnitDrawableDecoder and return null for a null one. handles() returns true for every kind.
 */
package app.image.decode;

import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class ResourceDecoderFactory implements ResourceDecoder {

    public final int kind;

    public ResourceDecoderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        switch (kind) {
            case 0:
                // The File constructor throws on a null file, while the Bitmap path goes through
                // the unchecked general constructor.
                return new ImageResource((File) obj);
            case 1:
                return new ImageResource((Bitmap) obj, 1);
            default:
                Drawable drawable = (Drawable) obj;
                if (drawable != null) {
                    return new UnitDrawableDecoder().decode(drawable, width, height, options);
                }

                return null;
        }
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        switch (kind) {
            case 0:
                File file = (File) obj;
                return true;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            default:
                Drawable drawable = (Drawable) obj;
                return true;
        }
    }
}
