/*
 * Holds the dictated-script screen's views, all supplied by one constructor from views the caller
 * has found. Several fields are second names for a view already stored under another field, often
 * with the wider View type, so writing through either name changes the same widget.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_voice_script_layout (dictated script).
 */
public final class VoiceScriptBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton purchaseButton;
    /**
     * The same object as purchaseButton, seen as a plain View.
     */
    public final android.view.View limitLabel;
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final androidx.appcompat.widget.AppCompatImageView micIcon;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * The iconView image, seen as a plain View.
     */
    public final android.view.View okIcon;
    public final androidx.appcompat.widget.AppCompatImageView sendButton;
    /**
     * The sendButton image under a second name.
     */
    public final android.view.View selectedIndicator;
    public final androidx.appcompat.widget.AppCompatImageView voiceButton;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Holds the subtitleText view, and titleView below holds titleLabel, so either name changes
     * that label.
     */
    public final androidx.appcompat.widget.AppCompatTextView counterView;
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView editLabel;
    public final android.view.View divider;
    /**
     * The divider view under a second name.
     */
    public final android.view.View warningIcon;

    /**
     * Arguments are not checked, and each alias copies its argument, so a null argument leaves
     * both names null.
     */
    public VoiceScriptBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.button.MaterialButton purchaseButton, androidx.appcompat.widget.AppCompatButton saveButton, androidx.appcompat.widget.AppCompatImageView micIcon, androidx.cardview.widget.CardView cardView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatImageView sendButton, androidx.appcompat.widget.AppCompatImageView voiceButton, androidx.appcompat.widget.AppCompatTextView headerText, androidx.appcompat.widget.AppCompatEditText inputEdit, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView titleLabel, androidx.appcompat.widget.AppCompatTextView editLabel, android.view.View divider) {
        this.rootView = rootView;
        this.purchaseButton = purchaseButton;
        this.limitLabel = purchaseButton;
        this.saveButton = saveButton;
        this.micIcon = micIcon;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.okIcon = iconView;
        this.sendButton = sendButton;
        this.selectedIndicator = sendButton;
        this.voiceButton = voiceButton;
        this.headerText = headerText;
        this.inputEdit = inputEdit;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.counterView = subtitleText;
        this.titleLabel = titleLabel;
        this.titleView = titleLabel;
        this.editLabel = editLabel;
        this.divider = divider;
        this.warningIcon = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    // Recording-state controls that the voice script layout lacks: left null.
    public android.view.View recordButton;
    /**
     * Non-final, unlike the fields above, so a screen may assign them after construction; until
     * then reads return null.
     */
    public android.view.View statusView;
    public android.view.View progressView;
    public android.view.View hintView;
    public android.view.View cancelView;
    public android.view.View doneView;
}
