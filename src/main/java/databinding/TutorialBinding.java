/*
 * Holds typed references to the tutorial screen's views, built by inflating the layout or by
 * binding an already inflated root. inflate creates the layout detached, may add it to a parent,
 * and passes the root to bind. bind fetches each required child in a fixed order and hands them to
 * the constructor. The first lookup that returns null ends the search with a NullPointerException
 * naming that resource, so any binding returned by bind has every field non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import views.ViewFinder;

/** View binding of layout activity_tutorial, written as the view-binding generator would write it. */
public final class TutorialBinding {
    /**
     * bind fills this by casting the view it was given, so that view must be a ConstraintLayout or
     * the cast throws ClassCastException.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.appcompat.widget.AppCompatImageView indicator1;
    public final androidx.appcompat.widget.AppCompatImageView indicator2;
    public final androidx.appcompat.widget.AppCompatImageView indicator3;
    public final androidx.appcompat.widget.AppCompatTextView view4;
    /**
     * Looked up last in bind, so its absence is reported only when every earlier view was found.
     */
    public final com.tools.prompter.utils.CustomViewPager pager;

    /**
     * Assigns the views as given without checking them; the null checks live only in bind.
     */
    public TutorialBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.LinearLayoutCompat container, androidx.appcompat.widget.AppCompatButton button, androidx.appcompat.widget.AppCompatImageView indicator1, androidx.appcompat.widget.AppCompatImageView indicator2, androidx.appcompat.widget.AppCompatImageView indicator3, androidx.appcompat.widget.AppCompatTextView view4, com.tools.prompter.utils.CustomViewPager pager) {
        this.rootView = rootView;
        this.container = container;
        this.button = button;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.view4 = view4;
        this.pager = pager;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root has no parent and is not attached.
     */
    public static TutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root instead of parent, which
        // is what bind has to cast; adding to the parent is therefore done separately. With
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(2131558435, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so breaking out of the labelled block on a null result leaves
     * id holding the failing view's resource. Example: if container and button are found but the
     * first indicator is not, the message names the indicator's resource and later views are never
     * looked up.
     */
    public static TutorialBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131361928;
            androidx.appcompat.widget.LinearLayoutCompat container = ViewFinder.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = 2131362058;
            androidx.appcompat.widget.AppCompatButton button = ViewFinder.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = 2131362450;
            androidx.appcompat.widget.AppCompatImageView indicator1 = ViewFinder.findChildViewById(rootView, id);
            if (indicator1 == null) {
                break missingId;
            }
            id = 2131362451;
            androidx.appcompat.widget.AppCompatImageView indicator2 = ViewFinder.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }
            id = 2131362452;
            androidx.appcompat.widget.AppCompatImageView indicator3 = ViewFinder.findChildViewById(rootView, id);
            if (indicator3 == null) {
                break missingId;
            }
            id = 2131362988;
            androidx.appcompat.widget.AppCompatTextView view4 = ViewFinder.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = 2131363049;
            com.tools.prompter.utils.CustomViewPager pager = ViewFinder.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // Reached only when all seven lookups returned non-null views.
            return new TutorialBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, button, indicator1, indicator2, indicator3, view4, pager);
        }
        // getResourceName gives the id's package:type/name form for the message, and throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
