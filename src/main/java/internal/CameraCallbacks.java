package internal;

import java.util.HashSet;

/** Capture-result listeners of a camera session. */
public final class CameraCallbacks {
    public final HashSet<CaptureResultListener> listeners = new HashSet<>();
}
