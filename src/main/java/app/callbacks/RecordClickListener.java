/*
 * Starts or stops a camera video recording for RecordFragment when a button is clicked, depending
 * on the action chosen at construction. A start swaps the idle layout for the recording layout,
 * builds an output file, checks the microphone permission, resets the timer fields and starts the
 * fragment's Recorder, keeping the returned Recording in videoCapture. A stop closes that
 * Recording, restores the idle layout, and clears the recording and paused flags. Pause, resume
 * and the scroll listener read the same flags, so a stop also halts them.
 */
package app.callbacks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;
import com.tools.prompter.R;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import app.dispatch.RecordEventConsumer;
import databinding.RecordBinding;
import kotlin.jvm.internal.Intrinsics;
import com.tools.prompter.fragments.RecordFragment;

import java.io.File;
import java.util.concurrent.Executor;

public final class RecordClickListener implements View.OnClickListener {

    /**
     * 0 selects the start path; every other value selects the stop path.
     */
    public final int action;

    public final RecordFragment fragment;

    public RecordClickListener(RecordFragment recordFragment, int action) {
        this.action = action;
        this.fragment = recordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Starts a new recording into the app's "Recorded" folder.
                RecordFragment recordFragment = this.fragment;
                Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                // Only starts when no Recording is held, so a second tap during a recording does
                // nothing; videoCapture is set after a start and cleared on stop.
                if (recordFragment.videoCapture == null) {
                    RecordBinding binding = recordFragment.binding;
                    // The layout swap happens before the permission check, so the denied branch
                    // must swap it back.
                    View recordButton = binding != null ? binding.recordButton : null;
                    if (recordButton != null) {
                        recordButton.setVisibility(View.GONE);
                    }
                    binding = recordFragment.binding;
                    View recordingLayout = binding != null ? (ConstraintLayout) binding.recordingLayout : null;
                    if (recordingLayout != null) {
                        recordingLayout.setVisibility(View.VISIBLE);
                    }
                    String fileName = System.currentTimeMillis() + ".mp4";
                    Context context = recordFragment.attachedContext;
                    // With no attached context, or when getExternalFilesDir returns null,
                    // outputDir is null and new File(null, fileName) gives a bare relative name.
                    File outputDir = context != null ? context.getExternalFilesDir("Recorded") : null;
                    if (outputDir != null && !outputDir.exists()) {
                        outputDir.mkdirs();
                    }
                    File file = new File(outputDir, fileName);
                    FileOutputOptions outputOptions = new FileOutputOptions.Builder(file).build();
                    Context permissionContext = recordFragment.attachedContext;
                    // Throws if the fragment has no attached context, after the output file object
                    // was already built.
                    Intrinsics.checkNotNull(permissionContext);
                    if (ContextCompat.checkSelfPermission(permissionContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        // Any pending timer callback is removed before the timing fields are
                        // reset, so an old tick cannot run against the new values.
                        recordFragment.mainHandler.removeCallbacks(recordFragment.timerRunnable);
                        recordFragment.startTime = 0L;
                        recordFragment.pauseTime = 0L;
                        recordFragment.totalPaused = SystemClock.uptimeMillis();
                        binding = recordFragment.binding;
                        TextView timerText = binding != null ? (AppCompatTextView) binding.timerText : null;
                        if (timerText != null) {
                            timerText.setText("00:00:00");
                        }
                        binding = recordFragment.binding;
                        View timerView = binding != null ? (AppCompatTextView) binding.timerText : null;
                        if (timerView != null) {
                            timerView.setVisibility(View.VISIBLE);
                        }
                        // The Recorder held by recordingState; prepareRecording needs the context
                        // and the file options built above.
                        Recorder recorder = (Recorder) recordFragment.recordingState.getValue();
                        Context recorderContext = recordFragment.attachedContext;
                        Intrinsics.checkNotNull(recorderContext);
                        Executor mainExecutor = ContextCompat.getMainExecutor(recorderContext);
                        // Recording events reach this consumer, built with kind 4, on the main
                        // thread through mainExecutor.
                        Consumer listener = new RecordEventConsumer(recordFragment, 4);
                        // Audio is recorded too; RECORD_AUDIO was checked just above.
                        Recording recording = recorder.prepareRecording(recorderContext, outputOptions)
                                .withAudioEnabled()
                                .start(mainExecutor, listener);
                        // Holding the Recording here blocks a second start and lets stop, pause
                        // and resume reach it.
                        recordFragment.videoCapture = recording;
                    }
                    else {
                        // Without the microphone permission nothing records: the idle layout
                        // comes back and the user is told why.
                        binding = recordFragment.binding;
                        if (binding != null && binding.recordButton != null) binding.recordButton.setVisibility(View.VISIBLE);
                        if (binding != null && binding.recordingLayout != null) binding.recordingLayout.setVisibility(View.GONE);
                        Toast.makeText(permissionContext, R.string.record_needs_microphone, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                // Stops the active recording and restores the idle layout.
                RecordFragment recordFragment = this.fragment;
                // Runs whether or not a recording exists; each view is hidden or shown only if the
                // binding and view are present.
                Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                RecordBinding binding = recordFragment.binding;
                View timerView = binding != null ? (AppCompatTextView) binding.timerText : null;
                if (timerView != null) {
                    timerView.setVisibility(View.GONE);
                }
                binding = recordFragment.binding;
                TextView timerText = binding != null ? (AppCompatTextView) binding.timerText : null;
                if (timerText != null) {
                    timerText.setText("00:00:00");
                }
                binding = recordFragment.binding;
                View recordButton = binding != null ? binding.recordButton : null;
                if (recordButton != null) {
                    recordButton.setVisibility(View.VISIBLE);
                }
                binding = recordFragment.binding;
                View recordingLayout = binding != null ? (ConstraintLayout) binding.recordingLayout : null;
                if (recordingLayout != null) {
                    recordingLayout.setVisibility(View.GONE);
                }
                // Closing a CameraX Recording stops it and finalizes the output file; without a
                // Recording nothing is closed, but the flags are still cleared.
                Recording recording = recordFragment.videoCapture;
                if (recording != null) {
                    recording.close();
                }
                recordFragment.videoCapture = null;
                recordFragment.recording = false;
                // Stopped is not paused: the toggle below must not resume, and the timer stops.
                recordFragment.isPaused = false;
                // Removes the pending timer callback so the elapsed time stops updating after the
                // stop.
                recordFragment.mainHandler.removeCallbacks(recordFragment.timerRunnable);
                binding = recordFragment.binding;
                CompoundButton pauseToggle = binding != null ? binding.pauseToggle : null;
                if (pauseToggle != null) {
                    pauseToggle.setChecked(true);
                }
                break;
            }
        }
    }
}
