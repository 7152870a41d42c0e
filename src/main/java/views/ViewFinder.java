package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a required child of an inflated layout, the way generated view bindings do
 * (androidx.viewbinding's ViewBindings.findChildViewById): the root itself is not matched, only
 * its descendants.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Same look-up with the id first. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return findChildViewById(rootView, id);
    }

    /** Same look-up with the id first. */
    public static <T extends View> T findById(int id, View rootView) {
        return findChildViewById(rootView, id);
    }
}
