/*
 * Turns app-side transition settings into Glide's DrawableTransitionOptions.
 */
package app.transition;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Drawable transition settings, turned into Glide's DrawableTransitionOptions. */
public class TransitionOptions {
    public CrossFadeFactory factory;

    public DrawableTransitionOptions toGlide() {
        // Without a factory, Glide's default options are returned, which add no fade; otherwise a
        // drawable cross-fade of factory.duration milliseconds is built.
        if (factory == null) {
            return new DrawableTransitionOptions();
        }
        return DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(factory.duration).build());
    }
}
