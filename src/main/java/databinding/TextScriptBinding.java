/*
 * Gathers the views of two script-editor layouts in one class, with one constructor per layout.
 * Both constructors fill every final field, and each also fills its own non-final fields while
 * leaving the other constructor's ones null. Many fields alias another field's view under a second
 * name and sometimes a wider type. The same field can also point at different widgets depending on
 * the constructor: subtitleView is previewText under the first and the titleView argument under
 * the second.
 */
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
    /**
     * Every final field must be assigned by both constructors, so adding one means assigning it in
     * each, or the class will not compile.
     */
    public final androidx.appcompat.widget.AppCompatImageView saveButton;
    public final androidx.appcompat.widget.AppCompatImageView micButton;
    public androidx.appcompat.widget.AppCompatTextView previewText;
    public final androidx.appcompat.widget.AppCompatEditText editText;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView counterView;
    public androidx.appcompat.widget.AppCompatTextView clearButton;
    public final android.view.View hintView;
    /**
     * Under the first constructor this is the same view as titleText; under the second it is a
     * separate text view passed as titleView.
     */
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final android.view.View warningIcon;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    /**
     * Typed as View: it holds clearAllButton under the first constructor and the MaterialButton
     * argument under the second, where toolView and statusView alias it as well.
     */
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

    /**
     * Besides the direct fields, this sets titleView to titleText, warningIcon to hintView,
     * subtitleView to previewText, limitLabel to clearAllButton and selectedIndicator to
     * sendButton; scriptInput through statusView stay null.
     */
    public TextScriptBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.button.MaterialButton clearAllButton, androidx.appcompat.widget.AppCompatButton sendButton, androidx.constraintlayout.widget.ConstraintLayout contentBackground, androidx.appcompat.widget.AppCompatImageView saveButton, androidx.appcompat.widget.AppCompatImageView micButton, androidx.appcompat.widget.AppCompatTextView previewText, androidx.appcompat.widget.AppCompatEditText editText, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView counterView, androidx.appcompat.widget.AppCompatTextView clearButton, android.view.View hintView) {
        this.rootView = rootView;
        this.clearAllButton = clearAllButton;
        this.sendButton = sendButton;
        this.contentBackground = contentBackground;
        this.saveButton = saveButton;
        this.micButton = micButton;
        this.previewText = previewText;
        this.editText = editText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.counterView = counterView;
        this.clearButton = clearButton;
        this.hintView = hintView;
        this.titleView = titleText;
        this.warningIcon = hintView;
        this.subtitleView = previewText;
        this.limitLabel = clearAllButton;
        this.selectedIndicator = sendButton;
    }

    /**
     * Parameter order differs from the first constructor: actionImage comes before saveButton and
     * micButton. The two signatures differ only at the seventh parameter (AppCompatImageView here,
     * AppCompatTextView there), so overload resolution picks the constructor by that argument, and
     * a bare null literal in that slot is ambiguous. subtitleView and scriptTitle both take
     * titleView; scriptInput aliases editText, themedView the toolbar, contentExtraView saveButton
     * and contentActionView micButton.
     */
    public TextScriptBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.button.MaterialButton limitLabel, androidx.appcompat.widget.AppCompatButton selectedIndicator, androidx.constraintlayout.widget.ConstraintLayout themedLayout, androidx.appcompat.widget.AppCompatImageView actionImage, androidx.appcompat.widget.AppCompatImageView saveButton, androidx.appcompat.widget.AppCompatImageView micButton, androidx.appcompat.widget.AppCompatEditText editText, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView counterView, androidx.appcompat.widget.AppCompatTextView titleView, android.view.View hintView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.micButton = micButton;
        this.editText = editText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.counterView = counterView;
        this.hintView = hintView;
        this.titleView = titleView;
        this.warningIcon = hintView;
        this.subtitleView = titleView;
        this.limitLabel = limitLabel;
        this.selectedIndicator = selectedIndicator;
        this.scriptInput = editText;
        this.scriptTitle = titleView;
        this.themedView = toolbar;
        this.themedLayout = themedLayout;
        this.actionImage = actionImage;
        this.contentExtraView = saveButton;
        this.contentActionView = micButton;
        this.toolView = limitLabel;
        this.toggleView = selectedIndicator;
        this.statusView = limitLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
