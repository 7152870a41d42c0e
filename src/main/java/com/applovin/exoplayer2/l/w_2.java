package com.applovin.exoplayer2.l;

/**
 * Message target of the ExoPlayer copy bundled in older AppLovin SDKs (the current SDK no longer
 * ships it): a(target, message) delivers one message.
 */
public class w_2 {
    /** One message with its handler. */
    public static class b_2 {
        public final Runnable action;

        public b_2(Runnable action) {
            this.action = action;
        }
    }

    public static void a(w_2 target, b_2 message) {
        if (message.action != null) {
            message.action.run();
        }
    }
}
