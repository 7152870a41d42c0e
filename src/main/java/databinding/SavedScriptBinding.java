/*
 * Holds the views of a saved-script screen, all supplied by one constructor from views the caller
 * has already found. Many fields are second names for a view already stored in another field,
 * sometimes under a wider type, so a change made through either name shows in both. Two fields are
 * never assigned and read as null.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of saved_script (saved script with colour tools).
 */
public final class SavedScriptBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton option5;
    public final androidx.appcompat.widget.AppCompatButton option6;
    public final androidx.cardview.widget.CardView card;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatImageView option3;
    public final androidx.appcompat.widget.AppCompatImageView option4;
    public final androidx.appcompat.widget.AppCompatImageView option2;
    public final androidx.appcompat.widget.AppCompatImageView option1;
    public final androidx.appcompat.widget.AppCompatEditText textField;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView createdTime;
    public final androidx.appcompat.widget.AppCompatTextView createdDate;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView text;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView sizeText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Typed as View though it holds the titleText text view; likewise emptyIcon holds option1 and
     * emptyLabel holds nameText, so callers needing the real widget type must cast.
     */
    public final android.view.View clearButton;
    public final android.view.View emptyIcon;
    public final android.view.View emptyLabel;

    /**
     * The aliases set here: cardView is card, dateText is createdDate, text is countText,
     * clearButton is titleText, emptyIcon is option1, emptyLabel is nameText, scriptText is
     * textField and durationText is createdTime. Arguments are not checked, so a null argument
     * leaves both the field and its alias null.
     */
    public SavedScriptBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.button.MaterialButton option5, androidx.appcompat.widget.AppCompatButton option6, androidx.cardview.widget.CardView card, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatImageView option3, androidx.appcompat.widget.AppCompatImageView option4, androidx.appcompat.widget.AppCompatImageView option2, androidx.appcompat.widget.AppCompatImageView option1, androidx.appcompat.widget.AppCompatEditText textField, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.appcompat.widget.AppCompatTextView createdTime, androidx.appcompat.widget.AppCompatTextView createdDate, androidx.appcompat.widget.AppCompatTextView countText, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatTextView sizeText, androidx.appcompat.widget.AppCompatTextView titleText) {
        this.rootView = rootView;
        this.option5 = option5;
        this.option6 = option6;
        this.card = card;
        this.cardView = card;
        this.contentLayout = contentLayout;
        this.option3 = option3;
        this.option4 = option4;
        this.option2 = option2;
        this.option1 = option1;
        this.textField = textField;
        this.toolbar = toolbar;
        this.createdTime = createdTime;
        this.createdDate = createdDate;
        this.dateText = createdDate;
        this.countText = countText;
        this.text = countText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.titleText = titleText;
        this.clearButton = titleText;
        this.emptyIcon = option1;
        this.emptyLabel = nameText;
        // Assigning fields declared further down the class is legal here, because declaration
        // order only matters for field initialisers and these fields have none.
        this.scriptText = textField;
        this.durationText = createdTime;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The same script editor as textField. */
    public android.widget.TextView scriptText;
    /** Video views of the saved-script card the layout does not hold: left null. The duration is the card's time label. */
    public android.view.View videoContainer;
    /**
     * Plain TextView type, but it is the createdTime label itself, so text set here replaces that
     * label's text.
     */
    public android.widget.TextView durationText;
    public androidx.appcompat.widget.AppCompatImageView thumbnailImage;
}
