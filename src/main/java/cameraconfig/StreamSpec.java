// a stream spec: a = its resolution; a() a builder from it.
package cameraconfig;

import android.util.Size;

public class StreamSpec {
    public final Size a;

    public StreamSpec(Size resolution) {
        this.a = resolution;
    }

    public StreamSpecBuilder a() {
        StreamSpecBuilder builder = new StreamSpecBuilder();
        builder.a = a;
        return builder;
    }
}
