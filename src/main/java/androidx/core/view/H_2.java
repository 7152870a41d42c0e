package androidx.core.view;

import android.view.View;

/** ViewCompat: m() is postOnAnimation. */
public final class H_2 {
    public static void m(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
