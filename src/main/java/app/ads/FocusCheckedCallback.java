package app.ads;

import app.camera.AeState;
import app.camera.AfState;
import app.camera.AwbState;
import app.camera.CameraState;
import app.frame.Frame;
import app.frame.FrameInfo;
import app.media.bridge.ForwardingSource;
import app.pool.PoolListener;

/**
 * Pool that keeps a frame only when autofocus is locked or passively focused and both exposure and
 * white balance have converged. Every other frame is closed at once.
 */
public final class FocusCheckedCallback extends AdLoadCallback {
    public final void acceptIfFocused(Frame frame) throws Exception {
        FrameInfo frameInfo = frame.getFrameInfo();
        CameraState forwardingReply = null;
        // When the frame info is not a ForwardingSource, this stays null and the state checks
        // below throw NullPointerException.
        if (frameInfo instanceof ForwardingSource) {
            forwardingReply = ((ForwardingSource) frameInfo).captureResult;
        }

        boolean isFocused;
        if (forwardingReply.getAfState() == AfState.LOCKED_FOCUSED || forwardingReply.getAfState() == AfState.PASSIVE_FOCUSED) {
            if (forwardingReply.getAeState() == AeState.CONVERGED && forwardingReply.getAwbState() == AwbState.CONVERGED) {
                isFocused = true;
            } else {
                isFocused = false;
            }
        } else {
            isFocused = false;
        }

        if (isFocused) {
            // Calls the parent release directly, because the override below always throws.
            super.release(frame);
        } else {
            ((PoolListener) owner).getClass();
            frame.close();
        }
    }

    @Override
    public final void release(Object obj) {
        // Frames may enter only through acceptIfFocused.
        throw null;
    }

    public FocusCheckedCallback(int maxSize, PoolListener poolListener) {
        super(maxSize, poolListener);
    }
}
