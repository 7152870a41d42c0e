/*
 * Binds one list row: a name label, a divider and a checkbox under a ConstraintLayout root.
 * inflate builds the row unattached and passes it to bind. bind returns a binding only when all
 * three lookups return non-null, and otherwise throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import views.ViewFinder;

/** View binding of layout item_language, written as the view-binding generator would write it. */
public final class LanguageItemBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatTextView tvLanguageName;
    public final android.view.View vDivider;
    public final androidx.appcompat.widget.AppCompatCheckBox cbLanguage;

    public LanguageItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatTextView tvLanguageName, android.view.View vDivider, androidx.appcompat.widget.AppCompatCheckBox cbLanguage) {
        this.rootView = rootView;
        this.tvLanguageName = tvLanguageName;
        this.vDivider = vDivider;
        this.cbLanguage = cbLanguage;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false gives the row the parent's layout params
        // while leaving attachment to the caller; true with a null parent fails at addView.
        View root = inflater.inflate(2131558580, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LanguageItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362166;
            androidx.appcompat.widget.AppCompatTextView tvLanguageName = ViewFinder.findChildViewById(rootView, id);
            if (tvLanguageName == null) {
                break missingId;
            }
            // This is the same id value that ActivityLanguageBinding looks up for its divider, so
            // each binding finds the divider inside its own root.
            id = 2131362207;
            android.view.View vDivider = ViewFinder.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }
            id = 2131362406;
            androidx.appcompat.widget.AppCompatCheckBox cbLanguage = ViewFinder.findChildViewById(rootView, id);
            if (cbLanguage == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so any other root type throws
            // ClassCastException here.
            return new LanguageItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvLanguageName, vDivider, cbLanguage);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
