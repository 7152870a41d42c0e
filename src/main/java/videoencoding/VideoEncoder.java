// an encoder: h = its executor; k() asks for a key frame.
package videoencoding;

import java.util.concurrent.Executor;

public class VideoEncoder {
    public final Executor h;
    public volatile boolean keyFrameRequested;

    public VideoEncoder(Executor executor) {
        this.h = executor;
    }

    public void k() {
        keyFrameRequested = true;
    }
}
