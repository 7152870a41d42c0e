package app.deferred;

import com.applovin.exoplayer2.m.n_2;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Deferred first-frame event: carries the dispatcher, the rendered output and the render time,
 * dispatched by kind.
 */
public final class FirstFrameTask implements Runnable {
    public final int kind;
    public final Object dispatcher;
    public final Object output;
    public final long renderTimeMs;

    /**
     * Argument order is dispatcher, output, render time, kind.
     */
    public FirstFrameTask(Object dispatcher, Object output, long renderTimeMs, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                n_2.a_2.c((n_2.a_2) this.dispatcher, this.output, this.renderTimeMs);
                return;
            // Every kind other than 0 goes to the video dispatcher.
            default:
                ((VideoRendererEventListener.EventDispatcher) this.dispatcher).renderedFirstFrame(this.output);
                return;
        }
    }
}
