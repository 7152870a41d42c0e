package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's RequestManager: c is its Glide, d its context, and e.b() adds the
 * manager to its lifecycle.
 */
public class k_2 extends RequestManager {
    public final Glide c;
    public final Context d;
    public final Hook e;

    public k_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        c = glide;
        d = context;
        e = new Hook(lifecycle);
    }

    public static final class Hook {
        private final Lifecycle lifecycle;

        Hook(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void b(LifecycleListener listener) {
            lifecycle.addListener(listener);
        }
    }
}
