package app.media.bridge;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

/**
 * Passes every ImageInfo call straight to the CameraCaptureResult given at construction. It adds no
 * state, checks or changes of its own.
 */
public final class ForwardingSource implements ImageInfo {
    public final CameraCaptureResult delegate;

    public ForwardingSource(CameraCaptureResult syncPipeline) {
        this.delegate = syncPipeline;
    }

    @Override
    public final TagBundle getTagBundle() {
        return this.delegate.getTagBundle();
    }

    @Override
    public final void populateExifData(ExifData.Builder builder) {
        this.delegate.populateExifData(builder);
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public final int getRotationDegrees() {
        return 0;
    }
}
