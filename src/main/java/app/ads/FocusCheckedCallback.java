/*
 * Filters camera frames before they enter the frame pool inherited from AdLoadCallback.
 * acceptIfFocused pools a frame only when its capture result shows settled focus, exposure and
 * white balance, and it closes every other frame.
 */
package app.ads;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.internal.utils.RingBuffer;
import app.media.bridge.ForwardingSource;

public final class FocusCheckedCallback extends AdLoadCallback {
    public final void acceptIfFocused(ImageProxy frame) throws Exception {
        ImageInfo frameInfo = frame.getImageInfo();
        CameraCaptureResult forwardingReply = null;
        // When the frame info is not a ForwardingSource, this stays null and the frame is closed.
        if (frameInfo instanceof ForwardingSource) {
            forwardingReply = ((ForwardingSource) frameInfo).delegate;
        }

        boolean isFocused;
        // Example: AF PASSIVE_FOCUSED with AE CONVERGED but AWB not yet CONVERGED gives false, so
        // the frame is closed.
        if (forwardingReply != null && (forwardingReply.getAfState() == AfState.LOCKED_FOCUSED || forwardingReply.getAfState() == AfState.PASSIVE_FOCUSED)) {
            if (forwardingReply.getAeState() == AeState.CONVERGED && forwardingReply.getAwbState() == AwbState.CONVERGED) {
                isFocused = true;
            } else {
                isFocused = false;
            }
        } else {
            isFocused = false;
        }

        if (isFocused) {
            super.release(frame);
        } else {
            ((RingBuffer.OnRemoveCallback) owner).getClass();
            frame.close();
        }
    }

    @Override
    public final void release(Object obj) {
        // Calling release directly throws NullPointerException, so frames reach the pool only
        // through acceptIfFocused.
        throw null;
    }

    public FocusCheckedCallback(int maxSize, RingBuffer.OnRemoveCallback poolListener) {
        super(maxSize, poolListener);
    }
}
