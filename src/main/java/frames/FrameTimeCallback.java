// the Choreographer frame callback of the animation frame scheduler.
package frames;

import android.view.Choreographer;

public final class FrameTimeCallback implements Choreographer.FrameCallback {
    public final app.ads.ComponentHolder holder;
    public long lastFrameTimeNanos;

    public FrameTimeCallback(app.ads.ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Keeps only the latest vsync time in nanoseconds; a Choreographer frame callback fires
        // once per posting, so this records one frame each time it is posted.
        lastFrameTimeNanos = frameTimeNanos;
    }
}
