/*
 * Routes callbacks from camera image readers, activity results, future adapters and Play services
 * tasks to a single target object, picking the behaviour from the integer tag fixed at
 * construction. Each interface method switches on tag, casts target to the type that branch
 * expects and does that target's work. A tag a method does not list falls to that method's default
 * branch, which has its own cast, so a tag paired with the wrong target fails with
 * ClassCastException. Image callbacks feed a ring buffer or a reader queue, or discard stray
 * images. Activity results carry a script choice, a trimmed-video path or speech recognition text
 * into screens, while completer attachment hands a future's completer to deferred or later work.
 */
package app.listeners;

import executors.MainExecutors;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import app.camera.ZslControlImpl;
import app.camera.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import app.camera.CaptureNode;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import databinding.VideoSavedBinding;
import databinding.TextScriptBinding;
import databinding.VoiceScriptBinding;

import app.deferred.DeferredAction;
import androidx.camera.core.impl.utils.Threads;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.fragments.AIScripFragment;
import com.tools.prompter.fragments.EditScripFragment;
import com.tools.prompter.fragments.SaveEditFragment;
import com.tools.prompter.fragments.TextScripFragment;
import com.tools.prompter.fragments.VoiceScriptFragment;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

import cameraconfig.RequestCompleteListener;
import cameraconfig.CaptureSessionHolder;

import cameraconfig.CameraCharacteristicsReader;

import app.dialogs.PrompterBaseFragment;

import surfaceprocessing.ImageReaderQueue;
import androidx.camera.core.Logger;

/**
 * One callback object shared by several listeners; {@code tag} selects which behaviour runs
 * and {@code target} is the object it runs on.
 */
public final class TaggedCallback implements OnCompleteListener, CallbackToFutureAdapter.Resolver,
        ImageReaderProxy.OnImageAvailableListener, ActivityResultCallback<ActivityResult> {
    /**
     * Picks the branch in each callback method, and the same value means different things in
     * different methods: tag 4 has its own branch only in onActivityResult, and in
     * onImageAvailable it reaches the CaptureNode default.
     */
    public final int tag;
    /**
     * Stored as Object and cast inside each branch, so its runtime type must match what the branch
     * for tag casts to.
     */
    public final Object target;

    public TaggedCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        // Tag 3 feeds a zero-shutter-lag ring buffer, tag 7 passes the reader to a queue, and
        // every other tag treats target as a CaptureNode that discards whatever image arrives.
        switch (tag) {
            case 3: {
                ZslControlImpl zslControl = (ZslControlImpl) target;
                // The bare getClass() call throws NullPointerException at once when target is
                // null, before any image is taken from the reader.
                zslControl.getClass();
                try {
                    // acquireLatestImage returns the newest available image, or null when none is
                    // ready, and a null result is simply skipped.
                    ImageProxy image = reader.acquireLatestImage();
                    if (image != null) {
                        zslControl.imageRingBuffer.enqueue(image);
                    }
                } catch (IllegalStateException exception) {
                    // IllegalStateException from the reader is logged here instead of leaving the
                    // listener.
                    Logger.w("ZslControlImpl",
                            "Failed to acquire latest image IllegalStateException = " + exception.getMessage());
                }
                return;
            }
            case 7: {
                ImageReaderQueue source = (ImageReaderQueue) target;
                // The counter is raised while holding source.lock, and always before imageIncoming is
                // handed the reader.
                synchronized (source.lock) {
                    source.availableImageCount++;
                }
                // The queue is handed the reader itself rather than an image, so acquiring the
                // image is left to imageIncoming.
                source.imageIncoming(reader);
                return;
            }
            default: {
                ((CaptureNode) target).getClass();
                try {
                    // Any image reaching this branch was not asked for, so it is closed at once,
                    // which releases it back to the reader.
                    ImageProxy image = reader.acquireLatestImage();
                    if (image != null) {
                        // Threads.checkMainThread throws IllegalStateException when called off the
                        // main thread, so every path through this branch expects to run on the
                        // main thread.
                        Threads.checkMainThread();
                        Logger.w("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                        image.close();
                    } else {
                        new ImageCaptureException("Failed to acquire latest image", null);
                        Threads.checkMainThread();
                    }
                } catch (IllegalStateException exception) {
                    new ImageCaptureException("Failed to acquire latest image", exception);
                    Threads.checkMainThread();
                }
                return;
            }
        }
    }

    /**
     * This ignores tag and always casts target to CameraCharacteristicsReader, so it only works on callbacks built with a
     * CameraCharacteristicsReader target.
     */
    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return ((CameraCharacteristicsReader) target).get(key);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Tag 4 handles a permission result in MainActivity, tag 6 navigates after trimming, tags
        // 10, 12 and 14 append recognised speech to three different text fields, tag 13 stores a
        // trimmed-video path, and any other tag fills in the voice-script screen.
        switch (tag) {
            case 4: {
                MainActivity activity = (MainActivity) target;
                // Cancelled or failed results do nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    PrintStream out = System.out;
                    out.println("result popopopop= [" + data + "]");
                    if (data != null) {
                        // permission_type chooses the follow-up: "Text", "Voice" or "Record"; any
                        // other value, or a missing extra, does nothing beyond the log line
                        // printed above.
                        String permissionType = data.getStringExtra("permission_type");
                        if (permissionType != null) {
                            if (permissionType.equals("Text")) {
                                out.println("result popopopop= 001 [" + data + "]");
                                activity.openTextScript();
                            } else if (permissionType.equals("Voice")) {
                                out.println("result popopopop= 002[" + data + "]");
                                activity.openVoiceScript();
                            } else if (permissionType.equals("Record")) {
                                out.println("result popopopop= 003 [" + data + "]");
                                // Recording starts with the script data and create-new flag the
                                // activity currently holds.
                                activity.startRecording(activity.getScriptData(), activity.getScriptCreateNew());
                            }
                        }
                    }
                }
                return;
            }
            // Navigation happens only on RESULT_OK; any other result code leaves the screen
            // unchanged.
            case 6: {
                PrompterBaseFragment fragment = (PrompterBaseFragment) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String trimmedPath;
                    if (data != null) {
                        trimmedPath = data.getStringExtra("trimmed_video_path");
                    } else {
                        trimmedPath = null;
                    }
                    File file;
                    if (trimmedPath != null) {
                        file = new File(trimmedPath);
                    } else {
                        file = null;
                    }
                    // A missing data intent or extra does not stop navigation; preview_video is
                    // put into the bundle as null instead.
                    Bundle bundle = new Bundle();
                    bundle.putString("preview_video", file != null ? file.getAbsolutePath() : null);
                    bundle.putSerializable("script_data", fragment.getPendingItem());
                    bundle.putBoolean("from_trim", true);
                    // Look for a NavHostFragment among the parents, else fall back to the fragment's views
                    Fragment current = fragment;
                    NavController navController;
                    // At each level the fragment itself is checked first, then its parent
                    // manager's primary navigation fragment; once current passes the topmost
                    // parent and becomes null, the fragment's own view is tried, then a
                    // DialogFragment's window decor view, and IllegalStateException is thrown only
                    // if neither exists.
                    while (true) {
                        if (current == null) {
                            View fragmentView = fragment.getView();
                            if (fragmentView != null) {
                                navController = Navigation.findNavController(fragmentView);
                            } else {
                                View decorView = null;
                                DialogFragment dialogFragment;
                                if ((Object) fragment instanceof DialogFragment) {
                                    dialogFragment = (DialogFragment) (Object) fragment;
                                } else {
                                    dialogFragment = null;
                                }
                                if (dialogFragment != null) {
                                    Dialog dialog = dialogFragment.getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            decorView = window.getDecorView();
                                        }
                                    }
                                }
                                if (decorView == null) {
                                    throw new IllegalStateException("Fragment " + fragment
                                            + " does not have a NavController set");
                                }
                                navController = Navigation.findNavController(decorView);
                            }
                            break;
                        }
                        if (current instanceof NavHostFragment) {
                            navController = ((NavHostFragment) current).getNavController();
                            break;
                        }
                        Fragment primaryNavigation = current.getParentFragmentManager().getPrimaryNavigationFragment();
                        if (primaryNavigation instanceof NavHostFragment) {
                            navController = ((NavHostFragment) primaryNavigation).getNavController();
                            break;
                        }
                        current = current.getParentFragment();
                    }
                    // The bundle becomes the arguments of the save-recording destination.
                    navController.navigate(R.id.saveRecordingScreenFragment, bundle);
                }
                return;
            }
            case 10: {
                AIScripFragment fragment = (AIScripFragment) target;
                // Speech recognition returns candidate phrases under RecognizerIntent's
                // EXTRA_RESULTS key, and only the first, matches.get(0), is used.
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (matches != null) {
                            TextScriptBinding binding = fragment.binding;
                            AppCompatEditText inputField;
                            Editable text;
                            if (binding != null && (inputField = binding.editText) != null) {
                                text = inputField.getText();
                            } else {
                                text = null;
                            }
                            // Example: with "hello" already typed and a first match of "world",
                            // the field becomes "hello world"; the space is added even when the
                            // field was empty.
                            String currentText = String.valueOf(text);
                            TextScriptBinding binding1 = fragment.binding;
                            if (binding1 != null) {
                                TextView inputView = binding1.editText;
                                if (inputView != null) {
                                    inputView.setText(currentText + " " + matches.get(0));
                                }
                            }
                            // The binding is read again before each step and every step is skipped
                            // on its own when the binding or field is null.
                            TextScriptBinding binding2 = fragment.binding;
                            if (binding2 != null) {
                                AppCompatEditText editField = binding2.editText;
                                if (editField != null) {
                                    Integer length = null;
                                    CharSequence newText = editField.getText();
                                    if (newText != null) {
                                        length = newText.length();
                                    }
                                    // Selecting at the text's length puts the cursor at the end,
                                    // for example position 11 after "hello world".
                                    editField.setSelection(length.intValue());
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 12: {
                // Same append-and-move-cursor flow as tag 10, but on the scriptText field of the
                // saved-video screen's binding.
                EditScripFragment fragment = (EditScripFragment) target;
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (matches != null) {
                            VideoSavedBinding binding = fragment.binding;
                            AppCompatEditText inputField;
                            Editable text;
                            if (binding != null && (inputField = (AppCompatEditText) binding.scriptText) != null) {
                                text = inputField.getText();
                            } else {
                                text = null;
                            }
                            String currentText = String.valueOf(text);
                            VideoSavedBinding binding1 = fragment.binding;
                            if (binding1 != null) {
                                TextView inputView = (AppCompatEditText) binding1.scriptText;
                                if (inputView != null) {
                                    inputView.setText(currentText + " " + matches.get(0));
                                }
                            }
                            VideoSavedBinding binding2 = fragment.binding;
                            if (binding2 != null) {
                                AppCompatEditText editField = binding2.scriptText;
                                if (editField != null) {
                                    Integer length = null;
                                    CharSequence newText = editField.getText();
                                    if (newText != null) {
                                        length = newText.length();
                                    }
                                    editField.setSelection(length.intValue());
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 13: {
                SaveEditFragment fragment = (SaveEditFragment) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String trimmedPath = null;
                    Intent data = result.getData();
                    if (data != null) {
                        trimmedPath = data.getStringExtra("trimmed_video_path");
                    }
                    // The path is stored even when null, so a result without the extra clears any
                    // earlier trimmed path, while the video is reloaded only when a path is
                    // present.
                    fragment.trimmedVideoPath = trimmedPath;
                    if (trimmedPath != null) {
                        fragment.loadTrimmedVideo(trimmedPath);
                    }
                }
                return;
            }
            case 14: {
                // Same flow as tag 10, writing to the scriptInput field of TextScripFragment's
                // binding.
                TextScripFragment fragment = (TextScripFragment) target;
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (matches != null) {
                            TextScriptBinding binding = fragment.binding;
                            AppCompatEditText inputField;
                            Editable text;
                            if (binding != null && (inputField = binding.scriptInput) != null) {
                                text = inputField.getText();
                            } else {
                                text = null;
                            }
                            String currentText = String.valueOf(text);
                            TextScriptBinding binding1 = fragment.binding;
                            if (binding1 != null) {
                                TextView inputView = binding1.scriptInput;
                                if (inputView != null) {
                                    inputView.setText(currentText + " " + matches.get(0));
                                }
                            }
                            TextScriptBinding binding2 = fragment.binding;
                            if (binding2 != null) {
                                AppCompatEditText editField = binding2.scriptInput;
                                if (editField != null) {
                                    Integer length = null;
                                    CharSequence newText = editField.getText();
                                    if (newText != null) {
                                        length = newText.length();
                                    }
                                    editField.setSelection(length.intValue());
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Every unlisted tag treats target as the voice-script screen: after recognition
                // the record button is marked selected, the status and progress views are shown,
                // and the hint, cancel and done views are hidden.
                VoiceScriptFragment fragment = (VoiceScriptFragment) target;
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (matches != null) {
                            // Each view is found through a fresh read of fragment.binding and
                            // skipped when the binding or that view is null.
                            VoiceScriptBinding binding = fragment.binding;
                            View recordButton = binding != null ? binding.recordButton : null;
                            if (recordButton != null) {
                                recordButton.setSelected(true);
                            }
                            binding = fragment.binding;
                            View statusView = binding != null ? binding.statusView : null;
                            if (statusView != null) {
                                statusView.setVisibility(View.VISIBLE);
                            }
                            binding = fragment.binding;
                            View progressView = binding != null ? binding.progressView : null;
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            binding = fragment.binding;
                            View hintView = binding != null ? binding.hintView : null;
                            if (hintView != null) {
                                hintView.setVisibility(View.GONE);
                            }
                            binding = fragment.binding;
                            View cancelView = binding != null ? binding.cancelView : null;
                            if (cancelView != null) {
                                cancelView.setVisibility(View.GONE);
                            }
                            binding = fragment.binding;
                            View doneView = binding != null ? binding.doneView : null;
                            if (doneView != null) {
                                doneView.setVisibility(View.GONE);
                            }
                            binding = fragment.binding;
                            if (binding != null) {
                                TextView inputView = binding.inputEdit;
                                if (inputView != null) {
                                    // Unlike tags 10, 12 and 14, the first match replaces the
                                    // field's text rather than being appended to it.
                                    inputView.setText(matches.get(0));
                                }
                            }
                            binding = fragment.binding;
                            if (binding != null) {
                                AppCompatEditText editField = binding.inputEdit;
                                if (editField != null) {
                                    Integer length = null;
                                    CharSequence newText = editField.getText();
                                    if (newText != null) {
                                        length = newText.length();
                                    }
                                    // As in the other speech branches, the cursor is moved to the
                                    // end of the new text.
                                    editField.setSelection(length.intValue());
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // CallbackToFutureAdapter calls this once to hand over the completer; the returned string
        // is only the future's label for toString and debugging.
        switch (tag) {
            case 1: {
                CaptureSessionHolder sessionTarget = (CaptureSessionHolder) target;
                sessionTarget.getClass();
                // The completer travels inside the DeferredAction, which runs on the session
                // holder's own executor rather than the calling thread.
                DeferredAction runnable = new DeferredAction(sessionTarget, completer, 12);
                sessionTarget.executor.execute(runnable);
                return "updateSessionConfigAsync";
            }
            case 5: {
                RequestCompleteListener requestListener = (RequestCompleteListener) target;
                // Only the completer is stored here, so the future stays pending until the
                // listener resolves it through this field.
                requestListener.completer = completer;
                return "RequestCompleteListener[" + requestListener + "]";
            }
            default: {
                CaptureNode captureNode = (CaptureNode) target;
                captureNode.getClass();
                // The action is posted to the main-thread executor, and the label carries
                // SystemClock.uptimeMillis(), so labels from repeated calls on the same node
                // differ.
                MainExecutors.mainThread().execute(new DeferredAction(captureNode, completer, 26));
                return captureNode + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Tag is ignored here; target is always cast to RemoteConfigHolder.
        RemoteConfigHolder holder = (RemoteConfigHolder) target;
        if (task.isSuccessful()) {
            // The result is read as a Boolean, matching Remote Config's fetchAndActivate task,
            // whose result is true when newly fetched values were activated.
            Boolean activated = (Boolean) task.getResult();
            if (activated) {
                holder.config.getString("dashboard_view_type");
            }
        }
    }
}
