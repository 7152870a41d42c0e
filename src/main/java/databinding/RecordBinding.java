/*
 * Bundles the views of two different screens in one class, and the constructor used decides which
 * fields are set. Each constructor fills its own set of fields and leaves the rest null. Several
 * fields are aliases that receive a view already stored under another name, so a change made
 * through one alias shows through the other. There is no inflate or bind here: callers find the
 * views themselves and pass them in.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by fragment_player (first constructor) and fragment_recorder (second constructor); the screens cast the generic fields to their own widget types.
 */
public final class RecordBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Each non-final field is filled by only one of the constructors and stays null under the
     * other, while every final field gets a value from both.
     */
    public android.view.View buttonStart;
    public android.view.View buttonEnd;
    public androidx.appcompat.widget.LinearLayoutCompat adLoadingBanner;
    public androidx.appcompat.widget.LinearLayoutCompat adLoadingNative;
    public androidx.appcompat.widget.LinearLayoutCompat controlsLayout;
    public final android.widget.TextView textPrimary;
    public android.view.View icon;
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView textSecondary;
    public android.view.View overlay;
    /**
     * Holds a MaterialToolbar from the first constructor and a SeekBar from the second, so readers
     * must cast according to which constructor built the binding.
     */
    public final android.view.View secondaryControl;
    /**
     * Likewise a VideoView under the first constructor and a ScrollTextView under the second.
     */
    public final android.view.View contentView;
    public android.view.View playButton;
    public android.widget.TextView recordButton;
    public android.view.View recordingLayout;
    public android.widget.FrameLayout frameLayout;
    /**
     * Final, so both constructors assign it: the first passes its adLoadingBanner argument, the
     * second the toggle button.
     */
    public final android.view.View buttonMain;
    public androidx.appcompat.widget.AppCompatToggleButton pauseToggle;
    public com.tools.prompter.helper.ScrollTextView scrollText;
    public androidx.camera.view.PreviewView previewView;
    public android.widget.TextView timerText;
    public com.tools.prompter.helper.ScrollTextView scrollTextView;

    /**
     * adLoadingNative and controlsLayout alias the buttonStart and buttonEnd arguments, playButton
     * aliases icon, and buttonMain aliases adLoadingBanner; recordButton, recordingLayout,
     * frameLayout, pauseToggle, scrollText, previewView, timerText and scrollTextView stay null.
     */
    public RecordBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.LinearLayoutCompat adLoadingBanner, androidx.appcompat.widget.LinearLayoutCompat buttonStart, androidx.appcompat.widget.LinearLayoutCompat buttonEnd, androidx.appcompat.widget.AppCompatTextView textPrimary, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatSeekBar seekBar, androidx.appcompat.widget.AppCompatTextView textSecondary, android.widget.RelativeLayout overlay, com.google.android.material.appbar.MaterialToolbar secondaryControl, android.widget.VideoView contentView) {
        this.rootView = rootView;
        this.buttonStart = buttonStart;
        this.buttonEnd = buttonEnd;
        this.adLoadingBanner = adLoadingBanner;
        this.adLoadingNative = buttonStart;
        this.controlsLayout = buttonEnd;
        this.textPrimary = textPrimary;
        this.icon = icon;
        this.seekBar = seekBar;
        this.textSecondary = textSecondary;
        this.overlay = overlay;
        this.secondaryControl = secondaryControl;
        this.contentView = contentView;
        this.playButton = icon;
        this.buttonMain = adLoadingBanner;
    }

    /**
     * recordButton aliases the textSecondary argument, pauseToggle aliases buttonMain, and
     * scrollText and scrollTextView both hold contentView; buttonStart, buttonEnd, the two ad
     * layouts, controlsLayout, icon, overlay and playButton stay null.
     */
    public RecordBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatTextView textSecondary, androidx.appcompat.widget.AppCompatTextView textPrimary, androidx.constraintlayout.widget.ConstraintLayout recordingLayout, android.widget.FrameLayout frameLayout, androidx.appcompat.widget.AppCompatToggleButton buttonMain, androidx.camera.view.PreviewView previewView, androidx.appcompat.widget.AppCompatTextView timerText, androidx.appcompat.widget.AppCompatSeekBar seekBar, androidx.appcompat.widget.AppCompatSeekBar secondaryControl, com.tools.prompter.helper.ScrollTextView contentView) {
        this.rootView = rootView;
        this.textPrimary = textPrimary;
        this.seekBar = seekBar;
        this.textSecondary = textSecondary;
        this.secondaryControl = secondaryControl;
        this.contentView = contentView;
        this.recordButton = textSecondary;
        this.recordingLayout = recordingLayout;
        this.frameLayout = frameLayout;
        this.buttonMain = buttonMain;
        this.pauseToggle = buttonMain;
        this.scrollText = contentView;
        this.previewView = previewView;
        this.timerText = timerText;
        this.scrollTextView = contentView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
