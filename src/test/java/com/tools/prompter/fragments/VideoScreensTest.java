/*
 * Robolectric tests that drive MainActivity's video screens on a real 4-second clip that ffmpeg
 * writes fresh for each test, so ffmpeg and ffprobe must be on the PATH. setUp clears
 * FileProvider's static cache, starts the activity, makes the clip, registers its measured
 * duration with the shadow metadata retriever and inserts one record keyed by createdAt 777, which
 * stored() later looks up again. Database work runs on a joined worker thread through onDb. Checks
 * poll with waitFor, which alternates real sleeps with advancing the main looper's clock so Room
 * callbacks and delayed UI posts both run. tearDown resets the test purchase state so a bought
 * plan does not carry into the next test.
 */
package com.tools.prompter.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import android.widget.VideoView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.gowtham.library.ui.ActVideoTrimmer;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.database.AppDatabase;
import com.tools.prompter.database.ScriptDatabase;

import app.data.model.PreferenceRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The recorded-video screens reached through MainActivity's navigation, on a real short video
 * made by ffmpeg: the save screen, the player, the saved-video details with its options, trimming
 * (the trimmer stand-in hands the cut to ffmpeg) and sharing (free users get the watermarked copy).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    private MainActivity activity;
    private ScriptDatabase db;
    private File video;
    /**
     * Replaced after the insert by the row read back, so fields filled in by the database are
     * present.
     */
    private PreferenceRecord record;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per authority for the whole process; each test has new dirs.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static; clearing it makes FileProvider build its roots again from
        // this test's directories.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the looper a full second so start-up tasks posted with delays run before the
        // database is used.
        idle(1000);
        db = AppDatabase.getInstance(activity).database;
        video = new File(activity.getFilesDir(), "take1.mp4");
        // A 4 s, 160x120 test pattern at 10 fps with a keyframe every 5 frames, i.e. every 0.5 s;
        // -y overwrites any earlier file.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=10",
                "-g", "5", "-pix_fmt", "yuv420p", video.getAbsolutePath());
        // Must follow the ffmpeg call, since it probes the written file, and must run before any
        // screen asks for the duration.
        knowDuration(video);
        record = new PreferenceRecord();
        record.createdAt = 777L;
        record.scriptTitle = "Take one";
        record.scriptText = "Hello";
        record.videoPath = Uri.fromFile(video).toString();
        // 4000 ms matches the 4 s clip, and the screens' "00:04" and "0:04" texts come from it.
        record.videoDuration = 4000L;
        // Room rejects main-thread queries, so the insert goes through a worker; the Callable
        // returns null only to fit the signature.
        onDb(() -> { db.getHolder().insert(record); return null; });
        record = stored();
        assertNotNull(record);
    }

    @After
    public void tearDown() {
        app.billing.TestPurchase.reset();
    }

    // --- helpers ---

    private static String run(String... cmd) throws Exception {
        // Merging stderr into stdout means a failing command's output becomes the assertion
        // message; the output is read fully before waitFor so the pipe cannot fill up.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    private static double seconds(File f) throws Exception {
        // csv=p=0 prints only the bare number, for example 4.000000, which is parsed as seconds.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.getAbsolutePath()));
    }

    /** The device's media framework (Robolectric has none) is told the file's real duration. */
    private void knowDuration(File f) throws Exception {
        // Seconds to whole milliseconds by truncation, e.g. 4.0 becomes "4000".
        String ms = String.valueOf((long) (seconds(f) * 1000));
        // Registered under both the file URI and the bare path, so a lookup through either form
        // finds the duration.
        for (Uri uri : Arrays.asList(Uri.fromFile(f), Uri.parse(f.getAbsolutePath()))) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, uri),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
        }
    }

    /**
     * One-element arrays carry the result and any exception out of the lambda; after join they are
     * read on the caller's thread and the exception is rethrown there.
     */
    private <T> T onDb(Callable<T> work) throws Exception {
        Object[] box = new Object[1];
        Exception[] err = new Exception[1];
        Thread t = new Thread(() -> { try { box[0] = work.call(); } catch (Exception e) { err[0] = e; } });
        t.start();
        t.join();
        if (err[0] != null) throw err[0];
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    /** The record as the app's database holds it now. */
    private PreferenceRecord stored() throws Exception {
        // Keyed by the createdAt value 777 that setUp gave the record.
        LiveData<PreferenceRecord> data = db.getHolder().findByCreatedAt(777L);
        Object[] seen = new Object[1];
        boolean[] got = new boolean[1];
        Observer<PreferenceRecord> observer = value -> { seen[0] = value; got[0] = true; };
        data.observeForever(observer);
        // Up to 300 rounds of a 10 ms sleep and 10 ms of looper time. It returns null if nothing
        // arrived, and also when the row is gone; the observer is removed so repeated calls inside
        // waitFor do not pile up.
        for (int i = 0; i < 300 && !got[0]; i++) {
            Thread.sleep(10);
            idle(10);
        }
        data.removeObserver(observer);
        return (PreferenceRecord) seen[0];
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward, running every task due within that span,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (background threads finish meanwhile). */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 300 rounds of 20 ms sleep plus 20 ms of looper time, about 12 s of clock in all;
        // the last check asserts rather than returning.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue("condition not reached", done.call());
    }

    private Fragment current() {
        return activity.getCurrentFragment();
    }

    /**
     * Passes the whole record under script_data and its path string under preview_video;
     * putSerializable needs PreferenceRecord to be Serializable.
     */
    private void navigate(int destination, PreferenceRecord r) throws Exception {
        Bundle b = new Bundle();
        b.putSerializable("script_data", r);
        b.putString("preview_video", r.videoPath);
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(destination, b);
        idle(500);
        // the saved-video screen's options act once its record is read from the database
        waitFor(() -> !(current() instanceof VideoSavedFragment) || ((VideoSavedFragment) current()).savedScript != null);
    }

    /**
     * The button is looked up in the latest dialog only; an id that dialog lacks gives a
     * NullPointerException on the click.
     */
    private void clickDialogButton(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is showing", d);
        d.findViewById(id).performClick();
        idle(100);
    }

    // --- jobs ---

    @Test
    public void saveScreenPlaysPausesAndLeadsToTheSavedVideo() throws Exception {
        navigate(R.id.saveRecordingScreenFragment, record);
        SaveEditFragment save = (SaveEditFragment) current();
        assertEquals("take1.mp4", save.binding.toolbar.getTitle().toString());
        // The size text ends in KB only once the record has been read, so the wait is needed
        // before the later assertions.
        waitFor(() -> save.binding.sizeText.getText().toString().endsWith("KB"));   // once the record is read
        // "00:04" is the record's 4000 ms in MM:SS form.
        assertEquals("00:04", save.binding.nameText.getText().toString());

        save.binding.videoView.performClick();   // playing after load: pauses
        assertFalse(save.binding.videoView.isPlaying());
        assertFalse(save.binding.playIcon.isSelected());
        save.binding.videoView.performClick();
        assertTrue(save.binding.videoView.isPlaying());
        assertTrue(save.binding.playIcon.isSelected());

        save.binding.secondButton.performClick();   // Continue
        waitFor(() -> current() instanceof VideoSavedFragment
                && ((VideoSavedFragment) current()).binding.titleText.getText().length() > 0);   // once its record is read
        VideoSavedFragment details = (VideoSavedFragment) current();
        assertEquals("Take one", details.binding.titleText.getText().toString());
        assertEquals("00:04", details.binding.durationText.getText().toString());
        assertTrue(details.binding.sizeText.getText().toString().endsWith("KB"));
        assertTrue(details.binding.optionViewEnd.isShown());
        // findViewById must find each editor view, or the call throws; the assertion then requires
        // them hidden.
        for (int editorView : new int[] {R.id.tvTitleLabel, R.id.etScript, R.id.btnPremium, R.id.btnStart}) {
            assertFalse("no script editor controls", details.getView().findViewById(editorView).isShown());
        }
    }

    @Test
    public void saveButtonReturnsToTheDashboard() throws Exception {
        navigate(R.id.saveRecordingScreenFragment, record);
        ((SaveEditFragment) current()).binding.firstButton.performClick();
        idle(500);
        assertTrue(current() instanceof DashboardFragment);
    }

    @Test
    public void playerPlaysSeeksAndDeletesTheVideoButKeepsTheScript() throws Exception {
        // Opens the player through the activity itself, not through a navigation action.
        activity.openPreviewPlayer(record);
        idle(500);
        PlayerFragment player = (PlayerFragment) current();
        assertEquals("take1.mp4", ((com.google.android.material.appbar.MaterialToolbar) player.binding.secondaryControl).getTitle().toString());

        player.binding.buttonStart.performClick();   // delete
        clickDialogButton(R.id.mcv_confirm);
        // The file is removed at once, while the record's video fields clear later through the
        // database, hence the wait below.
        assertFalse(video.exists());
        waitFor(() -> { PreferenceRecord r = stored(); return r.videoPath == null && r.videoDuration == 0L; });
        // The script survives the deletion: only videoPath and videoDuration are cleared.
        assertEquals("Take one", stored().scriptTitle);
    }

    @Test
    public void playerControlsActOnThePreparedVideo() throws Exception {
        activity.openPreviewPlayer(record);
        idle(500);
        PlayerFragment player = (PlayerFragment) current();
        VideoView videoView = (VideoView) player.binding.contentView;
        // Uri.parse then getPath gives the plain path whether the view got a file URI or a bare
        // path.
        assertEquals(video.getAbsolutePath(), Uri.parse(shadowOf(videoView).getVideoPath()).getPath());
        // the device's decoder prepares the file behind the video view
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // MediaInfo(4000, 0) gives a 4000 ms length with no preparation delay; calling the view's
        // prepared listener by hand passes this decoder to the fragment, which keeps it as
        // mediaPlayer.
        MediaPlayer decoder = new MediaPlayer();
        decoder.setDataSource(video.getAbsolutePath());
        decoder.prepare();
        shadowOf(videoView).getOnPreparedListener().onPrepared(decoder);
        assertSame(decoder, player.mediaPlayer);

        player.binding.overlay.performClick();   // play
        assertTrue(decoder.isPlaying());
        assertTrue(player.binding.playButton.isSelected());
        // After 1.5 s of looper time the position is about 1500 ms, shown truncated as "0:01",
        // while the length shows as "0:04".
        idle(1500);
        // the position stands before the seek bar, the length after it
        TextView before = player.requireView().findViewById(R.id.tvCurrentTime);
        TextView after = player.requireView().findViewById(R.id.tvDuration);
        ViewGroup row = (ViewGroup) before.getParent();
        assertTrue(row.indexOfChild(before) < row.indexOfChild(player.binding.seekBar));
        assertTrue(row.indexOfChild(after) > row.indexOfChild(player.binding.seekBar));
        assertEquals("0:01", before.getText().toString());
        assertEquals("0:04", after.getText().toString());
        // Progress 50 should land at 2000 to 2499 ms, half of the 4000 ms clip;
        // onStopTrackingTouch is called directly because setProgress alone does not simulate
        // releasing the thumb.
        player.binding.seekBar.setProgress(50);
        player.onStopTrackingTouch(player.binding.seekBar);   // the user lets go of the thumb
        idle(10);
        assertTrue("seeked to the middle: " + decoder.getCurrentPosition(),
                decoder.getCurrentPosition() >= 2000 && decoder.getCurrentPosition() < 2500);
        player.binding.overlay.performClick();   // pause
        assertFalse(decoder.isPlaying());
        assertFalse(player.binding.playButton.isSelected());
        player.binding.overlay.performClick();   // play to the end
        // Playing from about 2 s for 2.5 s runs past the 4 s end, so both texts then read the full
        // length.
        idle(2500);
        assertEquals("0:04", before.getText().toString());
        assertEquals("0:04", after.getText().toString());
    }

    @Test
    public void trimReturnsTheCutAndThePreviewPlaysIt() throws Exception {
        navigate(R.id.videoSavedFragment, record);
        VideoSavedFragment details = (VideoSavedFragment) current();
        details.binding.optionViewCenter.performClick();   // Trim
        // Started for a result, so the same intent can be answered later through receiveResult.
        Intent trimIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ActVideoTrimmer.class.getName(), trimIntent.getComponent().getClassName());

        // The trimmer activity is built by hand from the captured intent, as the system would
        // launch it.
        ActivityController<ActVideoTrimmer> trimmer = Robolectric.buildActivity(ActVideoTrimmer.class, trimIntent).setup();
        ActVideoTrimmer screen = trimmer.get();
        waitFor(() -> screen.p == 4);   // the set-up ran with the video's duration
        // the user moves the start thumb to 1 s and the end thumb to 3 s, then taps Done
        SeekBar start = (SeekBar) screen.x.getChildAt(0);
        SeekBar end = (SeekBar) screen.x.getChildAt(1);
        // One key step each: the start thumb moves right and the end thumb moves left.
        start.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        end.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        waitFor(() -> screen.A != null);   // the Done action shows on the screen's toolbar
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((Toolbar) root.getChildAt(0)).getMenu().performIdentifierAction(1, 0);
        // The screen finishes once the cut is written, and its result carries the file path under
        // trimmed_video_path.
        waitFor(screen::isFinishing);
        Intent data = shadowOf(screen).getResultIntent();
        File trimmed = new File(data.getStringExtra("trimmed_video_path"));

        // Hands that result to MainActivity as if the trimmer had returned, which opens the
        // preview screen.
        shadowOf(activity).receiveResult(trimIntent, Activity.RESULT_OK, data);
        idle(500);
        SaveEditFragment preview = (SaveEditFragment) current();
        assertEquals(trimmed.getName(), preview.binding.toolbar.getTitle().toString());
        waitFor(() -> preview.preferenceRecord != null);   // the record is read: the screen is set up
        assertTrue("the trimmed video is on screen", preview.binding.videoView.isShown());
        assertEquals(trimmed.getAbsolutePath(), Uri.parse(shadowOf(preview.binding.videoView).getVideoPath()).getPath());
        assertTrue(preview.binding.videoView.isPlaying());
        preview.binding.firstButton.performClick();   // Save: the trimmed copy becomes the video
        // Save stores the trimmed file's file URI as the record's video path.
        waitFor(() -> Uri.fromFile(trimmed).toString().equals(stored().videoPath));
    }

    @Test
    public void freeUsersShareTheWatermarkedCopy() throws Exception {
        navigate(R.id.videoSavedFragment, record);
        VideoSavedFragment details = (VideoSavedFragment) current();
        details.binding.primaryOptionText.performClick();   // Share: preview-and-share dialog
        clickDialogButton(R.id.mbt_send);
        // sharePath is set only after the copy is written, so the file checks must wait for it.
        waitFor(() -> stored().sharePath != null);
        File copy = new File(stored().sharePath);
        assertTrue(copy.exists());
        // Unequal bytes show the shared file is a processed copy, not the original.
        assertFalse(Arrays.equals(Files.readAllBytes(copy.toPath()), Files.readAllBytes(video.toPath())));
        Intent chooser;
        // Skips other started activities until the chooser; null means none was started.
        do {
            chooser = shadowOf(activity).getNextStartedActivity();
        } while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        assertNotNull("the share sheet opens", chooser);
        // The chooser wraps the send intent in EXTRA_INTENT, and the send intent's EXTRA_STREAM is
        // the content URI ending in the copy's file name.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString(), shared.toString().endsWith(copy.getName()));
    }

    @Test
    public void whatsAppAndGalleryOptionsNeedAPurchaseThenSendTheVideoAndSaveIt() throws Exception {
        navigate(R.id.videoSavedFragment, record);
        ((VideoSavedFragment) current()).binding.primaryOptionText.performClick();
        // Without a purchase, each option starts an activity whose class name contains Billing.
        clickDialogButton(R.id.rl_whatspp_share);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Billing"));
        clickDialogButton(R.id.rl_save_to_gallery);
        next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().contains("Billing"));

        // bought from the billing page, back on the dialog that stayed open: the gallery gets a copy in Movies
        app.billing.TestPurchase.completeYearly(activity);
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream(); // the test's first insert gets id 1
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        clickDialogButton(R.id.rl_save_to_gallery);
        // The first insert into the media store must name the file take1.mp4 under the Movies
        // relative path.
        android.content.ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("take1.mp4 Movies", values.getAsString("_display_name") + " " + values.getAsString("relative_path"));
        // The gallery gets a byte-for-byte copy of the original, not a watermarked one.
        assertTrue(Arrays.equals(Files.readAllBytes(video.toPath()), saved.toByteArray()));
        assertEquals(activity.getString(R.string.video_saved_to_gallery), ShadowToast.getTextOfLatestToast());

        // and WhatsApp gets the video itself
        app.billing.TestPurchase.reset();
        ((VideoSavedFragment) current()).binding.primaryOptionText.performClick();
        // The purchase completes after the dialog has reopened.
        app.billing.TestPurchase.completeYearly(activity);
        clickDialogButton(R.id.rl_whatspp_share);
        next = shadowOf(activity).getNextStartedActivity();
        // The send intent targets one package directly and streams the original file.
        assertEquals("com.whatsapp", next.getPackage());
        assertTrue(String.valueOf(next.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("take1.mp4"));
    }

    @Test
    public void withoutTheWatermarkRuleTheVideoItselfIsShared() throws Exception {
        // try-with-resources closes the server once the config is served, before the navigation
        // below.
        try (engine.app.rest.LocalEngineServer server = new engine.app.rest.LocalEngineServer(activity)) {
            server.serve(activity, "{\"ETC_3\":\"0\"}");      // a config with the watermark switch off
        }
        navigate(R.id.videoSavedFragment, record);
        ((VideoSavedFragment) current()).binding.primaryOptionText.performClick();
        // Without the rule, Share opens the chooser straight away, with no dialog in between.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("take1.mp4"));
    }

    @Test
    public void savedVideoDetailsRenameTheRecord() throws Exception {
        navigate(R.id.videoSavedFragment, record);
        VideoSavedFragment details = (VideoSavedFragment) current();
        details.binding.optionViewStart.performClick();   // Rename
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.etw_rename)).setText("Better take");
        clickDialogButton(R.id.mcv_confirm);
        waitFor(() -> "Better take".equals(stored().scriptTitle));
    }

    @Test
    public void playerSeeksAfterTheAppComesBackFromTheBackground() throws Exception {
        // A separate controller is kept so the lifecycle can be driven by hand below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle(1000);
        main.openPreviewPlayer(record);
        idle(500);
        PlayerFragment player = (PlayerFragment) main.getCurrentFragment();
        VideoView videoView = (VideoView) player.binding.contentView;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        MediaPlayer decoder = new MediaPlayer();
        decoder.setDataSource(video.getAbsolutePath());
        decoder.prepare();
        // like a device's player, a call on a released one throws
        shadowOf(decoder).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        shadowOf(videoView).getOnPreparedListener().onPrepared(decoder);

        // the user leaves the app for a moment and comes back
        controller.pause().stop();
        idle(100);
        controller.restart().start().resume();
        idle(100);
        // The same fragment instance must still be current, so its decoder reference is the one
        // tested.
        assertSame(player, main.getCurrentFragment());
        // With EMULATE set, a seek on a released decoder would throw, so reaching 2000 to 2499 ms
        // shows the decoder still works after the round trip.
        player.binding.seekBar.setProgress(50);
        player.onStopTrackingTouch(player.binding.seekBar);   // the user lets go of the thumb
        idle(10);
        assertTrue("seeked to the middle: " + decoder.getCurrentPosition(),
                decoder.getCurrentPosition() >= 2000 && decoder.getCurrentPosition() < 2500);
    }
}
