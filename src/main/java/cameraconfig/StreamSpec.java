// a stream spec: its resolution; toBuilder() a builder from it.
package cameraconfig;

import android.util.Size;

public class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }

    public StreamSpecBuilder toBuilder() {
        StreamSpecBuilder builder = new StreamSpecBuilder();
        builder.resolution = resolution;
        return builder;
    }
}
