package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of video_saved as used by the script editor (first constructor) and by the saved-video details screen (second constructor). Fields a screen lacks stay null.
 */
public final class VideoSavedBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public com.google.android.material.button.MaterialButton premiumButton;
    public androidx.appcompat.widget.AppCompatButton startButton;
    public androidx.constraintlayout.widget.ConstraintLayout headerView;
    public androidx.appcompat.widget.AppCompatImageView saveIcon;
    public androidx.appcompat.widget.AppCompatImageView voiceIcon;
    public androidx.appcompat.widget.AppCompatEditText scriptText;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public androidx.appcompat.widget.AppCompatTextView marqueeText;
    public androidx.appcompat.widget.AppCompatTextView counterView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public android.view.View limitView;
    public android.view.View upgradeButton;
    public android.view.View actionButton;
    public androidx.appcompat.widget.AppCompatTextView counterText;
    public androidx.appcompat.widget.AppCompatTextView titleView;
    public androidx.appcompat.widget.AppCompatEditText scriptInput;
    public android.widget.LinearLayout bannerContainer;
    public androidx.appcompat.widget.AppCompatTextView primaryOptionText;
    public androidx.appcompat.widget.AppCompatTextView optionViewStart;
    public androidx.appcompat.widget.AppCompatTextView optionViewCenter;
    public androidx.appcompat.widget.AppCompatTextView secondaryOptionText;
    public androidx.appcompat.widget.AppCompatTextView optionViewEnd;
    public androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public androidx.appcompat.widget.AppCompatTextView extraOptionView;
    public androidx.appcompat.widget.AppCompatTextView scriptActionText;
    public androidx.appcompat.widget.AppCompatTextView nameText;
    public androidx.appcompat.widget.AppCompatTextView durationText;
    public androidx.appcompat.widget.AppCompatTextView sizeText;
    public androidx.appcompat.widget.AppCompatImageView thumbnailImage;

    public VideoSavedBinding(androidx.constraintlayout.widget.ConstraintLayout p0, com.google.android.material.button.MaterialButton p1, androidx.appcompat.widget.AppCompatButton p2, androidx.constraintlayout.widget.ConstraintLayout p3, androidx.appcompat.widget.AppCompatImageView p4, androidx.appcompat.widget.AppCompatImageView p5, androidx.appcompat.widget.AppCompatEditText p6, com.google.android.material.appbar.MaterialToolbar p7, androidx.appcompat.widget.AppCompatTextView p8, androidx.appcompat.widget.AppCompatTextView p9, androidx.appcompat.widget.AppCompatTextView p10, android.view.View p11) {
        this.rootView = p0;
        this.premiumButton = p1;
        this.startButton = p2;
        this.headerView = p3;
        this.saveIcon = p4;
        this.voiceIcon = p5;
        this.scriptText = p6;
        this.toolbar = p7;
        this.marqueeText = p8;
        this.counterView = p9;
        this.titleText = p10;
        this.limitView = p11;
        this.upgradeButton = p1;
        this.actionButton = p2;
        this.counterText = p9;
        this.titleView = p10;
        this.scriptInput = p6;
    }

    public VideoSavedBinding(androidx.constraintlayout.widget.ConstraintLayout p0, android.widget.LinearLayout p1, androidx.appcompat.widget.AppCompatTextView p2, androidx.appcompat.widget.AppCompatTextView p3, androidx.appcompat.widget.AppCompatTextView p4, androidx.appcompat.widget.AppCompatTextView p5, androidx.appcompat.widget.AppCompatTextView p6, androidx.constraintlayout.widget.ConstraintLayout p7, com.google.android.material.appbar.MaterialToolbar p8, androidx.appcompat.widget.AppCompatTextView p9, androidx.appcompat.widget.AppCompatTextView p10, androidx.appcompat.widget.AppCompatTextView p11, androidx.appcompat.widget.AppCompatImageView p12) {
        this.rootView = p0;
        this.toolbar = p8;
        this.titleText = p9;
        this.bannerContainer = p1;
        this.primaryOptionText = p2;
        this.optionViewStart = p3;
        this.optionViewCenter = p4;
        this.secondaryOptionText = p5;
        this.optionViewEnd = p6;
        this.contentLayout = p7;
        this.extraOptionView = p9;
        this.scriptActionText = p10;
        this.nameText = p10;
        // The duration has its own label beside the size (tvVideoDuration, looked up by the screen).
        android.view.View duration = p0.findViewById(com.tools.prompter.R.id.tvVideoDuration);
        this.durationText = duration instanceof androidx.appcompat.widget.AppCompatTextView ? (androidx.appcompat.widget.AppCompatTextView) duration : p11;
        this.sizeText = p11;
        this.thumbnailImage = p12;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
