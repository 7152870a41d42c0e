/*
 * Maps each camera state update to an int on streamState: STREAMING (1) only when the state is
 * OPEN, and IDLE (0) for any other state or on error.
 */
package app.preview;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;
import androidx.lifecycle.MutableLiveData;

/** Follows the camera state and publishes whether the preview is streaming. */
public class PreviewStreamStateObserver implements Observable.Observer<CameraInternal.State> {
    public static final int IDLE = 0;
    public static final int STREAMING = 1;
    public final CameraInfoInternal cameraInfo;
    public final MutableLiveData streamState;
    public final PreviewViewImplementation implementation;

    public PreviewStreamStateObserver(CameraInfoInternal cameraInfo, MutableLiveData streamState, PreviewViewImplementation implementation) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.implementation = implementation;
    }

    @Override
    public void onNewData(CameraInternal.State state) {
        // postValue lets camera callbacks arrive on any thread, and LiveData delivers the value on
        // the main thread; if several posts come in before delivery, only the latest is seen.
        streamState.postValue(state == CameraInternal.State.OPEN ? STREAMING : IDLE);
    }

    @Override
    public void onError(Throwable t) {
        streamState.postValue(IDLE);
    }
}
