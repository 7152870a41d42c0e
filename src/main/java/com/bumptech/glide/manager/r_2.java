package com.bumptech.glide.manager;

/**
 * A request manager handle passed to a result sink once it is ready (Glide's lifecycle-bound
 * request manager slot).
 */
public final class r_2 {
    public final Object requestManager;

    public r_2(Object requestManager) {
        this.requestManager = requestManager;
    }
}
