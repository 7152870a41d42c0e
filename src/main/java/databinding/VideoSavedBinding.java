/*
 * Two constructors fill the fields of two different screens built on one layout, and each leaves
 * the other screen's fields null. Only rootView, toolbar and titleText are final and are set by
 * both. Aliases give one view a second name: under the first constructor, upgradeButton,
 * actionButton, counterText, titleView and scriptInput repeat premiumButton, startButton,
 * counterView, titleText and scriptText. Only the second constructor reads the view tree: it
 * searches rootView for a duration label and falls back to the size label when that label is not
 * found.
 */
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
    /**
     * Typed as View; only the first constructor sets it, from its last argument.
     */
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
    /**
     * Set only by the second constructor, so it reads null when the first constructor built the
     * binding.
     */
    public androidx.appcompat.widget.AppCompatImageView thumbnailImage;

    /**
     * Stores the arguments without checks, never touches rootView's children, and leaves every
     * field of the second constructor null.
     */
    public VideoSavedBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.button.MaterialButton premiumButton, androidx.appcompat.widget.AppCompatButton startButton, androidx.constraintlayout.widget.ConstraintLayout headerView, androidx.appcompat.widget.AppCompatImageView saveIcon, androidx.appcompat.widget.AppCompatImageView voiceIcon, androidx.appcompat.widget.AppCompatEditText scriptText, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.appcompat.widget.AppCompatTextView marqueeText, androidx.appcompat.widget.AppCompatTextView counterView, androidx.appcompat.widget.AppCompatTextView titleText, android.view.View limitView) {
        this.rootView = rootView;
        this.premiumButton = premiumButton;
        this.startButton = startButton;
        this.headerView = headerView;
        this.saveIcon = saveIcon;
        this.voiceIcon = voiceIcon;
        this.scriptText = scriptText;
        this.toolbar = toolbar;
        this.marqueeText = marqueeText;
        this.counterView = counterView;
        this.titleText = titleText;
        this.limitView = limitView;
        this.upgradeButton = premiumButton;
        this.actionButton = startButton;
        this.counterText = counterView;
        this.titleView = titleText;
        this.scriptInput = scriptText;
    }

    /**
     * extraOptionView aliases titleText and nameText aliases scriptActionText. findViewById is
     * called on the rootView argument, so here that argument must be non-null, unlike in the first
     * constructor.
     */
    public VideoSavedBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.LinearLayout bannerContainer, androidx.appcompat.widget.AppCompatTextView primaryOptionText, androidx.appcompat.widget.AppCompatTextView optionViewStart, androidx.appcompat.widget.AppCompatTextView optionViewCenter, androidx.appcompat.widget.AppCompatTextView secondaryOptionText, androidx.appcompat.widget.AppCompatTextView optionViewEnd, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView scriptActionText, androidx.appcompat.widget.AppCompatTextView sizeText, androidx.appcompat.widget.AppCompatImageView thumbnailImage) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.bannerContainer = bannerContainer;
        this.primaryOptionText = primaryOptionText;
        this.optionViewStart = optionViewStart;
        this.optionViewCenter = optionViewCenter;
        this.secondaryOptionText = secondaryOptionText;
        this.optionViewEnd = optionViewEnd;
        this.contentLayout = contentLayout;
        this.extraOptionView = titleText;
        this.scriptActionText = scriptActionText;
        this.nameText = scriptActionText;
        // The duration has its own label beside the size (tvVideoDuration, looked up by the screen).
        android.view.View duration = rootView.findViewById(com.tools.prompter.R.id.tvVideoDuration);
        // findViewById returns null when no view has that id, and null fails instanceof, so
        // durationText falls back to the sizeText argument; the same happens when the found view
        // is not an AppCompatTextView. In that case durationText and sizeText are one object and
        // text set through one shows through the other. The parameter is read, not the field, so
        // assigning sizeText on the next line does not change the result.
        this.durationText = duration instanceof androidx.appcompat.widget.AppCompatTextView ? (androidx.appcompat.widget.AppCompatTextView) duration : sizeText;
        this.sizeText = sizeText;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
