package com.applovin.exoplayer2.b;

/**
 * Audio renderer event listener of the ExoPlayer copy bundled in older AppLovin SDKs (the current
 * SDK no longer ships it): only the decoder-released event and its dispatcher.
 */
public interface g_2 {
    void onAudioDecoderReleased(String decoderName);

    /** Dispatches events to the listener. */
    final class a_2 {
        public final g_2 b;

        public a_2(g_2 listener) {
            this.b = listener;
        }

        public static void a(a_2 dispatcher, String decoderName) {
            if (dispatcher.b != null) {
                dispatcher.b.onAudioDecoderReleased(decoderName);
            }
        }
    }
}
