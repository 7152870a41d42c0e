package app.frame;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/** Glide request options keys for video frames. */
public final class FrameOptionKey {
    /** Frame time in microseconds (Glide's VideoDecoder.TARGET_FRAME). */
    public static final Option<Long> TIME = VideoDecoder.TARGET_FRAME;

    private FrameOptionKey() {
    }
}
