// a stream spec builder: a = resolution; a() builds.
package cameraconfig;

import android.util.Size;

public class StreamSpecBuilder {
    public Size a;

    public StreamSpec a() {
        return new StreamSpec(a);
    }
}
