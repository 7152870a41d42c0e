package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by fragment_player (first constructor) and fragment_recorder (second constructor); the screens cast the generic fields to their own widget types.
 */
public final class RecordBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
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
    public final android.view.View secondaryControl;
    public final android.view.View contentView;
    public android.view.View playButton;
    public android.widget.TextView recordButton;
    public android.view.View recordingLayout;
    public android.widget.FrameLayout frameLayout;
    public final android.view.View buttonMain;
    public androidx.appcompat.widget.AppCompatToggleButton pauseToggle;
    public com.tools.prompter.helper.ScrollTextView scrollText;
    public androidx.camera.view.PreviewView previewView;
    public android.widget.TextView timerText;
    public com.tools.prompter.helper.ScrollTextView scrollTextView;

    public RecordBinding(androidx.constraintlayout.widget.ConstraintLayout p0, androidx.appcompat.widget.LinearLayoutCompat p1, androidx.appcompat.widget.LinearLayoutCompat p2, androidx.appcompat.widget.LinearLayoutCompat p3, androidx.appcompat.widget.AppCompatTextView p4, androidx.appcompat.widget.AppCompatImageView p5, androidx.appcompat.widget.AppCompatSeekBar p6, androidx.appcompat.widget.AppCompatTextView p7, android.widget.RelativeLayout p8, com.google.android.material.appbar.MaterialToolbar p9, android.widget.VideoView p10) {
        this.rootView = p0;
        this.buttonStart = p2;
        this.buttonEnd = p3;
        this.adLoadingBanner = p1;
        this.adLoadingNative = p2;
        this.controlsLayout = p3;
        this.textPrimary = p4;
        this.icon = p5;
        this.seekBar = p6;
        this.textSecondary = p7;
        this.overlay = p8;
        this.secondaryControl = p9;
        this.contentView = p10;
        this.playButton = p5;
        this.buttonMain = p1;
    }

    public RecordBinding(androidx.constraintlayout.widget.ConstraintLayout p0, androidx.appcompat.widget.AppCompatTextView p1, androidx.appcompat.widget.AppCompatTextView p2, androidx.constraintlayout.widget.ConstraintLayout p3, android.widget.FrameLayout p4, androidx.appcompat.widget.AppCompatToggleButton p5, androidx.camera.view.PreviewView p6, androidx.appcompat.widget.AppCompatTextView p7, androidx.appcompat.widget.AppCompatSeekBar p8, androidx.appcompat.widget.AppCompatSeekBar p9, com.tools.prompter.helper.ScrollTextView p10) {
        this.rootView = p0;
        this.textPrimary = p2;
        this.seekBar = p8;
        this.textSecondary = p1;
        this.secondaryControl = p9;
        this.contentView = p10;
        this.recordButton = p1;
        this.recordingLayout = p3;
        this.frameLayout = p4;
        this.buttonMain = p5;
        this.pauseToggle = p5;
        this.scrollText = p10;
        this.previewView = p6;
        this.timerText = p7;
        this.scrollTextView = p10;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
