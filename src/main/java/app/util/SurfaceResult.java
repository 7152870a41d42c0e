package app.util;

import app.dispatch.SurfaceOutputImpl;

/** The outcome of a surface request: the output that was provided. */
public class SurfaceResult {
    public final SurfaceOutputImpl output;

    public SurfaceResult(SurfaceOutputImpl output) {
        this.output = output;
    }
}
