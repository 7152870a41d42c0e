package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

/** Glide's RequestBuilder for drawables: x load, a apply, y transition, w into. */
public class i_2 extends RequestBuilder<Drawable> {
    public i_2(Glide glide, RequestManager requestManager, Class<Drawable> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public i_2 x(Object model) {
        return (i_2) load(model);
    }

    public i_2 a(BaseRequestOptions<?> options) {
        return (i_2) apply(options);
    }

    public i_2 y(app.transition.TransitionOptions options) {
        return (i_2) transition(options.toGlide());
    }

    public void w(ImageView view) {
        into(view);
    }
}
