// the Choreographer frame callback of the animation frame scheduler.
package androidx.dynamicanimation.animation;

import android.view.Choreographer;

public final class a_2 implements Choreographer.FrameCallback {
    public final app.ads.ComponentHolder holder;
    public long lastFrameTimeNanos;

    public a_2(app.ads.ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        lastFrameTimeNanos = frameTimeNanos;
    }
}
