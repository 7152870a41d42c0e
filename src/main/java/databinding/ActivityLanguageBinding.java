/*
 * Holds the root view and five required child views of one inflated layout, so a screen can reach
 * them by field. inflate builds the view tree and hands it to bind. bind looks up each child by id
 * in a fixed order and either returns a fully populated binding or throws, naming the first id
 * whose lookup came back null. The constructor only stores references, so a binding built through
 * bind never carries a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import views.ViewFinder;

/** View binding of layout activity_language, written as the view-binding generator would write it. */
public final class ActivityLanguageBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.LinearLayoutCompat adContainer;
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView languageRecyclerView;
    public final androidx.appcompat.widget.LinearLayoutCompat backButton;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public ActivityLanguageBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.LinearLayoutCompat adContainer, android.view.View divider, androidx.recyclerview.widget.RecyclerView languageRecyclerView, androidx.appcompat.widget.LinearLayoutCompat backButton, com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.divider = divider;
        this.languageRecyclerView = languageRecyclerView;
        this.backButton = backButton;
        this.toolbar = toolbar;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root gets no layout params
        // from a parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added by hand below, so here the parent only
        // supplies layout params; with attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(2131558431, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguageBinding bind(View rootView) {
        int id;
        // Each break jumps past the return to the throw below, and id still holds the id that
        // failed; for example, if the recycler view is absent, the message names the third id.
        missingId: {
            id = 2131361925;
            androidx.appcompat.widget.LinearLayoutCompat adContainer = ViewFinder.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = 2131362207;
            android.view.View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = 2131362468;
            androidx.recyclerview.widget.RecyclerView languageRecyclerView = ViewFinder.findChildViewById(rootView, id);
            if (languageRecyclerView == null) {
                break missingId;
            }
            id = 2131362827;
            androidx.appcompat.widget.LinearLayoutCompat backButton = ViewFinder.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = 2131362948;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // rootView is cast here, so a root that is not a ConstraintLayout ends in a
            // ClassCastException even when every child was found.
            return new ActivityLanguageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adContainer, divider, languageRecyclerView, backButton, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
