/*
 * One binding type serves three layouts: each constructor fills only the fields of its own layout,
 * and every other field stays null. Several fields are aliases that start out pointing at the same
 * view as another field, so code written against either name sees one view. The class has no
 * inflate or bind, so callers find the views themselves and pick the matching constructor. Only
 * rootView is final; the other fields can be reassigned afterwards.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of card_item (dashboard card, first constructor), video_preview_fragment (second) and fragment_more_new (third). Fields a layout lacks are left null.
 */
public final class CardItemBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Non-final and left unset by two of the three constructors, so each screen must read only the
     * fields its own constructor set.
     */
    public androidx.cardview.widget.CardView cardView;
    public androidx.appcompat.widget.AppCompatCheckBox checkbox;
    public androidx.appcompat.widget.AppCompatCheckBox checkboxSelect;
    public androidx.appcompat.widget.AppCompatImageView shadow;
    public androidx.appcompat.widget.AppCompatTextView shadowTitle;
    public androidx.appcompat.widget.AppCompatTextView size;
    public androidx.appcompat.widget.AppCompatTextView path;
    public androidx.appcompat.widget.AppCompatTextView date;
    public androidx.appcompat.widget.AppCompatTextView title;
    public com.google.android.material.button.MaterialButton firstButton;
    public com.google.android.material.button.MaterialButton secondButton;
    public androidx.appcompat.widget.LinearLayoutCompat frame;
    public androidx.appcompat.widget.LinearLayoutCompat savedLayout;
    public androidx.appcompat.widget.AppCompatImageView playIcon;
    public androidx.appcompat.widget.AppCompatImageView playButton;
    public com.google.android.material.appbar.MaterialToolbar toolbar;
    public androidx.appcompat.widget.AppCompatTextView nameText;
    public androidx.appcompat.widget.AppCompatTextView sizeText;
    public androidx.appcompat.widget.AppCompatTextView durationText;
    public android.widget.VideoView videoView;
    public android.view.View llAbout;
    public androidx.appcompat.widget.AppCompatImageView ivBack;
    public android.view.View llFeedback;
    public android.view.View llLanguage;
    public android.view.View llFreePrompter;
    public android.view.View llRate;
    public android.view.View llShare;
    public android.view.View llTutorials;
    public android.view.View llGoPremium;

    /**
     * Sets only the card fields; the save-screen fields and the menu-row fields stay null.
     */
    public CardItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatCheckBox checkbox, androidx.appcompat.widget.AppCompatImageView shadow, androidx.appcompat.widget.AppCompatTextView shadowTitle, androidx.appcompat.widget.AppCompatTextView size, androidx.appcompat.widget.AppCompatTextView path, androidx.appcompat.widget.AppCompatTextView date, androidx.appcompat.widget.AppCompatTextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.checkbox = checkbox;
        // checkboxSelect starts as an alias of checkbox, but assigning one field later does not
        // update the other.
        this.checkboxSelect = checkbox;
        this.shadow = shadow;
        this.shadowTitle = shadowTitle;
        this.size = size;
        this.path = path;
        this.date = date;
        this.title = title;
    }

    /**
     * Leaves cardView, checkbox, title and the other card fields null, along with every menu-row
     * field.
     */
    public CardItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.button.MaterialButton firstButton, com.google.android.material.button.MaterialButton secondButton, androidx.appcompat.widget.LinearLayoutCompat frame, androidx.appcompat.widget.AppCompatImageView playIcon, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatTextView sizeText, android.widget.VideoView videoView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.frame = frame;
        // savedLayout aliases frame, and playButton below aliases playIcon; each pair starts as
        // one view but stays two separate fields afterwards.
        this.savedLayout = frame;
        this.playIcon = playIcon;
        this.playButton = playIcon;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.sizeText = sizeText;
        // The save screen shows the duration on its name line (as loadVideo does).
        this.durationText = nameText;
        this.videoView = videoView;
    }

    /**
     * The rows arrive as RelativeLayout and the premium row as ConstraintLayout, but all are
     * stored as plain View, so callers need a cast to use type-specific methods.
     */
    public CardItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.RelativeLayout llAbout, androidx.appcompat.widget.AppCompatImageView ivBack, android.widget.RelativeLayout llFeedback, android.widget.RelativeLayout llLanguage, android.widget.RelativeLayout llFreePrompter, android.widget.RelativeLayout llRate, android.widget.RelativeLayout llShare, android.widget.RelativeLayout llTutorials, androidx.constraintlayout.widget.ConstraintLayout llGoPremium) {
        this.rootView = rootView;
        this.llAbout = llAbout;
        this.ivBack = ivBack;
        this.llFeedback = llFeedback;
        this.llLanguage = llLanguage;
        this.llFreePrompter = llFreePrompter;
        this.llRate = llRate;
        this.llShare = llShare;
        this.llTutorials = llTutorials;
        this.llGoPremium = llGoPremium;
    }

    /**
     * Returns rootView whichever constructor built the binding; it is the only field that all
     * three constructors set.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
