// an encoder: its executor; requestKeyFrame() asks for a key frame.
package videoencoding;

import java.util.concurrent.Executor;

public class VideoEncoder {
    public final Executor executor;
    public volatile boolean keyFrameRequested;

    public VideoEncoder(Executor executor) {
        this.executor = executor;
    }

    public void requestKeyFrame() {
        keyFrameRequested = true;
    }
}
