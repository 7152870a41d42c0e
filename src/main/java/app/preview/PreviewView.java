package app.preview;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import app.camera.SurfaceRequest;

/**
 * Preview view whose surface-provider state is open to the dispatcher: the implementation mode, the
 * implementation, the overlay, the transformation, the stream state, its observer and the camera
 * info.
 */
public class PreviewView extends FrameLayout {
    public static final int MODE_PERFORMANCE = 0;
    public static final int MODE_COMPATIBLE = 1;
    public int implementationMode = MODE_PERFORMANCE;
    public PreviewViewImplementation implementation;
    public PreviewViewOverlay overlay;
    public PreviewTransformation transformation = new PreviewTransformation();
    public androidx.lifecycle.MutableLiveData streamState = new androidx.lifecycle.MutableLiveData();
    public AtomicReference streamStateObserver = new AtomicReference();
    public Object cameraInfo;

    public PreviewView(Context context) {
        super(context);
        overlay = new PreviewViewOverlay(context);
    }

    /** True when the request needs a TextureView: compatible mode, or an old platform whose SurfaceView cannot be moved smoothly. */
    public static boolean shouldUseTextureView(SurfaceRequest surfaceRequest, int mode) {
        return mode == MODE_COMPATIBLE || android.os.Build.VERSION.SDK_INT <= 24;
    }
}
