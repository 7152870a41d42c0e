/*
 * Robolectric tests of the recorder screen. CameraDevice is set up before MainActivity is built, a
 * script is stored and opened in RecordFragment, and the tests tap buttons by their visible
 * labels, advance the shadow clock and await CameraX's events before reading the fragment's fields
 * and the stored rows. The first test follows a recording from the Text screen through Start,
 * Pause, Resume and Stop to the stored MP4, the save screen and the trimmer. The others cover the
 * sliders, stopping while paused or by leaving the screen, and a denied microphone.
 */
package com.tools.prompter.fragments;

import static com.tools.prompter.fragments.AIChatTest.current;
import static com.tools.prompter.fragments.AIChatTest.pump;
import static com.tools.prompter.fragments.AIChatTest.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import app.data.model.PreferenceRecord;
import app.dialogs.PrompterBaseFragment;
import com.gowtham.library.ui.ActVideoTrimmer;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.activities.PermissionActivity;
import databinding.RecordBinding;
import host.CameraDevice;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Recording with the teleprompter, reached from the dashboard's Text screen (the other cases open
 * the recorder through MainActivity.startRecording), through CameraX's
 * camera2 backend and Recorder over the phone's camera and encoders as CameraDevice stands them
 * in (the MP4 is ffmpeg's). CameraX works on its own threads: its events are awaited.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    /**
     * 30 lines of 24 characters, 720 in all; the recorder's scrolling text must equal it exactly
     * before a test goes on.
     */
    private static final String SCRIPT = "Good evening, everyone.\n".repeat(30);

    private static MainActivity start() throws Exception {
        // Runs before the activity is built, so CameraDevice is ready by the time any screen opens
        // the camera; pump then lets the launch work run.
        CameraDevice.setUp(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pump();
        return activity;
    }

    /** Saves a script through the app's view model and opens the recorder for it. */
    private static RecordFragment openRecorder(MainActivity activity) throws Exception {
        // Both permissions are granted before the recorder opens; the microphone test revokes one
        // only afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PreferenceRecord script = new PreferenceRecord();
        // createdAt 4242 is the key stored() looks the row up by, so the row the repository saved
        // can be read back with its id.
        script.createdAt = 4242L;
        script.scriptTitle = "Speech";
        script.scriptText = SCRIPT;
        PrompterBaseFragment dashboard = (PrompterBaseFragment) current(activity);
        dashboard.getRepository().insert(script);
        PreferenceRecord saved = stored(dashboard, r -> true);
        activity.startRecording(saved, false);
        pump();
        RecordFragment recorder = (RecordFragment) current(activity);
        // Waits for both the full script text and a bound camera provider, since callers tap Start
        // right after.
        pumpUntil(() -> recorder.binding.scrollTextView.getText().toString().equals(SCRIPT) && recorder.cameraProvider != null);
        return recorder;
    }

    private static PreferenceRecord stored(PrompterBaseFragment fragment, java.util.function.Predicate<PreferenceRecord> when) throws Exception {
        // Observes the createdAt-4242 row and waits until a value has arrived that passes when;
        // the observer is never removed.
        LiveData<PreferenceRecord> row = fragment.getRepository().findByCreatedAt(4242L);
        // A one-element array carries the value out of the observer lambda, which can only capture
        // effectively final locals.
        Object[] seen = new Object[1];
        row.observeForever(v -> seen[0] = v);
        pumpUntil(() -> seen[0] != null && when.test((PreferenceRecord) seen[0]));
        return (PreferenceRecord) seen[0];
    }

    /** Lets the given time pass on the main looper, 100 ms at a time. */
    private static void runFor(long millis) {
        // Steps in 100 ms slices and rounds up: 3000 gives 30 steps, 150 gives two steps and so
        // 200 ms. Pumping after each step lets the timer's posted ticks run in order.
        for (long t = 0; t < millis; t += 100) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            pump();
        }
    }

    private static String clock(long millis) {
        // Drops the milliseconds and formats hours, minutes and seconds: 3725400 ms is 3725 s,
        // shown as 01:02:05.
        long seconds = millis / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** The shown view whose text reads the label, as a user finds it on the screen. */
    private static View labelled(View view, String label) {
        // Searches depth-first in child order and returns the first match; contentEquals compares
        // the whole text, and isShown skips views hidden themselves or under a hidden parent, so a
        // hidden Start or Stop reads as absent.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View screen, String label) {
        View view = labelled(screen, label);
        assertNotNull("a view labelled " + label, view);
        view.performClick();
        pump();
    }

    /** The slider that follows the given label in its row. */
    private static SeekBar slider(View view, String label) {
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup row = (ViewGroup) view;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // A SeekBar matches only when the sibling directly before it is a TextView with
            // exactly the label; i > 0 keeps getChildAt(i - 1) in range.
            if (child instanceof SeekBar && i > 0 && row.getChildAt(i - 1) instanceof TextView
                    && label.contentEquals(((TextView) row.getChildAt(i - 1)).getText())) return (SeekBar) child;
            SeekBar found = slider(child, label);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps Start and waits for CameraX's Start event. */
    private static void record(RecordFragment recorder) throws Exception {
        tap(recorder.requireView(), "Start");
        // recording turns true on CameraX's threads, so it is awaited rather than read right after
        // the tap.
        pumpUntil(() -> recorder.recording);
    }

    private static String timer(RecordBinding b) {
        return b.timerText.getText().toString();
    }

    /** The timer shows the recorded time (CameraX's threads may move the clock between its tick and this read). */
    private static void assertShows(long recordedMillis, RecordBinding b) {
        String shown = timer(b);
        // Accepts one second either side: for 5200 ms, 00:00:04, 00:00:05 and 00:00:06 all pass.
        assertTrue(shown + " for " + recordedMillis + " ms", shown.equals(clock(recordedMillis))
                || shown.equals(clock(recordedMillis - 1000)) || shown.equals(clock(recordedMillis + 1000)));
    }

    @Test
    public void aTextScriptSavedAndRecordedWithStartAndStopIsStoredWithItsVideoThatTheSaveScreenPlays() throws Exception {
        MainActivity activity = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        View screen = activity.getWindow().getDecorView();
        // Taps by label over the whole window, finding the dashboard's Text entry as a user sees
        // it.
        tap(screen, "Text");
        ((TextScripFragment) current(activity)).binding.scriptInput.setText(SCRIPT);
        tap(screen, "Save and record");
        pumpUntil(() -> current(activity) instanceof RecordFragment);
        RecordFragment recorder = (RecordFragment) current(activity);
        pumpUntil(() -> recorder.binding.scrollTextView.getText().toString().equals(SCRIPT) && recorder.cameraProvider != null);
        assertEquals("the new-script bar stays on the dashboard", View.GONE, activity.getBinding().actionLayout.getVisibility());
        assertNull("Stop shows only while recording", labelled(screen, "Stop"));
        RecordBinding b = recorder.binding;

        // Read before Start so the measured span covers all recorded time; assertShows absorbs the
        // slack.
        long started = SystemClock.uptimeMillis();
        record(recorder);
        assertNotNull("CameraX's Recorder took the recording", recorder.videoCapture);
        assertNull("Start is hidden while recording", labelled(screen, "Start"));
        assertFalse("the script scrolls", b.scrollTextView.paused);
        runFor(3000);
        assertShows(SystemClock.uptimeMillis() - started, b);
        Thread.sleep(2000); // the camera stamps its frames by the real clock: 2 s of video for the trimmer

        tap(screen, "Pause");
        // The time up to Pause; after Resume the expected timer is this plus the time since
        // resumed, leaving the 2 s paused out.
        long recorded = SystemClock.uptimeMillis() - started;
        String atPause = timer(b);
        runFor(2000);
        assertEquals("the timer stands while paused", atPause, timer(b));
        assertTrue(b.scrollTextView.paused);
        tap(screen, "Resume");
        long resumed = SystemClock.uptimeMillis();
        runFor(2000);
        assertShows(recorded + SystemClock.uptimeMillis() - resumed, b);

        tap(screen, "Stop");
        // Stop clears videoCapture at once, while the file is finalized later on CameraX's
        // threads.
        assertNull(recorder.videoCapture);
        assertNotNull("Start is back", labelled(screen, "Start"));

        // CameraX finalizes the file, the app stores it with the script and the save screen plays it.
        pumpUntil(() -> activity.getNavController().getCurrentDestination().getId() == R.id.saveRecordingScreenFragment);
        pumpUntil(() -> ScriptTestSupport.rows().stream().anyMatch(r -> r.videoPath != null));
        PreferenceRecord row = ScriptTestSupport.rows().get(0);
        // videoPath is stored as a URI string, so its path part names the file, which must sit in
        // the Recorded external files directory.
        File video = new File(Uri.parse(row.videoPath).getPath());
        assertEquals(activity.getExternalFilesDir("Recorded"), video.getParentFile());
        // Bytes 4 to 7 of an MP4 file hold the type of its first box, which reads ftyp.
        assertEquals("an MP4 file", "ftyp", new String(Files.readAllBytes(video.toPath()), 4, 4, "US-ASCII"));
        assertTrue("its duration", row.videoDuration > 0);
        assertEquals(SCRIPT, row.scriptText);
        SaveEditFragment save = (SaveEditFragment) current(activity);
        // The save screen's VideoView is awaited until it plays, then its path must end with the
        // recorded file's name.
        pumpUntil(() -> save.binding.videoView.isPlaying());
        assertTrue(shadowOf(save.binding.videoView).getVideoPath().endsWith(video.getName()));

        // Trim, then Done on the trimmer's toolbar: the save screen shows the trimmed copy, and Save stores it.
        tap(screen, "Trim");
        // Trim starts the trimmer for a result; that request's intent is used to build the trimmer
        // activity directly.
        Intent trim = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActVideoTrimmer trimmer = Robolectric.buildActivity(ActVideoTrimmer.class, trim).setup().get();
        pumpUntil(() -> trimmer.p > 0 && trimmer.A != null);   // the set-up read the recorded video's duration
        ViewGroup trimmerRoot = (ViewGroup) ((ViewGroup) trimmer.findViewById(android.R.id.content)).getChildAt(0);
        ((Toolbar) trimmerRoot.getChildAt(0)).getMenu().performIdentifierAction(1, 0);
        pumpUntil(trimmer::isFinishing);
        // The result carries the trimmed file's path, whose name must start with trimmed_;
        // receiveResult hands it back to MainActivity as the answer to that same request.
        Intent result = shadowOf(trimmer).getResultIntent();
        String trimmed = new File(result.getStringExtra("trimmed_video_path")).getName();
        assertTrue(trimmed, trimmed.startsWith("trimmed_"));
        shadowOf(activity).receiveResult(trim, Activity.RESULT_OK, result);
        pump();
        assertEquals(trimmed, ((SaveEditFragment) current(activity)).binding.toolbar.getTitle().toString());
        tap(screen, "Save");
        // Save must replace the row's videoPath with the trimmed file.
        pumpUntil(() -> ScriptTestSupport.rows().get(0).videoPath.endsWith(trimmed));
    }

    @Test
    public void slidersSetTextSizeAndSpeedAndSpeedZeroDoesNotDivideByZero() throws Exception {
        MainActivity activity = start();
        RecordFragment recorder = openRecorder(activity);
        RecordBinding b = recorder.binding;
        // Progress 40 on the Text size slider must give 40 sp, compared in pixels through the
        // display metrics.
        slider(recorder.requireView(), "Text size").setProgress(40);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, activity.getResources().getDisplayMetrics()),
                b.scrollTextView.getTextSize(), 0.01f);

        record(recorder);
        SeekBar speed = slider(recorder.requireView(), "Speed");
        // Progress 50 must give speed 20, and progress 0 must give 1000 rather than a division by
        // zero.
        speed.setProgress(50);
        assertEquals(20f, b.scrollTextView.speed, 0f);
        speed.setProgress(0);
        assertEquals(1000f, b.scrollTextView.speed, 0f);
    }

    @Test
    public void stopWhilePausedAndLeavingTheScreenStopTheTimer() throws Exception {
        MainActivity activity = start();
        RecordFragment recorder = openRecorder(activity);
        RecordBinding b = recorder.binding;
        record(recorder);
        runFor(1000);
        // Pause then Stop: after another second recording is false and no timerRunnable is still
        // pending on mainHandler.
        tap(recorder.requireView(), "Pause");
        tap(recorder.requireView(), "Stop");
        runFor(1000);
        assertFalse(recorder.recording);
        assertFalse("the timer stays stopped", recorder.mainHandler.hasCallbacks(recorder.timerRunnable));
        assertEquals(View.GONE, b.timerText.getVisibility());
        pumpUntil(() -> activity.getNavController().getCurrentDestination().getId() == R.id.saveRecordingScreenFragment);

        // Recording the script again, then leaving the screen: CameraX still finalizes what was recorded.
        PreferenceRecord first = stored((PrompterBaseFragment) current(activity), r -> r.videoPath != null);
        // The second take records the same stored row again.
        activity.startRecording(first, false);
        pump();
        RecordFragment again = (RecordFragment) current(activity);
        pumpUntil(() -> again.cameraProvider != null);
        record(again);
        runFor(1000);
        // Popping the back stack while recording must release videoCapture and the timer callback,
        // yet the take must still reach the row.
        activity.getNavController().popBackStack();
        pump();
        assertNull(again.videoCapture);
        assertFalse(again.mainHandler.hasCallbacks(again.timerRunnable));
        // The row is awaited until its videoPath differs from the first take's, and that file must
        // not be empty.
        PreferenceRecord second = stored((PrompterBaseFragment) current(activity), r -> !first.videoPath.equals(r.videoPath));
        assertTrue(new File(Uri.parse(second.videoPath).getPath()).length() > 0);
    }

    @Test
    public void withoutTheMicrophoneNothingRecords() throws Exception {
        MainActivity activity = start();
        RecordFragment recorder = openRecorder(activity);
        // The microphone is revoked after the recorder opened, so the Start tap itself must check
        // it: nothing records, Start stays, Stop never shows and a toast gives the reason.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        tap(recorder.requireView(), "Start");
        assertNull(recorder.videoCapture);
        assertNotNull(labelled(recorder.requireView(), "Start"));
        assertNull(labelled(recorder.requireView(), "Stop"));
        assertEquals(activity.getString(R.string.record_needs_microphone), ShadowToast.getTextOfLatestToast());

        // Opening the recorder without the permission goes through the permission screen first.
        activity.startRecording(new PreferenceRecord(), true);
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
