package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Id-first lookups used by the hand-written view bindings: each finds the view with the given id
 * among the descendants of rootView (the root itself excluded), or returns null.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
