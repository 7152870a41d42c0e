// a stream spec builder: its resolution; build() builds.
package cameraconfig;

import android.util.Size;

public class StreamSpecBuilder {
    public Size resolution;

    public StreamSpec build() {
        return new StreamSpec(resolution);
    }
}
