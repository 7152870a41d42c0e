package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** AppCompat's ResourceManagerInternal: e loads a drawable. */
public final class S0_2 {
    public final ResourceManagerInternal manager;

    public S0_2(ResourceManagerInternal manager) {
        this.manager = manager;
    }

    public static S0_2 get() {
        return new S0_2(ResourceManagerInternal.get());
    }

    public Drawable e(Context context, int resId) {
        return manager.getDrawable(context, resId);
    }
}
