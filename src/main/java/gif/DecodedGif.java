package gif;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/** A decoded GIF drawable; state.frameLoader reaches the GIF's raw bytes. */
public class DecodedGif {
    /** Shared state of the GIF drawable. */
    public static class State {
        public final Object frameLoader;

        public State(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public final GifDrawable drawable;
    public final State state;

    public DecodedGif(GifDrawable drawable) {
        this.drawable = drawable;
        this.state = new State(new FrameLoader(drawable.getBuffer()));
    }
}
