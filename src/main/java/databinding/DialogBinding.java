/*
 * Binds the root and twelve child views of a dialog: a close button, like and dislike icons, two
 * text buttons, three container layouts, two radio buttons in a radio group, and a title. inflate
 * builds the tree unattached and passes it to bind. bind checks fifteen ids in a fixed order and
 * returns a binding only if all are found; three of those ids are checked but not kept. A failed
 * lookup ends in a NullPointerException that names the resource of that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import views.ViewFinder;

/** View binding of layout dialog_report (the chat answer's report dialog), written as the view-binding generator would write it. */
public final class DialogBinding {
    /**
     * All fields are final. bind passes each one only after its lookup returned non-null, but the
     * public constructor itself accepts any value.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final android.widget.ImageView dislikeButton;
    public final android.widget.ImageView likeButton;
    public final android.widget.TextView submitButton;
    public final android.widget.TextView alternativeButton;
    public final androidx.constraintlayout.widget.ConstraintLayout feedbackLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout reasonLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final android.widget.RadioButton firstReasonButton;
    public final android.widget.RadioButton secondReasonButton;
    public final android.widget.RadioGroup reasonGroup;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public DialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatImageView closeButton, android.widget.ImageView dislikeButton, android.widget.ImageView likeButton, android.widget.TextView submitButton, android.widget.TextView alternativeButton, androidx.constraintlayout.widget.ConstraintLayout feedbackLayout, androidx.constraintlayout.widget.ConstraintLayout reasonLayout, androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.widget.RadioButton firstReasonButton, android.widget.RadioButton secondReasonButton, android.widget.RadioGroup reasonGroup, androidx.appcompat.widget.AppCompatTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dislikeButton = dislikeButton;
        this.likeButton = likeButton;
        this.submitButton = submitButton;
        this.alternativeButton = alternativeButton;
        this.feedbackLayout = feedbackLayout;
        this.reasonLayout = reasonLayout;
        this.headerLayout = headerLayout;
        this.firstReasonButton = firstReasonButton;
        this.secondReasonButton = secondReasonButton;
        this.reasonGroup = reasonGroup;
        this.titleText = titleText;
    }

    /**
     * Typed as ConstraintLayout rather than View; the class does not implement ViewBinding, so it
     * is used through its own type.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload, with no single-argument form, so callers always pass a
     * parent or null together with a flag.
     */
    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so attachment happens only through addView below; attachToParent
        // true with a null parent fails there.
        View root = inflater.inflate(2131558696, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBinding bind(View rootView) {
        int id;
        // Every break leaves this block with id holding the failed lookup, so the first missing
        // view in the order below is the one reported; for example, a missing like icon reports
        // the third id even if later views are absent too.
        missingId: {
            id = 2131362062;
            androidx.appcompat.widget.AppCompatImageView closeButton = ViewFinder.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = 2131362063;
            android.widget.ImageView dislikeButton = ViewFinder.findChildViewById(rootView, id);
            if (dislikeButton == null) {
                break missingId;
            }
            id = 2131362069;
            android.widget.ImageView likeButton = ViewFinder.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }
            // The lookups do not run in ascending id order; the order written here decides which
            // missing view is reported first.
            id = 2131362059;
            android.widget.TextView submitButton = ViewFinder.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = 2131362073;
            android.widget.TextView alternativeButton = ViewFinder.findChildViewById(rootView, id);
            if (alternativeButton == null) {
                break missingId;
            }
            id = 2131362109;
            androidx.constraintlayout.widget.ConstraintLayout feedbackLayout = ViewFinder.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }
            id = 2131362124;
            androidx.constraintlayout.widget.ConstraintLayout reasonLayout = ViewFinder.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }
            id = 2131362305;
            androidx.constraintlayout.widget.ConstraintLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = 2131362729;
            android.widget.RadioButton firstReasonButton = ViewFinder.findChildViewById(rootView, id);
            if (firstReasonButton == null) {
                break missingId;
            }
            id = 2131362730;
            android.widget.RadioButton secondReasonButton = ViewFinder.findChildViewById(rootView, id);
            if (secondReasonButton == null) {
                break missingId;
            }
            id = 2131362731;
            android.widget.RadioGroup reasonGroup = ViewFinder.findChildViewById(rootView, id);
            if (reasonGroup == null) {
                break missingId;
            }
            id = 2131362925;
            androidx.appcompat.widget.AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // These three views must exist but are not stored in any field. The explicit type
            // argument takes the place of the assignment that supplies the type in the other
            // lookups.
            id = 2131362186;
            if (ViewFinder.<android.widget.TextView>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362391;
            if (ViewFinder.<android.widget.ImageView>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362924;
            if (ViewFinder.<androidx.appcompat.widget.AppCompatTextView>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups succeeded; the cast fails if the root is not a
            // ConstraintLayout.
            return new DialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton, dislikeButton, likeButton, submitButton, alternativeButton, feedbackLayout, reasonLayout, headerLayout, firstReasonButton, secondReasonButton, reasonGroup, titleText);
        }
        // Turns the failed id back into its resource name so the exception message identifies the
        // view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
