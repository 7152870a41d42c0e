/*
 * Reacts to two seek bars that drive the teleprompter text: kind 0 sets the text size, any other
 * kind sets the scroll speed. The speed path acts only while the fragment's recording flag is set;
 * otherwise it freezes the scroll the same way the pause toggle does, saving the scroller position
 * so a later resume continues from it. Touch start and stop events do nothing for either kind.
 */
package app.callbacks;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tools.prompter.fragments.RecordFragment;
import com.tools.prompter.helper.ScrollTextView;

import databinding.RecordBinding;

public final class RecordSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final RecordFragment fragment;

    /**
     * 0 selects text size; every other value selects scroll speed.
     */
    public final int kind;

    public RecordSeekListener(RecordFragment recordFragment, int kind) {
        this.kind = kind;
        this.fragment = recordFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0: {
                // Text size
                RecordBinding binding = this.fragment.binding;
                TextView scrollTextView = binding != null ? binding.scrollTextView : null;
                if (scrollTextView != null) {
                    // setTextSize(float) takes scaled pixels, so progress 24 gives 24sp and
                    // progress 0 gives a size of zero.
                    scrollTextView.setTextSize(progress);
                }
                break;
            }
            default: {
                // Scroll speed; scrolling stays paused while not recording
                RecordFragment recordFragment = this.fragment;
                if (recordFragment.recording) {
                    // Division happens in whole numbers before the float conversion. Progress 30
                    // gives 33.0 and 300 gives 3.0, so higher progress yields a smaller value.
                    // Progress 0 counts as 1, the slowest speed, instead of dividing by zero.
                    if (progress == 0) progress = 1;
                    float speed = 1000 / progress;
                    RecordBinding binding = recordFragment.binding;
                    ScrollTextView scrollTextView = binding != null ? binding.scrollTextView : null;
                    if (scrollTextView != null) {
                        scrollTextView.setSpeed(speed);
                    }
                    // Logs the computed speed, the adjusted progress and the bar's own progress,
                    // or null when no SeekBar was passed.
                    Log.d("RecordFragment",
                            "onProgressChanged A15 : " + speed + " , " + progress + " , "
                            + (seekBar != null ? Integer.valueOf(seekBar.getProgress()) : null));
                } else {
                    RecordBinding binding = recordFragment.binding;
                    if (binding != null) {
                        ScrollTextView scrollTextView = binding.scrollTextView;
                        // The paused check keeps repeated moves from saving the offset again;
                        // after abortAnimation the scroller reports its final position, not where
                        // the text stopped.
                        if (scrollTextView != null && !scrollTextView.paused) {
                            scrollTextView.paused = true;
                            scrollTextView.scrollOffset = scrollTextView.scroller.getCurrY();
                            scrollTextView.scroller.abortAnimation();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
