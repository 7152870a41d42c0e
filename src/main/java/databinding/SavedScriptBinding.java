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
    public final android.view.View clearButton;
    public final android.view.View emptyIcon;
    public final android.view.View emptyLabel;

    public SavedScriptBinding(androidx.constraintlayout.widget.ConstraintLayout p0, com.google.android.material.button.MaterialButton p1, androidx.appcompat.widget.AppCompatButton p2, androidx.cardview.widget.CardView p3, androidx.constraintlayout.widget.ConstraintLayout p4, androidx.appcompat.widget.AppCompatImageView p5, androidx.appcompat.widget.AppCompatImageView p6, androidx.appcompat.widget.AppCompatImageView p7, androidx.appcompat.widget.AppCompatImageView p8, androidx.appcompat.widget.AppCompatEditText p9, com.google.android.material.appbar.MaterialToolbar p10, androidx.appcompat.widget.AppCompatTextView p11, androidx.appcompat.widget.AppCompatTextView p12, androidx.appcompat.widget.AppCompatTextView p13, androidx.appcompat.widget.AppCompatTextView p14, androidx.appcompat.widget.AppCompatTextView p15, androidx.appcompat.widget.AppCompatTextView p16) {
        this.rootView = p0;
        this.option5 = p1;
        this.option6 = p2;
        this.card = p3;
        this.cardView = p3;
        this.contentLayout = p4;
        this.option3 = p5;
        this.option4 = p6;
        this.option2 = p7;
        this.option1 = p8;
        this.textField = p9;
        this.toolbar = p10;
        this.createdTime = p11;
        this.createdDate = p12;
        this.dateText = p12;
        this.countText = p13;
        this.text = p13;
        this.nameText = p14;
        this.sizeText = p15;
        this.titleText = p16;
        this.clearButton = p16;
        this.emptyIcon = p8;
        this.emptyLabel = p14;
        this.scriptText = p9;
        this.durationText = p11;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The same script editor as textField. */
    public android.widget.TextView scriptText;
    /** Video views of the saved-script card the layout does not hold: left null. The duration is the card's time label. */
    public android.view.View videoContainer;
    public android.widget.TextView durationText;
    public androidx.appcompat.widget.AppCompatImageView thumbnailImage;
}
