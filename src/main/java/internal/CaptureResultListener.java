package internal;

import android.hardware.camera2.TotalCaptureResult;

/** Looks at each capture result; returning true removes the listener. */
public interface CaptureResultListener {
    boolean onCaptureResult(TotalCaptureResult result);
}
