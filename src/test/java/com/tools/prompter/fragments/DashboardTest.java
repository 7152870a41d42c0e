/*
 * Tests the dashboard screen that MainActivity opens first, backed by the app's own script
 * database. Rows are seeded through ScriptTestSupport before the activity starts, and each test
 * then drives cards, popups, menu items and dialogs as a user would. Each test checks both what
 * storage holds and what the screen shows, including video files removed on delete. Local helpers
 * locate the newest popup window and dialog, and drain started intents so a later assertion sees
 * only the intent it expects. Other tests cover launch extras, permissions, sharing and the order
 * in which back clears state before the exit flow.
 */
package com.tools.prompter.fragments;

import static com.tools.prompter.fragments.ScriptTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import app.dashboard.CardViewHolder;
import app.data.model.PreferenceRecord;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.inapp.BillingListActivityNew;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The dashboard (jobs 6-12): MainActivity's start destination over the app's own script database. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Writes a small file into the app's files directory so a test can later check through
     * exists() whether deleting a script removed its video.
     */
    private static File video(String name) throws Exception {
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The three bytes only make the file non-empty; their values carry no meaning.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /**
     * Confirms whichever dialog opened most recently, so it must be called right after the action
     * that opened the dialog.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mcv_confirm).performClick();
        // idle runs every task the confirm click posted, so the effects of the dialog are applied
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first and returns the first ListView it meets, or null if the
     * tree holds none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        // Only a ViewGroup has children, so any other non-list view ends its branch with null.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Back with nothing left to clear runs the exit flow: the exit page the shipped config names. */
    private static void backOpensTheExitPage(MainActivity main) {
        // Drains every intent started earlier, so the one read after the back press can only come
        // from the back press.
        while (shadowOf(main).getNextStartedActivity() != null) { }   // what the screen started before
        main.onBackPressed();
        // Back with nothing left to clear starts ExitAdsActivity instead of simply closing the
        // screen.
        assertEquals(ExitAdsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The exit flow opens another page and leaves MainActivity running rather than finishing
        // it.
        assertFalse(main.isFinishing());
    }

    /** Taps an item of the card popup that the card's title opened (the newest window). */
    private static void choosePopupItem(MainActivity main, String title) {
        // The popup lives in its own window, so it is found among the views the window manager
        // holds rather than in the activity's layout.
        ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
        java.util.List<View> views = windows.getViews();
        // The popup is taken to be the last view added, which is the newest window.
        ListView items = list(views.get(views.size() - 1));
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by exact menu title, so the first item titled, for example,
            // "Rename" is clicked.
            if (((MenuItem) items.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                // The position is also passed as the row id, and no row view is needed for the
                // click to reach the listener.
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no item has the title, rather than letting it go on with the popup
        // still open.
        throw new AssertionError("no popup item " + title);
    }

    @Test
    public void savedScriptsShowAsCardsAndAnEmptyTableShowsTheEmptyState() throws Exception {
        // No rows are stored yet, so this activity sees an empty table.
        MainActivity empty = start();
        DashboardFragment none = dashboard(empty);
        // The empty view appears only after the query answers, hence the wait before the
        // visibility checks.
        waitFor(() -> none.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.binding.emptyView.getVisibility());
        assertEquals(View.GONE, none.binding.contentView.getVisibility());
        // Finishing the first activity keeps it from receiving the rows stored next.
        empty.finish();

        // The last argument orders scripts by date; the sort test relies on this ordering.
        PreferenceRecord recorded = script("Pitch", "Our product in one minute", 2_000L);
        recorded.colorCode = 0xFF336699;
        // 65,000 ms is 1 minute 5 seconds, which the card must show as 01:05.
        recorded.videoDuration = 65_000L;               // video duration
        recorded.videoPath = Uri.fromFile(video("pitch.mp4")).toString();
        store(script("Intro", "Hello everyone", 1_000L), recorded);

        // The rows are stored before this activity starts, so its first query already returns
        // both.
        DashboardFragment d = dashboardWith(start(), 2);
        assertEquals(View.GONE, d.binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, d.binding.contentView.getVisibility());
        // With no card selected, the count line still shows the number of stored rows in its
        // selected format: two rows give "2 selected".
        assertEquals("2 selected", d.binding.countText.getText().toString());
        // The display order is not fixed here, so cards are found by title rather than by
        // position.
        int pitch = titles(d).indexOf("Pitch");
        CardViewHolder card = card(d, pitch);
        assertEquals("Our product in one minute", card.binding.path.getText().toString());
        assertFalse(card.binding.date.getText().toString().isEmpty());
        assertEquals("01:05", card.binding.size.getText().toString());
        assertEquals(View.VISIBLE, card.binding.shadow.getVisibility());
        assertEquals(0xFF336699, card.binding.cardView.getCardBackgroundColor().getDefaultColor());
        // With exactly two cards at positions 0 and 1, 1 - pitch is always the other card.
        CardViewHolder plain = card(d, 1 - pitch);
        assertEquals(View.GONE, plain.binding.size.getVisibility());
        // A script with no colorCode set gets a white card and no duration label.
        assertEquals(0xFFFFFFFF, plain.binding.cardView.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void searchFiltersByNameAndTheHeadersSortBothWays() throws Exception {
        // The titles mix capital and lower-case first letters, and the third values 2000, 3000 and
        // 1000 spread the dates, so both sorts can be told apart from insertion order.
        store(script("Bravo talk", "b", 2_000L), script("alpha intro", "a", 3_000L), script("Charlie demo", "c", 1_000L));
        MainActivity main = start();
        DashboardFragment d = dashboardWith(main, 3);

        main.findViewById(R.id.searchButton).performClick();
        assertTrue(d.isSearchOpen);
        assertEquals(View.VISIBLE, d.binding.searchInput.getVisibility());
        // "ALPHA" finds "alpha intro", so the name filter ignores case.
        d.binding.searchInput.setText("ALPHA");
        assertTrue(waitFor(() -> d.adapter.getItemCount() == 1));
        assertEquals(Arrays.asList("alpha intro"), titles(d));
        d.binding.searchInput.setText("zzz");
        assertTrue(waitFor(() -> d.adapter.getItemCount() == 0));
        assertEquals(View.VISIBLE, d.binding.emptyView.getVisibility());
        // Clearing the search restores all three rows at once, with no wait needed.
        d.binding.searchInput.setText("");
        assertEquals(3, d.adapter.getItemCount());
        assertEquals(View.VISIBLE, d.binding.contentView.getVisibility());
        assertEquals(View.GONE, d.binding.emptyView.getVisibility());

        View byDate = main.findViewById(R.id.sortByDate);
        View byName = main.findViewById(R.id.sortByName);
        // The first date tap sorts ascending by date: 1000 is Charlie, 2000 is Bravo and 3000 is
        // alpha. The second tap reverses the order.
        byDate.performClick();
        assertEquals(Arrays.asList("Charlie demo", "Bravo talk", "alpha intro"), titles(d));   // oldest first
        byDate.performClick();
        assertEquals(Arrays.asList("alpha intro", "Bravo talk", "Charlie demo"), titles(d));   // newest first
        byName.performClick();
        // Z-A gives Charlie, Bravo, alpha only if case is ignored. A case-sensitive order would
        // put "alpha" first, because lower-case a sorts after capital C.
        assertEquals(Arrays.asList("Charlie demo", "Bravo talk", "alpha intro"), titles(d));   // Z-A
        byName.performClick();
        assertEquals(Arrays.asList("alpha intro", "Bravo talk", "Charlie demo"), titles(d));   // A-Z
    }

    @Test
    public void aTapOpensTheEditorAndTheCardPopupRenamesAndDeletes() throws Exception {
        File clip = video("keep.mp4");
        PreferenceRecord withVideo = script("Keynote", "Welcome to the keynote", 5_000L);
        withVideo.videoDuration = 3_000L;
        withVideo.videoPath = Uri.fromFile(clip).toString();
        store(script("Notes", "Some notes", 4_000L), withVideo);
        MainActivity main = start();
        DashboardFragment d = dashboardWith(main, 2);
        int keynote = titles(d).indexOf("Keynote");

        // popup: rename
        card(d, keynote).binding.title.performClick();
        // Tapping a card's title opens that card's popup, not the editor.
        choosePopupItem(main, "Rename");
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText field = rename.findViewById(R.id.etw_rename);
        assertEquals("Keynote", field.getText().toString());
        field.setText("Opening keynote");
        // Confirming the rename writes to storage first; the card list updates only after the
        // change comes back from storage.
        confirmLatestDialog();
        // Both the stored row and the visible titles are waited on, because the two update at
        // different times.
        assertTrue(waitFor(() -> rows().stream().anyMatch(r -> "Opening keynote".equals(r.scriptTitle))));
        assertTrue(waitFor(() -> titles(d).contains("Opening keynote")));

        // popup: delete removes the row and its video
        int position = titles(d).indexOf("Opening keynote");
        // The position is looked up again, because renaming can change the card's place in the
        // list.
        card(d, position).binding.title.performClick();
        choosePopupItem(main, "Delete");
        confirmLatestDialog();
        assertTrue(waitFor(() -> rows().size() == 1 && d.adapter.getItemCount() == 1));
        // Deleting the script also deletes the video file its videoPath points to.
        assertFalse(clip.exists());

        // a tap on the card body opens the editor with that script
        card(d, 0).root.performClick();
        // Only "Notes" is left, so card 0 is that script; the editor loads its text
        // asynchronously, hence the waits.
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof EditScripFragment));
        EditScripFragment editor = (EditScripFragment) main.getCurrentFragment();
        assertTrue(waitFor(() -> "Some notes".equals(String.valueOf(editor.binding.scriptText.getText()))));
        assertEquals("Notes", editor.binding.titleText.getText().toString());
    }

    /** After a delete the dashboard shows its normal bar: the app's title and icon, no selection items, the new-script bar. */
    private static void assertNormalDashboardBar(MainActivity main) {
        // idle applies any pending toolbar and layout updates before the bar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.getBinding().appBar.getVisibility());
        assertEquals(View.VISIBLE, main.getBinding().actionLayout.getVisibility());
        assertEquals("Teleprompter", main.getBinding().toolbar.getTitle().toString());
        // The navigation icon must be the drawable created from R.drawable.logo.
        assertEquals(R.drawable.logo, shadowOf(main.getBinding().toolbar.getNavigationIcon()).getCreatedFromResId());
        assertFalse(main.getBinding().toolbar.getMenu().findItem(R.id.dasboark_delete).isVisible());
        assertFalse(main.getBinding().toolbar.getMenu().findItem(R.id.dasboark_select_all).isVisible());
    }

    @Test
    public void aLongPressSelectsThenSelectAllDeletesTheRowsAndTheirVideos() throws Exception {
        File first = video("one.mp4");
        File second = video("two.mp4");
        PreferenceRecord a = script("One", "first", 1_000L);
        a.videoPath = Uri.fromFile(first).toString();
        a.videoDuration = 1_000L;
        PreferenceRecord b = script("Two", "second", 2_000L);
        b.videoPath = Uri.fromFile(second).toString();
        b.videoDuration = 1_000L;
        store(a, b, script("Three", "third", 3_000L));
        MainActivity main = start();
        DashboardFragment d = dashboardWith(main, 3);

        // delete with nothing selected only asks for a selection
        shadowOf(main).clickMenuItem(R.id.dasboark_delete);
        // With nothing selected, delete only asks for a selection and leaves all three rows in
        // place.
        assertEquals(3, rows().size());

        // deleting one selected card of three leaves the other two on screen
        card(d, titles(d).indexOf("Three")).root.performLongClick();
        // A long press starts selection mode with the pressed card checked, and the activity title
        // shows the count.
        assertEquals("1 selected", main.getTitle().toString());
        // The new-script action layout is hidden while cards are being selected.
        assertEquals(View.GONE, main.getBinding().actionLayout.getVisibility());
        shadowOf(main).clickMenuItem(R.id.dasboark_delete);
        confirmLatestDialog();
        // The deleted card leaves the list at once, before storage confirms the delete.
        assertEquals(Arrays.asList("One", "Two"), titles(d));   // at once, before storage answers
        assertTrue(waitFor(() -> rows().size() == 2));
        // The count line changes only when storage answers, so it is waited on separately.
        assertTrue(waitFor(() -> "2 selected".equals(d.binding.countText.getText().toString())));
        assertEquals(Arrays.asList("One", "Two"), titles(d));
        // After a delete, selection mode ends and the checkboxes are hidden again.
        assertFalse(d.adapter.selectionMode);
        assertEquals(View.GONE, card(d, 0).binding.checkbox.getVisibility());
        assertNormalDashboardBar(main);

        // A new long press starts a fresh selection on the remaining cards.
        card(d, 0).root.performLongClick();
        assertTrue(d.adapter.selectionMode);
        assertEquals("1 selected", main.getTitle().toString());
        assertEquals(View.VISIBLE, card(d, 1).binding.checkbox.getVisibility());
        // Once selection mode is on, a plain tap checks a card instead of opening the editor.
        card(d, 1).root.performClick();                      // a tap in selection mode checks the card
        assertEquals("2 selected", main.getTitle().toString());

        // Select all is a toggle that does not count cards twice: with both already checked, the
        // count stays at two.
        shadowOf(main).clickMenuItem(R.id.dasboark_select_all);   // both already checked: none added twice
        assertEquals("2 selected", main.getTitle().toString());
        // When every card is already selected, tapping select all again clears the selection.
        shadowOf(main).clickMenuItem(R.id.dasboark_select_all);   // the second tap clears it
        assertEquals("0 selected", main.getTitle().toString());
        // The third tap selects both cards again, ready for the delete that follows.
        shadowOf(main).clickMenuItem(R.id.dasboark_select_all);

        shadowOf(main).clickMenuItem(R.id.dasboark_delete);
        confirmLatestDialog();
        assertTrue(waitFor(() -> rows().isEmpty()));
        // Deleting both selected scripts also removes both video files.
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertFalse(d.adapter.selectionMode);
        assertTrue(waitFor(() -> d.adapter.getItemCount() == 0));
        assertEquals(View.VISIBLE, d.binding.emptyView.getVisibility());
        assertEquals("No saved scripts", d.binding.emptyView.getText().toString());
        // The selected count comes from storage, so it reaches 0 only after the deletes have been
        // applied.
        assertTrue(waitFor(() -> "0 selected".equals(d.binding.countText.getText().toString())));   // storage's answer
        assertEquals(View.GONE, d.binding.contentView.getVisibility());
        assertNormalDashboardBar(main);

        // one back now runs the exit flow
        backOpensTheExitPage(main);
    }

    @Test
    public void selectedVideosAreSharedThroughTheFileProvider() throws Exception {
        PreferenceRecord a = script("Demo", "demo text", 1_000L);
        a.videoPath = Uri.fromFile(video("demo.mp4")).toString();
        a.videoDuration = 2_000L;
        store(a, script("Other", "other", 2_000L));
        MainActivity main = start();
        DashboardFragment d = dashboardWith(main, 2);
        // Only Demo is selected; Other has no video and is not shared.
        card(d, titles(d).indexOf("Demo")).root.performLongClick();

        // Sharing goes through the dasboark_share menu item on the selection bar.
        shadowOf(main).clickMenuItem(R.id.dasboark_share);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // One stream is expected, because only one card is selected and it has a video.
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The video is shared as a content URI rather than a file URI, so the receiving app can
        // read it through the provider.
        assertEquals("content", streams.get(0).getScheme());
        assertTrue(streams.get(0).toString().endsWith("demo.mp4"));
        // The shared text starts with the script's title, then a newline, then its text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Demo\ndemo text"));
        // Selection mode ends once the share has started.
        assertFalse(d.adapter.selectionMode);
    }

    @Test
    public void quickActionsOpenTheirScreens() {
        // With the recording permissions granted, the quick actions open their screens directly
        // instead of the permission page.
        grantRecordPermissions();
        MainActivity main = start();
        dashboard(main);

        main.findViewById(R.id.quickTextScript).performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof TextScripFragment));
        // Back returns to the dashboard, which may be a new fragment with a new view, so it is
        // fetched again before each tap.
        main.onBackPressed();
        dashboard(main).getView().findViewById(R.id.quickVoiceScript).performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof VoiceScriptFragment));
        main.onBackPressed();
        dashboard(main).getView().findViewById(R.id.quickAiChat).performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof ChatFragment));
        main.onBackPressed();
        dashboard(main).getView().findViewById(R.id.quickMore).performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof MoreFragment));
        main.onBackPressed();
        dashboard(main).getView().findViewById(R.id.quickPremium).performClick();
        // Premium opens no fragment; it starts the billing page with its page id.
        Intent billing = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingListActivityNew.class.getName(), billing.getComponent().getClassName());
        assertEquals("DASHBOARD_PAGE", billing.getStringExtra("Billing_PageId"));
    }

    @Test
    public void withoutTheRecordPermissionsAScriptScreenAsksForThemFirst() {
        MainActivity main = start();
        // The permissions are not granted in this test, so the text script action starts
        // PermissionActivity instead.
        dashboard(main).getView().findViewById(R.id.quickTextScript).performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(com.tools.prompter.activities.PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The permission page is told which script type asked for the permissions, here "Text".
        assertEquals("Text", ask.getStringExtra("permission_type"));
        assertTrue(main.getCurrentFragment() instanceof DashboardFragment);
    }

    private static Object screenAfterLaunchWith(String clickValue) {
        // The permissions are granted so a launch value can open the script screens without
        // stopping at the permission page.
        grantRecordPermissions();
        Intent launch = new Intent(app(), MainActivity.class).putExtra("click_value", clickValue);
        MainActivity main = start(launch);
        dashboard(main);
        // Moves the main looper's clock 1.1 seconds forward, so work posted with a delay of up to
        // that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The result of the wait is ignored, so a launch value that opens nothing returns the
        // dashboard after the wait runs out.
        waitFor(() -> !(main.getCurrentFragment() instanceof DashboardFragment));
        return main.getCurrentFragment();
    }

    @Test
    public void launchExtrasAndDeepLinksOpenTheirScreens() {
        // go_text and DL_TEXT_SCRIPT open the same screen, and go_record and DL_VOICE_SCRIPT open
        // the voice script screen.
        assertTrue(screenAfterLaunchWith("go_text") instanceof TextScripFragment);
        assertTrue(screenAfterLaunchWith("go_record") instanceof VoiceScriptFragment);
        assertTrue(screenAfterLaunchWith("DL_TEXT_SCRIPT") instanceof TextScripFragment);
        assertTrue(screenAfterLaunchWith("DL_VOICE_SCRIPT") instanceof VoiceScriptFragment);
        assertTrue(screenAfterLaunchWith("DL_MORE_PAGE") instanceof MoreFragment);
        // A value the app does not recognise leaves the dashboard showing.
        assertTrue(screenAfterLaunchWith("unknown") instanceof DashboardFragment);
    }

    @Test
    public void backReturnsToTheDashboardThenClearsSelectionAndSearchBeforeTheExitFlow() throws Exception {
        grantRecordPermissions();
        store(script("Alpha", "a", 1_000L), script("Beta", "b", 2_000L));
        MainActivity main = start();
        DashboardFragment d = dashboardWith(main, 2);

        // Back first returns from another screen to the dashboard, which is fetched again along
        // with the app bar.
        main.findViewById(R.id.quickTextScript).performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof TextScripFragment));
        main.onBackPressed();
        DashboardFragment back = dashboardWith(main, 2);
        assertEquals(View.VISIBLE, main.getBinding().appBar.getVisibility());

        // Back first clears the selection, leaving the first card unchecked.
        card(back, 0).root.performLongClick();
        main.onBackPressed();
        assertFalse(back.adapter.selectionMode);
        // checkedStates is checked directly, because a hidden checkbox could still hold a stale
        // state.
        assertFalse(back.adapter.checkedStates[0]);

        // Back then closes the search, empties the field and brings both rows back.
        back.getView().findViewById(R.id.searchButton).performClick();
        back.binding.searchInput.setText("Alp");
        assertTrue(waitFor(() -> back.adapter.getItemCount() == 1));
        main.onBackPressed();
        assertFalse(back.isSearchOpen);
        assertEquals("", back.binding.searchInput.getText().toString());
        assertEquals(2, back.adapter.getItemCount());

        // The text is set again without reopening the search, and back still clears the field and
        // the filter.
        back.binding.searchInput.setText("Be");
        assertTrue(waitFor(() -> back.adapter.getItemCount() == 1));
        main.onBackPressed();
        assertEquals("", back.binding.searchInput.getText().toString());
        assertEquals(2, back.adapter.getItemCount());

        assertTrue(main.getCurrentFragment() instanceof DashboardFragment);
        // Only once there is no selection and no search text does back run the exit flow.
        backOpensTheExitPage(main);                        // nothing left to clear
    }

    @Test
    public void goListenOpensThePlayerWithTheFirstRecordedScriptElseSaysThereIsNone() throws Exception {
        // This script has no video, so go_listen finds nothing to play.
        store(script("Plain", "no video yet", 1_000L));
        Intent launch = new Intent(app(), MainActivity.class).putExtra("click_value", "go_listen");
        MainActivity first = start(launch);
        dashboard(first);
        // The same delayed start-up navigation as in screenAfterLaunchWith is run before the toast
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(waitFor(() -> "No record found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(first.getCurrentFragment() instanceof DashboardFragment);
        // Finishing the first activity keeps it from receiving the recorded script stored next.
        first.finish();

        PreferenceRecord recorded = script("Take", "recorded text", 2_000L);
        recorded.videoPath = Uri.fromFile(video("take.mp4")).toString();
        recorded.videoDuration = 1_000L;
        // The table now holds Plain and Take, and only Take has a video.
        store(recorded);
        // The same launch intent is reused; this time it must open the player instead of showing
        // the toast.
        MainActivity main = start(launch);
        dashboard(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof PlayerFragment));
        android.os.Bundle args = main.getCurrentFragment().getArguments();
        // The player receives the script in script_data and its video path in preview_video.
        assertEquals("Take", ((PreferenceRecord) args.getSerializable("script_data")).scriptTitle);
        assertEquals(recorded.videoPath, args.getString("preview_video"));
    }

    @Test
    public void theAiScriptDeepLinkOpensAnEmptyAiScriptEditorThatSaves() {
        // DL_AI_SCRIPT opens the AI script editor with no chat answer, so its text field starts
        // empty.
        Object screen = screenAfterLaunchWith("DL_AI_SCRIPT");
        assertTrue(screen instanceof AIScripFragment);
        View editor = ((AIScripFragment) screen).requireView();
        // This is the editor's script text field, the same field the chat fills when an answer is
        // used as a script.
        EditText text = editor.findViewById(2131362911);
        assertEquals("", text.getText().toString());
        text.setText("My own script");
        editor.findViewById(R.id.saveButton).performClick();
        // Saving from the deep-linked editor stores exactly one new row with the typed text.
        assertTrue(waitFor(() -> rows().size() == 1));
        assertEquals("My own script", rows().get(0).scriptText);
    }

    @Test
    public void aCardFoundBySearchIsRenamedInItsOwnRow() throws Exception {
        // The unfiltered list holds two rows and the filtered list holds one, so position 0 is not
        // the same card in both.
        store(script("Bravo talk", "b", 2_000L), script("alpha intro", "a", 3_000L));
        MainActivity main = start();
        DashboardFragment d = dashboardWith(main, 2);
        main.findViewById(R.id.searchButton).performClick();
        d.binding.searchInput.setText("alpha");
        assertTrue(waitFor(() -> d.adapter.getItemCount() == 1));
        // Card 0 of the filtered list is "alpha intro", so the rename must follow that record, not
        // the row at position 0 of the full list.
        card(d, 0).binding.title.performClick();
        choosePopupItem(main, "Rename");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etw_rename)).setText("alpha opening");
        // The dialog's new text is written when the rename is confirmed.
        confirmLatestDialog();
        assertTrue(waitFor(() -> rows().stream().anyMatch(r -> "alpha opening".equals(r.scriptTitle))));
        // The row count stays at two, so the rename updated the existing row rather than adding a
        // new one.
        assertEquals(2, rows().size());
    }
}
