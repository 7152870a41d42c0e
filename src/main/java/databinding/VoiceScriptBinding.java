package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_voice_script_layout (dictated script).
 */
public final class VoiceScriptBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton purchaseButton;
    public final android.view.View limitLabel;
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final androidx.appcompat.widget.AppCompatImageView micIcon;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.view.View okIcon;
    public final androidx.appcompat.widget.AppCompatImageView sendButton;
    public final android.view.View selectedIndicator;
    public final androidx.appcompat.widget.AppCompatImageView voiceButton;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView counterView;
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView editLabel;
    public final android.view.View divider;
    public final android.view.View warningIcon;

    public VoiceScriptBinding(androidx.constraintlayout.widget.ConstraintLayout p0, com.google.android.material.button.MaterialButton p1, androidx.appcompat.widget.AppCompatButton p2, androidx.appcompat.widget.AppCompatImageView p3, androidx.cardview.widget.CardView p4, androidx.constraintlayout.widget.ConstraintLayout p5, androidx.appcompat.widget.AppCompatImageView p6, androidx.appcompat.widget.AppCompatImageView p7, androidx.appcompat.widget.AppCompatImageView p8, androidx.appcompat.widget.AppCompatTextView p9, androidx.appcompat.widget.AppCompatEditText p10, com.google.android.material.appbar.MaterialToolbar p11, androidx.appcompat.widget.AppCompatTextView p12, androidx.appcompat.widget.AppCompatTextView p13, androidx.appcompat.widget.AppCompatTextView p14, android.view.View p15) {
        this.rootView = p0;
        this.purchaseButton = p1;
        this.limitLabel = p1;
        this.saveButton = p2;
        this.micIcon = p3;
        this.cardView = p4;
        this.contentLayout = p5;
        this.iconView = p6;
        this.okIcon = p6;
        this.sendButton = p7;
        this.selectedIndicator = p7;
        this.voiceButton = p8;
        this.headerText = p9;
        this.inputEdit = p10;
        this.toolbar = p11;
        this.subtitleText = p12;
        this.counterView = p12;
        this.titleLabel = p13;
        this.titleView = p13;
        this.editLabel = p14;
        this.divider = p15;
        this.warningIcon = p15;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    // Recording-state controls that the voice script layout lacks: left null.
    public android.view.View recordButton;
    public android.view.View statusView;
    public android.view.View progressView;
    public android.view.View hintView;
    public android.view.View cancelView;
    public android.view.View doneView;
}
