package app.callbacks;

import android.os.SystemClock;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import camera.Logger;
import databinding.RecordBinding;
import kotlin.jvm.internal.Intrinsics;
import video.Recorder;
import video.RecorderState;
import video.Recording;
import video.RecordingControlTask;
import video.RecordingRecord;

import com.tools.prompter.fragments.RecordFragment;
import com.tools.prompter.helper.ScrollTextView;

/**
 * The branch is chosen by the fragment's isRecording and isPaused flags, not by the checked value.
 */
public final class RecordToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final RecordFragment fragment;

    public final RecordBinding binding;

    public RecordToggleListener(RecordFragment recordFragment, RecordBinding recordBinding) {
        this.fragment = recordFragment;
        this.binding = recordBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RecordFragment recordFragment = this.fragment;
        RecordBinding recordBinding = this.binding;
        Intrinsics.checkNotNullParameter(recordFragment, "this$0");
        Intrinsics.checkNotNullParameter(recordBinding, "$this_apply");
        boolean isRecording = recordFragment.isRecording;
        // Recording and not paused means pause. Both flags flip so the next toggle resumes. Any
        // other combination sets the button back to its previous state, and CompoundButton does
        // not notify again from inside its own listener.
        if (isRecording && !recordFragment.isPaused) {
            // Pause the recording, the timer and the scrolling text.
            recordFragment.isPaused = true;
            recordFragment.isRecording = false;
            Recording recording = recordFragment.videoCapture;
            pause: {
                if (recording != null) {
                    // Pausing a closed Recording throws, so the stop path must clear videoCapture
                    // when it closes it.
                    if (recording.isClosed.get()) {
                        throw new IllegalStateException("The recording has been stopped.");
                    }
                    Recorder recorder = recording.recorder;
                    synchronized (recorder.lock) {
                        // The state changes only if this Recording is the recorder's pending or
                        // active one. Otherwise it is only logged, and the timer and text still
                        // pause.
                        if (Recorder.isSameRecording(recording, recorder.pendingRecord) || Recorder.isSameRecording(recording, recorder.activeRecord)) {
                            int ordinal = recorder.state.ordinal();
                            // Ordinal 1 becomes PENDING_PAUSED and ordinal 4 becomes PAUSED with a
                            // control task. Ordinals 0 and 3 throw; other states stay unchanged.
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    recorder.setState(RecorderState.PENDING_PAUSED);
                                    break pause;
                                }
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        recorder.setState(RecorderState.PAUSED);
                                        RecordingRecord activeRecord = recorder.activeRecord;
                                        recorder.sequentialExecutor.execute(new RecordingControlTask(recorder, activeRecord, 0));
                                    }
                                    break pause;
                                }
                            }
                            throw new IllegalStateException("Called pause() from invalid state: " + recorder.state);
                        }
                        Logger.debug("Recorder", "pause() called on a recording that is no longer active: " + recording.recordingId);
                    }
                }
            }
            recordFragment.mainHandler.removeCallbacks(recordFragment.timerRunnable);
            // Adds startTime onto pauseTime, e.g. 2000 plus 5000 gives 7000.
            recordFragment.pauseTime += recordFragment.startTime;
            RecordBinding recordBinding2 = recordFragment.binding;
            if (recordBinding2 != null) {
                ScrollTextView scrollTextView = (ScrollTextView) recordBinding2.scrollTextView;
                // The scroll position is saved before the animation is aborted so resuming
                // continues from the same offset.
                if (scrollTextView != null && !scrollTextView.paused) {
                    scrollTextView.paused = true;
                    scrollTextView.scrollOffset = scrollTextView.scroller.getCurrY();
                    scrollTextView.scroller.abortAnimation();
                }
            }
        } else if (!isRecording && recordFragment.isPaused) {
            // Resume the recording, the timer and the scrolling text.
            recordFragment.isPaused = false;
            recordFragment.isRecording = true;
            Recording recording = recordFragment.videoCapture;
            resume: {
                if (recording != null) {
                    if (recording.isClosed.get()) {
                        throw new IllegalStateException("The recording has been stopped.");
                    }
                    Recorder recorder = recording.recorder;
                    synchronized (recorder.lock) {
                        // Same rule as pausing: only the recorder's pending or active Recording is
                        // affected.
                        if (Recorder.isSameRecording(recording, recorder.pendingRecord) || Recorder.isSameRecording(recording, recorder.activeRecord)) {
                            int ordinal = recorder.state.ordinal();
                            // Ordinal 5 becomes RECORDING with a control task and ordinal 2
                            // becomes PENDING_RECORDING. Ordinals 0 and 3 throw; other states stay
                            // unchanged.
                            if (ordinal != 0) {
                                if (ordinal == 5) {
                                    recorder.setState(RecorderState.RECORDING);
                                    RecordingRecord activeRecord = recorder.activeRecord;
                                    recorder.sequentialExecutor.execute(new RecordingControlTask(recorder, activeRecord, 1));
                                    break resume;
                                }
                                if (ordinal == 2) {
                                    recorder.setState(RecorderState.PENDING_RECORDING);
                                    break resume;
                                }
                                if (ordinal != 3) {
                                    break resume;
                                }
                            }
                            throw new IllegalStateException("Called resume() from invalid state: " + recorder.state);
                        }
                        Logger.debug("Recorder", "resume() called on a recording that is no longer active: " + recording.recordingId);
                    }
                }
            }
            // A zero delay runs the timer on the next pass of the main loop, not inline.
            recordFragment.mainHandler.postDelayed(recordFragment.timerRunnable, 0L);
            // totalPaused again holds the current uptime.
            recordFragment.totalPaused = SystemClock.uptimeMillis();
            RecordBinding recordBinding3 = recordFragment.binding;
            if (recordBinding3 != null) {
                ScrollTextView scrollTextView2 = (ScrollTextView) recordBinding3.scrollTextView;
                // Scrolling restarts only if it was paused, from the offset saved when pausing.
                if (scrollTextView2 != null && scrollTextView2.paused) {
                    scrollTextView2.paused = false;
                    scrollTextView2.resumeScroll(scrollTextView2.scrollOffset);
                }
            }
        } else {
            ((AppCompatToggleButton) recordBinding.pauseToggle).setChecked(!z);
        }
    }
}
