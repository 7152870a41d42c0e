package app.frame;

import com.bumptech.glide.request.RequestOptions;

/** Glide request options for loading a video frame. */
public class FrameOptions extends RequestOptions {
}
