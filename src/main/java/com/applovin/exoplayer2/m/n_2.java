package com.applovin.exoplayer2.m;

import android.os.Handler;

/**
 * Video renderer event listener of the ExoPlayer copy bundled in older AppLovin SDKs (the current
 * SDK no longer ships it): only the first-frame event and its dispatcher.
 */
public interface n_2 {
    void onRenderedFirstFrame(Object output, long renderTimeMs);

    /** A video codec failed; listeners that do not care ignore it. */
    default void onVideoCodecError(Exception error) {
    }

    /** Dispatches events to the listener on the handler's thread. */
    final class a_2 {
        public final Handler a;
        public final n_2 b;

        public a_2(Handler handler, n_2 listener) {
            this.a = handler;
            this.b = listener;
        }

        /** Delivers the first-frame event to the listener. */
        public static void c(a_2 dispatcher, Object output, long renderTimeMs) {
            if (dispatcher.b != null) {
                dispatcher.b.onRenderedFirstFrame(output, renderTimeMs);
            }
        }

        /** Delivers a video codec error to the listener. */
        public static void g(a_2 dispatcher, Exception error) {
            if (dispatcher.b != null) {
                dispatcher.b.onVideoCodecError(error);
            }
        }

        /** Decoder-released event: this listener has no callback for it, so nothing is delivered. */
        public static void j(a_2 dispatcher, String decoderName) {
        }
    }
}
