package app.util;

import android.view.Surface;
import android.view.View;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** A request for a surface of a view's size; the provided surface is released through the callback. */
public class TextureListener {
    public final View view;
    public Surface surface;
    public Executor executor;
    public Consumer releaseCallback;

    public TextureListener(View view) {
        this.view = view;
    }

    public void bindSurface(Surface surface, Executor executor, Consumer releaseCallback) {
        this.surface = surface;
        this.executor = executor;
        this.releaseCallback = releaseCallback;
    }

    /** Releases the bound surface through its callback. */
    public void release() {
        final Consumer callback = releaseCallback;
        if (callback != null && executor != null) {
            executor.execute(() -> callback.accept(this));
        }
        releaseCallback = null;
    }
}
