package app.concurrent;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's RequestManager with a hook on the lifecycle it was built with: hook.addListener adds a
 * listener (such as the manager itself) to that lifecycle.
 */
public class LifecycleRequestManager extends RequestManager {
    public final Hook hook;

    public LifecycleRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        hook = new Hook(lifecycle);
    }

    public static final class Hook {
        private final Lifecycle lifecycle;

        Hook(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void addListener(LifecycleListener listener) {
            lifecycle.addListener(listener);
        }
    }
}
