package com.applovin.exoplayer2.m;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Deferred call that carries a target, one argument and a time value, dispatched by kind.
 */
public final class s_2 implements Runnable {
    public final int c;
    public final Object f;
    public final Object d;
    public final long e;

    /**
     * Argument order is target, argument, time, kind.
     */
    public s_2(Object target, Object argument, long timeUs, int kind) {
        this.c = kind;
        this.f = target;
        this.d = argument;
        this.e = timeUs;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                Object argument = this.d;
                long timeUs = this.e;
                n_2.a_2.c((n_2.a_2) this.f, argument, timeUs);
                return;
            // Every kind other than 0 goes to the video dispatcher.
            default:
                Object argument2 = this.d;
                long timeUs2 = this.e;
                ((VideoRendererEventListener.EventDispatcher) this.f).renderedFirstFrame(argument2);
                return;
        }
    }
}
