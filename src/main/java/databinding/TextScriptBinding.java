package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the two script editors: fragment_text_script (AI script, first constructor) and text_script (typed script, second constructor). Fields a layout lacks are left null.
 */
public final class TextScriptBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public com.google.android.material.button.MaterialButton clearAllButton;
    public androidx.appcompat.widget.AppCompatButton sendButton;
    public androidx.constraintlayout.widget.ConstraintLayout contentBackground;
    public final androidx.appcompat.widget.AppCompatImageView saveButton;
    public final androidx.appcompat.widget.AppCompatImageView micButton;
    public androidx.appcompat.widget.AppCompatTextView previewText;
    public final androidx.appcompat.widget.AppCompatEditText editText;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView counterView;
    public androidx.appcompat.widget.AppCompatTextView clearButton;
    public final android.view.View hintView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final android.view.View warningIcon;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final android.view.View limitLabel;
    public final android.view.View selectedIndicator;
    public androidx.appcompat.widget.AppCompatEditText scriptInput;
    public androidx.appcompat.widget.AppCompatTextView scriptTitle;
    public android.view.View themedView;
    public android.view.View themedLayout;
    public android.view.View actionImage;
    public android.view.View contentExtraView;
    public android.view.View contentActionView;
    public android.view.View toolView;
    public android.view.View toggleView;
    public android.view.View statusView;

    public TextScriptBinding(androidx.constraintlayout.widget.ConstraintLayout p0, com.google.android.material.button.MaterialButton p1, androidx.appcompat.widget.AppCompatButton p2, androidx.constraintlayout.widget.ConstraintLayout p3, androidx.appcompat.widget.AppCompatImageView p4, androidx.appcompat.widget.AppCompatImageView p5, androidx.appcompat.widget.AppCompatTextView p6, androidx.appcompat.widget.AppCompatEditText p7, com.google.android.material.appbar.MaterialToolbar p8, androidx.appcompat.widget.AppCompatTextView p9, androidx.appcompat.widget.AppCompatTextView p10, androidx.appcompat.widget.AppCompatTextView p11, android.view.View p12) {
        this.rootView = p0;
        this.clearAllButton = p1;
        this.sendButton = p2;
        this.contentBackground = p3;
        this.saveButton = p4;
        this.micButton = p5;
        this.previewText = p6;
        this.editText = p7;
        this.toolbar = p8;
        this.titleText = p9;
        this.counterView = p10;
        this.clearButton = p11;
        this.hintView = p12;
        this.titleView = p9;
        this.warningIcon = p12;
        this.subtitleView = p6;
        this.limitLabel = p1;
        this.selectedIndicator = p2;
    }

    public TextScriptBinding(androidx.constraintlayout.widget.ConstraintLayout p0, com.google.android.material.button.MaterialButton p1, androidx.appcompat.widget.AppCompatButton p2, androidx.constraintlayout.widget.ConstraintLayout p3, androidx.appcompat.widget.AppCompatImageView p4, androidx.appcompat.widget.AppCompatImageView p5, androidx.appcompat.widget.AppCompatImageView p6, androidx.appcompat.widget.AppCompatEditText p7, com.google.android.material.appbar.MaterialToolbar p8, androidx.appcompat.widget.AppCompatTextView p9, androidx.appcompat.widget.AppCompatTextView p10, androidx.appcompat.widget.AppCompatTextView p11, android.view.View p12) {
        this.rootView = p0;
        this.saveButton = p5;
        this.micButton = p6;
        this.editText = p7;
        this.toolbar = p8;
        this.titleText = p9;
        this.counterView = p10;
        this.hintView = p12;
        this.titleView = p11;
        this.warningIcon = p12;
        this.subtitleView = p11;
        this.limitLabel = p1;
        this.selectedIndicator = p2;
        this.scriptInput = p7;
        this.scriptTitle = p11;
        this.themedView = p8;
        this.themedLayout = p3;
        this.actionImage = p4;
        this.contentExtraView = p5;
        this.contentActionView = p6;
        this.toolView = p1;
        this.toggleView = p2;
        this.statusView = p1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
