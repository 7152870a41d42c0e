package app.callbacks;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import camera.Logger;
import content.ContextCompat;
import contexts.ContextUtil;
import databinding.RecordBinding;
import permission.PermissionChecker;
import androidx.core.util.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import video.FileOutputOptions;
import video.FileOutputSpec;
import video.MediaSpec;
import video.RecordEventListener;
import video.Recorder;
import video.RecorderState;
import video.RecorderTask;
import video.Recording;
import video.RecordingRecord;

import com.tools.prompter.fragments.RecordFragment;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Click handler shared by the record and stop buttons. Action 0 starts a recording; any other
 * value stops it and restores the idle layout.
 */
public final class RecordClickListener implements View.OnClickListener {

    public final int action;

    public final RecordFragment fragment;

    public RecordClickListener(RecordFragment recordFragment, int i) {
        this.action = i;
        this.fragment = recordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Starts a new recording into the app's "Recorded" folder.
                RecordFragment recordFragment = this.fragment;
                // Throws if the fragment is null, before any view is touched.
                Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                // A start happens only while no Recording is held, so a second click during a
                // recording does nothing. The stop path clears videoCapture so this guard opens
                // again.
                if (recordFragment.videoCapture == null) {
                    // The binding is null while no view exists, so every view access reads it
                    // again and skips the view if it is missing.
                    RecordBinding binding = recordFragment.binding;
                    View recordButton = binding != null ? binding.recordButton : null;
                    if (recordButton != null) {
                        recordButton.setVisibility(View.GONE);
                    }
                    binding = recordFragment.binding;
                    View recordingLayout = binding != null ? (ConstraintLayout) binding.recordingLayout : null;
                    int error = 0;
                    if (recordingLayout != null) {
                        recordingLayout.setVisibility(View.VISIBLE);
                    }
                    // The name is the wall-clock time in milliseconds plus ".mp4", so each start
                    // gets a new file unless two starts fall in the same millisecond.
                    String fileName = System.currentTimeMillis() + ".mp4";
                    Context context = recordFragment.context;
                    // With no context, outputDir stays null, and new File(null, name) then
                    // resolves the bare file name against the working directory.
                    File outputDir = context != null ? context.getExternalFilesDir("Recorded") : null;
                    if (outputDir != null && !outputDir.exists()) {
                        outputDir.mkdirs();
                    }
                    File file = new File(outputDir, fileName);
                    FileOutputOptions outputOptions = new FileOutputOptions(new FileOutputSpec(0L, 0L, file));
                    Context permissionContext = recordFragment.context;
                    Intrinsics.checkNotNull(permissionContext);
                    // Without RECORD_AUDIO nothing is started and videoCapture stays null. The
                    // record button has already been hidden above at this point.
                    if (ContextCompat.checkSelfPermission(permissionContext, "android.permission.RECORD_AUDIO") == 0) {
                        // Removes pending timer ticks first so an old tick cannot overwrite the
                        // "00:00:00" reset below.
                        recordFragment.mainHandler.removeCallbacks(recordFragment.timerRunnable);
                        recordFragment.startTime = 0L;
                        recordFragment.pauseTime = 0L;
                        // totalPaused holds the current uptime here, not a duration.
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
                        Recorder recorder = (Recorder) recordFragment.recorder.getValue();
                        Context recorderContext = recordFragment.context;
                        Intrinsics.checkNotNull(recorderContext);
                        Context appContext = ContextUtil.getApplicationContext(recorderContext);
                        // This second check uses the application context and throws instead of
                        // silently skipping audio.
                        if (PermissionChecker.checkSelfPermission(appContext, "android.permission.RECORD_AUDIO") == -1) {
                            throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                        }
                        // The recorder's media spec must have audio channels; checkState throws
                        // when the count is 0.
                        int channelCount = ((MediaSpec) Recorder.getObservableData(recorder.mediaSpec)).audioSpec.channelCount;
                        Preconditions.checkState(channelCount != 0, "The Recorder this recording is associated to doesn't support audio.");
                        Context executorContext = recordFragment.context;
                        Intrinsics.checkNotNull(executorContext);
                        // Recording events are delivered on the main thread, so the listener may
                        // touch views.
                        Executor mainExecutor = ContextCompat.getMainExecutor(executorContext);
                        RecordEventListener listener = new RecordEventListener(recordFragment, 4);
                        Preconditions.checkNotNull(mainExecutor, "Listener Executor can't be null.");
                        long recordingId;
                        IOException cause;
                        RecordingRecord existingRecord;
                        // The id is taken and incremented under the recorder lock. Each attempt
                        // gets the next id, failed attempts included, e.g. last id 4 gives 5.
                        synchronized (recorder.lock) {
                            recordingId = recorder.lastRecordingId + 1L;
                            recorder.lastRecordingId = recordingId;
                            // States in the first group accept a new pending record. States 1 and
                            // 2 already hold a pending record and 4 and 5 an active one. Those are
                            // reported after the lock is released.
                            switch (recorder.state.ordinal()) {
                                case 0:
                                case 3:
                                case 6:
                                case 7:
                                case 8: {
                                    if (recorder.state == RecorderState.IDLING) {
                                        // In IDLING there must be neither an active nor a pending
                                        // record.
                                        Preconditions.checkState(recorder.activeRecord == null && recorder.pendingRecord == null,
                                                "Expected recorder to be idle but a recording is either pending or in progress.");
                                    }
                                    try {
                                        // Keeps the IOException handler below legal for the compiler.
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        RecordingRecord record = new RecordingRecord(outputOptions, mainExecutor, listener, true, true, recordingId);
                                        // An IOException here does not escape. It sets the error
                                        // code and is reported after the lock.
                                        record.initializeRecording(appContext);
                                        recorder.pendingRecord = record;
                                        RecorderState state = recorder.state;
                                        // Only IDLING and ERROR queue a RecorderTask, with kinds 0
                                        // and 1. Every other accepting state just becomes
                                        // PENDING_RECORDING and waits.
                                        if (state == RecorderState.IDLING) {
                                            recorder.setState(RecorderState.PENDING_RECORDING);
                                            recorder.sequentialExecutor.execute(new RecorderTask(recorder, 0));
                                            cause = null;
                                            existingRecord = null;
                                            break;
                                        }
                                        if (state == RecorderState.ERROR) {
                                            recorder.setState(RecorderState.PENDING_RECORDING);
                                            recorder.sequentialExecutor.execute(new RecorderTask(recorder, 1));
                                            cause = null;
                                            existingRecord = null;
                                            break;
                                        }
                                        recorder.setState(RecorderState.PENDING_RECORDING);
                                        cause = null;
                                        existingRecord = null;
                                        break;
                                    } catch (IOException e) {
                                        cause = e;
                                        error = 5;
                                        existingRecord = null;
                                        break;
                                    }
                                }
                                case 1:
                                case 2:
                                    existingRecord = recorder.pendingRecord;
                                    Objects.requireNonNull(existingRecord);
                                    cause = null;
                                    break;
                                case 4:
                                case 5:
                                    existingRecord = recorder.activeRecord;
                                    cause = null;
                                    break;
                                default:
                                    cause = null;
                                    existingRecord = null;
                                    break;
                            }
                        }
                        // Thrown outside the synchronized block, so the recorder lock is already
                        // released.
                        if (existingRecord != null) {
                            throw new IllegalStateException("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
                        }
                        Recording recording;
                        // On error the record is finalized with the error code, yet a Recording is
                        // still returned and stored. This lets the stop path close it as usual.
                        if (error != 0) {
                            Logger.warn("Recorder", "Recording was started when the Recorder had encountered error " + cause);
                            recorder.finalizePendingRecording(new RecordingRecord(outputOptions, mainExecutor, listener, true, true, recordingId), error);
                            recording = new Recording(recorder, recordingId, outputOptions, true);
                        } else {
                            recording = new Recording(recorder, recordingId, outputOptions, false);
                        }
                        // Storing it blocks further starts and gives the stop path something to
                        // close.
                        recordFragment.videoCapture = recording;
                    }
                }
                break;
            }
            default: {
                // Stops the active recording and restores the idle layout.
                RecordFragment recordFragment = this.fragment;
                Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                // The stop path runs even when nothing is recording; every step tolerates a null
                // binding and a null Recording.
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
                Recording recording = recordFragment.videoCapture;
                if (recording != null) {
                    // The Recording is closed only if one exists; the field is cleared either way.
                    recording.close();
                }
                recordFragment.videoCapture = null;
                // Later toggle and seek events now see the fragment as not recording.
                recordFragment.isRecording = false;
                binding = recordFragment.binding;
                CompoundButton pauseToggle = binding != null ? (AppCompatToggleButton) binding.pauseToggle : null;
                if (pauseToggle != null) {
                    // setChecked notifies RecordToggleListener only if the checked state changes.
                    // It then runs with isRecording already false.
                    pauseToggle.setChecked(true);
                }
                break;
            }
        }
    }
}
