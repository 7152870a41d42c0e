package nativead;

import androidx.camera.video.internal.encoder.EncodeException;

import app.async.MultiAdapter;

/** Lifecycle hooks of a pooled helper: done, idle, empty, reset, added to an adapter, encoder errors. */
public interface NativeAdListener2 {
    void onDone();

    void onIdle();

    void onEmpty();

    boolean isEmpty();

    void resetKind();

    void onAdded(MultiAdapter multiAdapter);

    void onEncodeError(EncodeException e);
}
