/*
 * Holds typed references to the permission screen's views, built either by inflating the layout or
 * by binding an already inflated root. inflate loads the layout detached, may add it to a parent,
 * and then passes the root to bind. bind looks up each required child in a fixed order and gives
 * all of them to the constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a binding returned by bind has every field
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import views.ViewFinder;

/** View binding of layout activity_permission, written as the view-binding generator would write it. */
public final class PermissionBinding {
    /**
     * bind fills this by casting the view it was given, so that view must be a ConstraintLayout or
     * the cast throws ClassCastException.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.LinearLayoutCompat compat;
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.constraintlayout.widget.ConstraintLayout layout1;
    public final androidx.constraintlayout.widget.ConstraintLayout layout2;
    public final androidx.appcompat.widget.AppCompatImageView view1;
    public final androidx.appcompat.widget.AppCompatImageView view2;
    public final androidx.appcompat.widget.AppCompatImageView view3;
    public final androidx.appcompat.widget.AppCompatTextView view4;

    /**
     * Stores the views exactly as given, with no checks; only bind guarantees that none of them is
     * null.
     */
    public PermissionBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.LinearLayoutCompat compat, androidx.appcompat.widget.AppCompatButton button, androidx.constraintlayout.widget.ConstraintLayout layout, androidx.constraintlayout.widget.ConstraintLayout layout1, androidx.constraintlayout.widget.ConstraintLayout layout2, androidx.appcompat.widget.AppCompatImageView view1, androidx.appcompat.widget.AppCompatImageView view2, androidx.appcompat.widget.AppCompatImageView view3, androidx.appcompat.widget.AppCompatTextView view4) {
        this.rootView = rootView;
        this.compat = compat;
        this.button = button;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created with no parent and is not
     * attached anywhere.
     */
    public static PermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, and bind needs that root for its cast, so attachment is done by hand afterwards.
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(2131558433, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the resource id in id before the lookup, so when a lookup returns null and
     * breaks out of the labelled block, id still holds the missing view. Example: if compat is
     * found but the button lookup returns null, id keeps the button's value and the message names
     * that resource. Lookups run in field order, so only the first missing view is reported.
     */
    public static PermissionBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131361928;
            androidx.appcompat.widget.LinearLayoutCompat compat = ViewFinder.findChildViewById(rootView, id);
            if (compat == null) {
                break missingId;
            }
            id = 2131362058;
            androidx.appcompat.widget.AppCompatButton button = ViewFinder.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = 2131362113;
            androidx.constraintlayout.widget.ConstraintLayout layout = ViewFinder.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = 2131362116;
            androidx.constraintlayout.widget.ConstraintLayout layout1 = ViewFinder.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }
            id = 2131362120;
            androidx.constraintlayout.widget.ConstraintLayout layout2 = ViewFinder.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }
            id = 2131362422;
            androidx.appcompat.widget.AppCompatImageView view1 = ViewFinder.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = 2131362432;
            androidx.appcompat.widget.AppCompatImageView view2 = ViewFinder.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = 2131362442;
            androidx.appcompat.widget.AppCompatImageView view3 = ViewFinder.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = 2131362988;
            androidx.appcompat.widget.AppCompatTextView view4 = ViewFinder.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null views.
            return new PermissionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, compat, button, layout, layout1, layout2, view1, view2, view3, view4);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException if these resources do not know the id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
