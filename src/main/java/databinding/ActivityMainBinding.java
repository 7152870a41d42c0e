/*
 * Binds the root and four looked-up children of one inflated layout into final fields for a screen
 * to use. inflate creates the tree and calls bind. bind checks the children in order and throws
 * with the resource name of the first id that comes back null. The root also serves as
 * mainContainer, so no lookup exists for that field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import views.ViewFinder;

/** View binding of layout activity_main, written as the view-binding generator would write it. */
public final class ActivityMainBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.LinearLayoutCompat adsHolder;
    public final android.widget.LinearLayout actionLayout;
    /**
     * bind sets this from the same object as rootView, not from a separate lookup.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public ActivityMainBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.LinearLayoutCompat adsHolder, android.widget.LinearLayout actionLayout, androidx.constraintlayout.widget.ConstraintLayout mainContainer, com.google.android.material.appbar.AppBarLayout appBar, com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adsHolder = adsHolder;
        this.actionLayout = actionLayout;
        this.mainContainer = mainContainer;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so addView below decides attachment; a null parent works
        // only with attachToParent false.
        View root = inflater.inflate(2131558432, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // The labeled block gives one exit for every missing view: any break lands on the throw
        // with id set to the id that failed; for example, a missing app bar reports the third id.
        missingId: {
            id = 2131361928;
            androidx.appcompat.widget.LinearLayoutCompat adsHolder = ViewFinder.findChildViewById(rootView, id);
            if (adsHolder == null) {
                break missingId;
            }
            id = 2131362497;
            android.widget.LinearLayout actionLayout = ViewFinder.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = 2131362767;
            com.google.android.material.appbar.AppBarLayout appBar = ViewFinder.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = 2131362948;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // rootView is passed twice, as the root and as mainContainer, and both casts fail with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityMainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adsHolder, actionLayout, (androidx.constraintlayout.widget.ConstraintLayout) rootView, appBar, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
