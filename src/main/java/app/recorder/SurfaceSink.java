package app.recorder;

import android.view.Surface;

/** Receives the input surface of an encoder. */
public class SurfaceSink {
    public Surface surface;

    public void attach(Surface surface) {
        this.surface = surface;
    }
}
