package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of card_item (dashboard card, first constructor), video_preview_fragment (second) and fragment_more_new (third). Fields a layout lacks are left null.
 */
public final class CardItemBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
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

    public CardItemBinding(androidx.constraintlayout.widget.ConstraintLayout p0, androidx.cardview.widget.CardView p1, androidx.appcompat.widget.AppCompatCheckBox p2, androidx.appcompat.widget.AppCompatImageView p3, androidx.appcompat.widget.AppCompatTextView p4, androidx.appcompat.widget.AppCompatTextView p5, androidx.appcompat.widget.AppCompatTextView p6, androidx.appcompat.widget.AppCompatTextView p7, androidx.appcompat.widget.AppCompatTextView p8) {
        this.rootView = p0;
        this.cardView = p1;
        this.checkbox = p2;
        this.checkboxSelect = p2;
        this.shadow = p3;
        this.shadowTitle = p4;
        this.size = p5;
        this.path = p6;
        this.date = p7;
        this.title = p8;
    }

    public CardItemBinding(androidx.constraintlayout.widget.ConstraintLayout p0, com.google.android.material.button.MaterialButton p1, com.google.android.material.button.MaterialButton p2, androidx.appcompat.widget.LinearLayoutCompat p3, androidx.appcompat.widget.AppCompatImageView p4, com.google.android.material.appbar.MaterialToolbar p5, androidx.appcompat.widget.AppCompatTextView p6, androidx.appcompat.widget.AppCompatTextView p7, android.widget.VideoView p8) {
        this.rootView = p0;
        this.firstButton = p1;
        this.secondButton = p2;
        this.frame = p3;
        this.savedLayout = p3;
        this.playIcon = p4;
        this.playButton = p4;
        this.toolbar = p5;
        this.nameText = p6;
        this.sizeText = p7;
        // The save screen shows the duration on its name line (as loadVideo does).
        this.durationText = p6;
        this.videoView = p8;
    }

    public CardItemBinding(androidx.constraintlayout.widget.ConstraintLayout p0, android.widget.RelativeLayout p1, androidx.appcompat.widget.AppCompatImageView p2, android.widget.RelativeLayout p3, android.widget.RelativeLayout p4, android.widget.RelativeLayout p5, android.widget.RelativeLayout p6, android.widget.RelativeLayout p7, android.widget.RelativeLayout p8, androidx.constraintlayout.widget.ConstraintLayout p9) {
        this.rootView = p0;
        this.llAbout = p1;
        this.ivBack = p2;
        this.llFeedback = p3;
        this.llLanguage = p4;
        this.llFreePrompter = p5;
        this.llRate = p6;
        this.llShare = p7;
        this.llTutorials = p8;
        this.llGoPremium = p9;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
