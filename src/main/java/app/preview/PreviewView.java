package app.preview;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import app.camera.SurfaceRequest;

/**
 * Preview view whose surface-provider state is open to the dispatcher: c implementation mode, d
 * implementation, e overlay, f transformation, h stream state, i state observer, k camera info.
 */
public class PreviewView extends FrameLayout {
    public static final int MODE_PERFORMANCE = 0;
    public static final int MODE_COMPATIBLE = 1;
    public int c = MODE_PERFORMANCE;
    public PreviewViewImplementation d;
    public PreviewViewOverlay e;
    public PreviewTransformation f = new PreviewTransformation();
    public androidx.lifecycle.MutableLiveData h = new androidx.lifecycle.MutableLiveData();
    public AtomicReference i = new AtomicReference();
    public Object k;

    public PreviewView(Context context) {
        super(context);
        e = new PreviewViewOverlay(context);
    }

    /** True when the request needs a TextureView: compatible mode, or an old platform whose SurfaceView cannot be moved smoothly. */
    public static boolean b(SurfaceRequest surfaceRequest, int mode) {
        return mode == MODE_COMPATIBLE || android.os.Build.VERSION.SDK_INT <= 24;
    }
}
