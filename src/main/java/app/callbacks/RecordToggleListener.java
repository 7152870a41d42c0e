/*
 * Pauses and resumes an active recording from a checkable control. Each change reads the
 * fragment's recording and isPaused flags, then pauses the camera Recording, the timer and the
 * scrolling text, resumes all three, or puts the control back. In the pause and resume branches
 * the two flags always flip together, so after a pause recording is false and isPaused true, and a
 * resume sets the reverse. The stop path in RecordClickListener clears both flags, and the scroll
 * speed listener reads recording.
 */
package app.callbacks;

import android.os.SystemClock;
import android.widget.CompoundButton;


import databinding.RecordBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.video.Recording;

import com.tools.prompter.fragments.RecordFragment;
import com.tools.prompter.helper.ScrollTextView;

public final class RecordToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final RecordFragment fragment;

    /**
     * Binding captured at construction, used only to revert the toggle; the other branches read
     * the fragment's current binding, which may be null.
     */
    public final RecordBinding binding;

    public RecordToggleListener(RecordFragment recordFragment, RecordBinding recordBinding) {
        this.fragment = recordFragment;
        this.binding = recordBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecordFragment recordFragment = this.fragment;
        RecordBinding recordBinding = this.binding;
        Intrinsics.checkNotNullParameter(recordFragment, "this$0");
        Intrinsics.checkNotNullParameter(recordBinding, "$this_apply");
        // Read once, so the branch is chosen from the state before this change.
        boolean isRecording = recordFragment.recording;
        if (isRecording && !recordFragment.isPaused) {
            // Pause the recording, the timer and the scrolling text.
            recordFragment.isPaused = true;
            // Clearing recording also stops the speed seek bar from changing the scroll while
            // paused.
            recordFragment.recording = false;
            Recording recording = recordFragment.videoCapture;
            if (recording != null) {
                recording.pause();
            }
            recordFragment.mainHandler.removeCallbacks(recordFragment.timerRunnable);
            recordFragment.pauseTime += recordFragment.startTime;
            RecordBinding recordBinding2 = recordFragment.binding;
            if (recordBinding2 != null) {
                ScrollTextView scrollTextView = recordBinding2.scrollTextView;
                if (scrollTextView != null && !scrollTextView.paused) {
                    scrollTextView.paused = true;
                    // Saving the current scroll position before aborting lets the resume branch
                    // restart from that point through startScroll.
                    scrollTextView.scrollOffset = scrollTextView.scroller.getCurrY();
                    scrollTextView.scroller.abortAnimation();
                }
            }
        } else if (!isRecording && recordFragment.isPaused) {
            // Resume the recording, the timer and the scrolling text.
            recordFragment.isPaused = false;
            recordFragment.recording = true;
            Recording recording = recordFragment.videoCapture;
            if (recording != null) {
                recording.resume();
            }
            // A zero delay queues the timer to run on the main handler's next pass instead of
            // calling it inline.
            recordFragment.mainHandler.postDelayed(recordFragment.timerRunnable, 0L);
            // totalPaused is set to the current uptime, as it is when a new recording starts.
            recordFragment.totalPaused = SystemClock.uptimeMillis();
            RecordBinding recordBinding3 = recordFragment.binding;
            if (recordBinding3 != null) {
                ScrollTextView scrollTextView2 = recordBinding3.scrollTextView;
                if (scrollTextView2 != null && scrollTextView2.paused) {
                    scrollTextView2.paused = false;
                    scrollTextView2.startScroll(scrollTextView2.scrollOffset);
                }
            }
        } else {
            // Reached when not recording and not paused, as before a start or after a stop, or
            // when both flags are set; the control is set back so its state cannot drift from the
            // recording state. CompoundButton does not notify listeners again for a setChecked
            // made during its own notification, so this does not re-enter here.
            recordBinding.pauseToggle.setChecked(!isChecked);
        }
    }
}
