/*
 * Robolectric tests of the script screens reached from the dashboard: the typed and voice script
 * screens, editing a saved script, and the saved script view with its colour tools and character
 * counters. Each test starts MainActivity through ScriptTestSupport, drives the screens by
 * clicking their bound views, answers speech requests through the activity's shadow, and checks
 * the rows the repository stores. The character limit is read from Slave.ETC_5, and a config
 * served while a screen is open switches its counter to a plain count.
 */
package com.tools.prompter.fragments;

import static com.tools.prompter.fragments.ScriptTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;

import app.data.model.PreferenceRecord;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import engine.app.rest.LocalEngineServer;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The script screens (jobs 14-17), reached through MainActivity's dashboard and navigation. */
@RunWith(RobolectricTestRunner.class)
public class ScriptScreensTest {
    /** The free users' character limit of the shipped config. */
    private static int limit() {
        // Integer.parseInt throws NumberFormatException unless the config value is a whole number.
        return Integer.parseInt(Slave.ETC_5);
    }

    /** The speech recogniser (a device service) answers the screen's request with these words. */
    private static void dictate(MainActivity main, String words) {
        // Takes the oldest unread request started for a result, so dictate must follow the mic tap
        // with no other launch in between.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        ArrayList<String> results = new ArrayList<>();
        results.add(words);
        // Replies RESULT_OK with a one-item EXTRA_RESULTS list, then idles the main looper so the
        // screen has taken the words before the text is read.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void renameInDialog(String title) {
        // Fills the newest dialog's rename field and confirms; the caller must have opened the
        // rename dialog just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etw_rename)).setText(title);
        dialog.findViewById(R.id.mcv_confirm).performClick();
    }

    private static <T> T open(MainActivity main, int quickAction, Class<T> screen) {
        // Clicks a dashboard quick action, waits until the current fragment is of the given class
        // and returns it cast; the assertion fails if the wait gives up.
        dashboard(main).getView().findViewById(quickAction).performClick();
        assertTrue(waitFor(() -> screen.isInstance(main.getCurrentFragment())));
        return screen.cast(main.getCurrentFragment());
    }

    @Test
    public void aTypedScriptIsSavedAndListedOnTheDashboard() {
        grantRecordPermissions();
        MainActivity main = start();
        TextScripFragment text = open(main, R.id.quickTextScript, TextScripFragment.class);
        View root = text.getView();
        // The save button stays GONE while the input is empty and turns VISIBLE once it has text.
        assertEquals(View.GONE, root.findViewById(R.id.button_save_script).getVisibility());

        text.binding.scriptInput.setText("Good morning and welcome");
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_save_script).getVisibility());
        assertEquals("no false count", "", ((android.widget.TextView) root.findViewById(R.id.tvCount)).getText().toString());
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("clip", "to the show"));
        // Paste appends the clipboard text and the dictation appends its words after it, each
        // joined with a space, giving the sentence checked below.
        root.findViewById(R.id.image_paste).performClick();
        root.findViewById(R.id.image_mic).performClick();
        dictate(main, "tonight");
        assertEquals("Good morning and welcome to the show tonight", text.binding.scriptInput.getText().toString());

        root.findViewById(R.id.button_save_script).performClick();
        assertTrue(waitFor(() -> rows().size() == 1));
        PreferenceRecord saved = rows().get(0);
        assertEquals("Good morning an", saved.scriptTitle);       // no title: the first 15 characters
        assertEquals("Good morning and welcome to the show tonight", saved.scriptText);
        assertEquals("Script saved.", ShadowToast.getTextOfLatestToast());

        // Renaming and saving again adds a second row rather than updating the first, so two rows
        // must exist, one with the new title.
        root.findViewById(R.id.udemy_bottom_sheet_title).performClick();
        renameInDialog("Morning show");
        assertEquals("Morning show", text.binding.scriptTitle.getText().toString());
        root.findViewById(R.id.button_save_script).performClick();
        assertTrue(waitFor(() -> rows().size() == 2));
        assertTrue(rows().stream().anyMatch(r -> "Morning show".equals(r.scriptTitle)));

        // Back returns to the dashboard, which must list both rows with the new title.
        main.onBackPressed();
        DashboardFragment d = dashboardWith(main, 2);
        assertTrue(titles(d).contains("Morning show"));
    }

    @Test
    public void saveAndRecordStoresTheScriptAndOpensTheRecorderWithIt() {
        grantRecordPermissions();
        MainActivity main = start();
        TextScripFragment text = open(main, R.id.quickTextScript, TextScripFragment.class);
        text.binding.scriptInput.setText("Record this line");
        // Save and record stores the row and opens RecordFragment, whose script_data argument
        // holds the record with the typed text.
        text.getView().findViewById(R.id.button_record_script).performClick();
        assertTrue(waitFor(() -> rows().size() == 1));
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof RecordFragment));
        assertEquals("Record this line", ((PreferenceRecord) main.getCurrentFragment().getArguments()
                .getSerializable("script_data")).scriptText);
    }

    @Test
    public void aDictatedVoiceScriptIsRenamedAndSaved() {
        grantRecordPermissions();
        MainActivity main = start();
        VoiceScriptFragment voice = open(main, R.id.quickVoiceScript, VoiceScriptFragment.class);
        // Both micIcon and voiceButton start a dictation; the second result is appended after a
        // space.
        voice.binding.micIcon.performClick();
        dictate(main, "hello there");
        voice.binding.voiceButton.performClick();
        dictate(main, "everyone");
        assertEquals("hello there everyone", voice.binding.inputEdit.getText().toString());

        voice.binding.titleLabel.performClick();   // the title opens the rename too
        renameInDialog("Hello");
        assertEquals("Hello", voice.binding.titleLabel.getText().toString());
        voice.binding.editLabel.performClick();
        renameInDialog("Greeting");
        assertEquals("Greeting", voice.binding.titleLabel.getText().toString());
        // sendButton only stores the row and leaves the voice screen open, while saveButton also
        // opens the recorder.
        assertEquals("Save", voice.binding.sendButton.getContentDescription().toString());
        voice.binding.sendButton.performClick();
        assertTrue(waitFor(() -> rows().size() == 1));
        assertEquals("Greeting", rows().get(0).scriptTitle);
        assertEquals("hello there everyone", rows().get(0).scriptText);
        assertTrue("Save only saves", main.getCurrentFragment() instanceof VoiceScriptFragment);

        assertEquals("Save and record", voice.binding.saveButton.getText().toString());
        voice.binding.saveButton.performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof RecordFragment));
    }

    @Test
    public void editingASavedScriptUpdatesTheSameRow() throws Exception {
        // createdAt 7_000 is checked at the end to show the edit kept the original row's fields.
        store(script("Draft", "First draft", 7_000L));
        MainActivity main = start();
        DashboardFragment d = dashboardWith(main, 1);
        card(d, 0).root.performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof EditScripFragment));
        EditScripFragment edit = (EditScripFragment) main.getCurrentFragment();
        // The text loads asynchronously, so it is awaited before the checks.
        assertTrue(waitFor(() -> "First draft".equals(String.valueOf(edit.binding.scriptText.getText()))));
        assertTrue(edit.binding.scriptText.isShown());
        // A script with no video must keep the saved-video views hidden.
        for (int option : new int[] {R.id.videoView, R.id.tvOption1, R.id.tvOption3, R.id.tvOption5}) {
            assertFalse("no saved-video controls", edit.getView().findViewById(option).isShown());
        }
        // The id taken before editing must match the single row after saving, showing the edit
        // updated in place rather than inserting.
        int id = rows().get(0).id;

        edit.binding.voiceIcon.performClick();
        dictate(main, "with changes");
        assertEquals("First draft with changes", edit.binding.scriptText.getText().toString());
        edit.binding.titleText.performClick();
        renameInDialog("Final");
        edit.binding.saveIcon.performClick();
        assertEquals("Script updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> "Final".equals(rows().get(0).scriptTitle)));
        List<PreferenceRecord> all = rows();
        assertEquals(1, all.size());
        assertEquals(id, all.get(0).id);
        assertEquals("First draft with changes", all.get(0).scriptText);
        assertEquals(7_000L, all.get(0).createdAt);
    }

    @Test
    public void theSavedScriptViewShowsItsRecordThenEditsCountsColoursAndSavesTheText() throws Exception {
        PreferenceRecord stored = script("Colours", "one two three", 9_000L);
        // The 2048-byte file and 65_000 ms duration feed the checks below: 2048 / 1024 is 2.0 KB
        // and 65 s reads 01:05.
        java.io.File video = new java.io.File(app().getFilesDir(), "take.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[2048]);
        stored.videoPath = android.net.Uri.fromFile(video).toString();
        stored.videoDuration = 65_000L;
        store(stored);
        MainActivity main = start();
        card(dashboardWith(main, 1), 0).binding.title.performClick();   // the card's popup
        choosePopupItem(main, "Open");
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof SavedScriptFragment));
        SavedScriptFragment view = (SavedScriptFragment) main.getCurrentFragment();
        assertTrue(waitFor(() -> "one two three".equals(String.valueOf(view.binding.textField.getText()))));
        // one two three has 13 characters and 3 words.
        assertEquals("13 Word 3", view.binding.text.getText().toString());
        assertEquals("Colours", view.binding.titleText.getText().toString());
        // Formatted here with the same pattern and the default time zone and locale, so the check
        // holds wherever it runs.
        assertEquals(new java.text.SimpleDateFormat("hh:mm a, dd/MM/yyyy").format(new java.util.Date(9_000L)),
                view.binding.dateText.getText().toString());
        assertEquals("01:05", view.binding.createdTime.getText().toString());   // the video's duration
        assertEquals("2.0 KB", view.binding.sizeText.getText().toString());
        assertFalse("shown read-only", view.binding.textField.isEnabled());
        view.binding.option1.performClick();
        assertTrue("the first option lets it be edited", view.binding.textField.isEnabled());

        // With the cursor at 0 and no selection, option2 and option3 colour the whole text, giving
        // exactly one span of each kind and leaving both tools selected.
        view.binding.textField.setSelection(0);
        view.binding.option2.performClick();                 // foreground colour over the whole text
        Spanned coloured = view.binding.textField.getText();
        assertEquals(1, coloured.getSpans(0, coloured.length(), ForegroundColorSpan.class).length);
        view.binding.textField.setSelection(0);
        view.binding.option3.performClick();                 // background colour over the whole text
        Spanned marked = view.binding.textField.getText();
        assertEquals(1, marked.getSpans(0, marked.length(), BackgroundColorSpan.class).length);
        assertTrue(view.binding.option2.isSelected());
        assertTrue(view.binding.option3.isSelected());

        // option6 saves the new text to the row, after which the field turns read-only until
        // option1 is tapped again.
        view.binding.textField.setText("one two three four");
        view.binding.option6.performClick();                // Save
        assertTrue(waitFor(() -> "one two three four".equals(rows().get(0).scriptText)));
        assertTrue("saved, it is read-only again", waitFor(() -> !view.binding.textField.isEnabled()));
        view.binding.option1.performClick();
        assertTrue("one tap edits it again", view.binding.textField.isEnabled());
    }

    /** The saved script view of a stored script, opened from its card's popup and made editable. */
    private static SavedScriptFragment openSavedScript(String text) throws Exception {
        store(script("Colours", text, 9_000L));
        MainActivity main = start();
        card(dashboardWith(main, 1), 0).binding.title.performClick();
        choosePopupItem(main, "Open");
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof SavedScriptFragment));
        SavedScriptFragment view = (SavedScriptFragment) main.getCurrentFragment();
        // The text loads asynchronously; option1 is tapped only after it has arrived, so the field
        // is editable with the loaded script.
        assertTrue(waitFor(() -> text.equals(String.valueOf(view.binding.textField.getText()))));
        view.binding.option1.performClick();
        return view;
    }

    @Test
    public void theColourToolsRestyleASelectionInPlaceAndAnyCursorNearTheEnd() throws Exception {
        SavedScriptFragment view = openSavedScript("one two three");
        android.widget.EditText field = view.binding.textField;
        // Selecting offsets 4 to 7 colours just that range: one ForegroundColorSpan over exactly
        // 4..7 with the text unchanged.
        field.setSelection(4, 7);                            // "two"
        view.binding.option2.performClick();
        assertEquals("one two three", field.getText().toString());
        ForegroundColorSpan[] fg = field.getText().getSpans(0, 13, ForegroundColorSpan.class);
        assertEquals(1, fg.length);
        assertEquals(4, field.getText().getSpanStart(fg[0]));
        assertEquals(7, field.getText().getSpanEnd(fg[0]));

        // The range 8 to 13 ends at the text's length, and option3 must add a background span
        // there, not a text colour.
        field.setSelection(8, 13);                           // "three", the last word
        view.binding.option3.performClick();
        assertEquals("one two three", field.getText().toString());
        BackgroundColorSpan[] bg = field.getText().getSpans(0, 13, BackgroundColorSpan.class);
        assertEquals("a background colour, not a text colour", 1, bg.length);
        assertEquals(8, field.getText().getSpanStart(bg[0]));
        assertEquals(13, field.getText().getSpanEnd(bg[0]));

        // A bare cursor away from the start changes neither the text nor the cursor position.
        field.setSelection(11);                              // the cursor two characters from the end
        view.binding.option2.performClick();
        assertEquals("one two three", field.getText().toString());
        assertEquals(11, field.getSelectionStart());
    }

    @Test
    public void theColourToolsRemoveTheirColourWithTheCursorAtTheStart() throws Exception {
        SavedScriptFragment view = openSavedScript("one two three");
        android.widget.EditText field = view.binding.textField;
        // Each tool is applied and then removed from the cursor at 0; after both rounds neither is
        // selected and no span of either kind remains.
        for (View tool : new View[] {view.binding.option2, view.binding.option3}) {
            field.setSelection(0);
            tool.performClick();                             // colours the whole text
            field.setSelection(0);
            tool.performClick();                             // and takes the colour off again
            assertFalse(tool.isSelected());
        }
        Spanned text = field.getText();
        assertEquals(0, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        assertEquals(0, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
    }

    @Test
    public void freeUsersSeeTheCharacterLimitBelowAtAndOverIt() throws Exception {
        // Read before any config is served in this test.
        int limit = limit();
        store(script("Short", "abc", 1_000L));
        MainActivity main = start();
        card(dashboardWith(main, 1), 0).root.performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof EditScripFragment));
        EditScripFragment edit = (EditScripFragment) main.getCurrentFragment();

        edit.binding.scriptText.setText("12345");
        // At or below the limit the counter reads count/limit with Start shown; for a limit L, L +
        // 1 characters read (L + 1)/L, hide Start and show the premium button.
        assertEquals("5/" + limit, edit.binding.counterText.getText().toString());
        assertEquals(View.VISIBLE, edit.binding.startButton.getVisibility());
        assertEquals(View.GONE, edit.binding.premiumButton.getVisibility());
        edit.binding.scriptText.setText("x".repeat(limit));
        assertEquals(limit + "/" + limit, edit.binding.counterText.getText().toString());
        assertEquals(View.VISIBLE, edit.binding.startButton.getVisibility());
        edit.binding.scriptText.setText("x".repeat(limit + 1));
        assertEquals((limit + 1) + "/" + limit, edit.binding.counterText.getText().toString());
        assertEquals(View.GONE, edit.binding.startButton.getVisibility());
        assertEquals(View.VISIBLE, edit.binding.premiumButton.getVisibility());

        try (LocalEngineServer server = new LocalEngineServer(app())) {
            // A config with ETC_5 at 0 switches the open screen to a plain count: 11 characters
            // read 11 characters, with Start shown and no premium button.
            server.serve(app(), "{\"ETC_5\":\"0\"}");      // a config with no limit: a plain count
        }
        edit.binding.scriptText.setText("12345678901");
        assertEquals("11 characters", edit.binding.counterText.getText().toString());
        assertEquals(View.VISIBLE, edit.binding.startButton.getVisibility());
        assertEquals(View.GONE, edit.binding.premiumButton.getVisibility());
    }

    @Test
    public void theVoiceCounterWarnsOverTheLimitAndAnUntitledScriptTakesItsOpening() {
        grantRecordPermissions();
        MainActivity main = start();
        VoiceScriptFragment voice = open(main, R.id.quickVoiceScript, VoiceScriptFragment.class);
        voice.binding.inputEdit.setText("Welcome everyone");
        // Welcome everyone has 16 characters, under the limit, so the warning icon stays GONE.
        assertEquals("16/" + limit(), voice.binding.counterView.getText().toString());
        assertEquals(View.GONE, voice.binding.warningIcon.getVisibility());
        // over has 28 characters plus 6 for each again; 6 * (limit / 6) is at least limit - 5, so
        // its length is at least limit + 23 and always over the limit.
        String over = "Welcome everyone to the show" + " again".repeat(limit() / 6);
        voice.binding.inputEdit.setText(over);
        assertEquals(over.length() + "/" + limit(), voice.binding.counterView.getText().toString());
        assertEquals(View.VISIBLE, voice.binding.warningIcon.getVisibility());

        // Saved without a title, the row takes the first 15 characters of its text.
        voice.binding.sendButton.performClick();
        assertTrue(waitFor(() -> rows().size() == 1));
        assertEquals("Welcome everyon", rows().get(0).scriptTitle);
    }
}
