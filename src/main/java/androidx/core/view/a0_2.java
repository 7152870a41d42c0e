package androidx.core.view;

import android.view.View;

/** ViewCompat: k is performReceiveContent. */
public final class a0_2 {
    private a0_2() {
    }

    /** Hands the payload to the view; returns what it left unconsumed, or null. */
    public static g_2 k(View view, g_2 payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.toContentInfoCompat());
        return remaining == null ? null : new g_2(remaining);
    }
}
