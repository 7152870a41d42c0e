/*
 * Exercises the AI chat screen and the AI script editor end to end, each test starting
 * MainActivity, opening the chat from the dashboard and answering the consent dialog. Answers come
 * over HTTP from a local service that ApiClient is pointed at before each test and that is stopped
 * after it. Main-thread work is driven by hand: pump runs only tasks already due, and pumpUntil
 * alternates pumping with short sleeps so replies from network threads can arrive. tap finds
 * controls by their exact visible label, and shownAnswer forces the message list to lay out so its
 * rows can be read.
 */
package com.tools.prompter.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.PreferenceRecord;
import chat.ChatMessage;
import com.example.chatgpt.standin.ChatServiceStandIn;
import com.tools.prompter.R;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.database.ScriptDatabase;
import engine.app.fcm.GCMPreferences;
import network.ApiClient;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The AI chat and the AI script editor, reached through MainActivity's navigation, against the local AI service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AIChatTest {
    /**
     * Replaced before every test, so each test gets its own service with settings such as failWith
     * back at their defaults.
     */
    private ChatServiceStandIn service;

    @Before
    public void startService() throws Exception {
        // The service must be running before its baseUrl is read and handed to ApiClient; the
        // order of these two lines matters.
        service = ChatServiceStandIn.start();
        // Every request the chat makes in this test goes to this local address instead of whatever
        // base URL ApiClient held before.
        ApiClient.setBaseUrl(service.baseUrl());
    }

    @After
    public void stopService() {
        // Stops the service even when a test fails, so a later test cannot reach a server left
        // over from an earlier one.
        service.stop();
    }

    /** Runs main-looper tasks (and lets network threads answer) until the condition holds, within 10 s. */
    static void pumpUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds are run; each unsuccessful round sleeps 10 ms, so the wait is
        // bounded at roughly 10 s plus the time the tasks take.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            pump();
            // The condition is checked again before sleeping, so a round that succeeds returns
            // without the extra 10 ms delay.
            if (!condition.getAsBoolean()) Thread.sleep(10);
        }
        // Fails with a message rather than returning quietly, so a condition that never holds
        // shows up as a test failure.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Runs the main-looper tasks that are due now (never later ones, which would move the clock). */
    static void pump() {
        ShadowLooper looper = shadowOf(getMainLooper());
        for (int n = 0; n < 200; n++) {
            // A zero duration means the queue is empty, and a time after the current uptime means
            // the next task is delayed; either case ends the loop without advancing the clock.
            long next = looper.getNextScheduledTaskTime().toMillis();
            // The cap of 200 tasks keeps a task that keeps posting immediate tasks from looping
            // forever.
            if (next <= 0 || next > SystemClock.uptimeMillis()) break;
            looper.runOneTask();
        }
    }

    /**
     * Returns the fragment shown by the navigation host, which is the primary navigation fragment
     * of the host's child fragment manager.
     */
    static Fragment current(MainActivity activity) {
        // Throws if the activity has no fragment under main_nav_host_fragment, so callers may only
        // use it after the activity has been set up.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The dashboard's AI chat quick action. */
    private static ChatFragment openChat(MainActivity activity) {
        // The click only queues the navigation; the pump that follows lets the chat fragment
        // become the current destination before it is cast.
        activity.findViewById(R.id.quickAiChat).performClick();
        pump();
        return (ChatFragment) current(activity);
    }

    private static MainActivity start() {
        // Pumping after setup runs the start-up work posted during creation, so the dashboard is
        // in place before a test taps anything.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pump();
        return activity;
    }

    private static void consent(boolean yes) {
        // Takes the newest dialog, so this must be called right after opening the chat and before
        // any other dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the consent dialog is shown", dialog);
        // Taps yes_button to accept or no_button to decline; the pump then lets any navigation the
        // answer causes take effect.
        dialog.findViewById(yes ? R.id.yes_button : R.id.no_button).performClick();
        pump();
    }

    /** Types into the question field, which must be on screen, and taps Send. */
    private static void ask(ChatFragment chat, String question) {
        // Looking the field up afresh through requireView fails fast if the chat's view has
        // already been destroyed.
        EditText field = chat.requireView().findViewById(R.id.et_ask_question);
        assertTrue("the question field is shown", field.isShown());
        field.setText(question);
        // Sends through tap rather than a direct click, so the test fails if there is not exactly
        // one visible Send control.
        tap(chat.requireView(), "Send");
    }

    /** Taps, as a user would, the one view on screen under root whose text or description is the label. */
    private static void tap(View root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches ignoring case and also matches on part of the text, so "Send"
        // would also find a view reading "Send again".
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Keeps only views that are shown and whose content description or whole text equals the
        // label exactly, which removes the partial and case-insensitive matches the search
        // returned.
        found.removeIf(v -> !v.isShown() || !(label.equals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && label.equals(((TextView) v).getText().toString())));
        // Exactly one match is required, so both an ambiguous label and a missing label fail the
        // test instead of tapping a guessed view.
        assertEquals("views labelled " + label, 1, found.size());
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent(); // a label inside a button
        // The click goes to the nearest clickable view, starting from the match itself and walking
        // up through its parents.
        view.performClick();
    }

    private static String shownAnswer(ChatFragment chat) {
        // Returns null when no row holds the answer view, which the test after Clear chat uses to
        // confirm the list is empty.
        RecyclerView list = chat.requireView().findViewById(R.id.recycler_view);
        // RecyclerView creates its child rows only during layout, so the list is measured and laid
        // out at a fixed 1080 x 1920 before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a view of this id return null and are skipped; the first row that has
            // one supplies the text.
            TextView answer = list.getChildAt(i).findViewById(2131362574);
            if (answer != null) return answer.getText().toString();
        }
        return null;
    }

    @Test
    public void askingTwoQuestionsShowsAnAnswerBuiltFromEach() throws Exception {
        // Each test starts a fresh MainActivity, so chat state from an earlier test never carries
        // over.
        MainActivity activity = start();
        ChatFragment chat = openChat(activity);
        consent(true);
        // Accepting consent sets the flag that GCMPreferences reports as the prompt having been
        // shown.
        assertTrue(new GCMPreferences(activity).isGPTPromptShown());

        ask(chat, "public speaking tips");
        // The request has only been sent at this point, because nothing has been pumped yet, so
        // the progress dialog must still be open.
        assertTrue("the progress dialog shows while waiting", chat.getLoadingDialog().isShowing());
        // Two messages means the question plus one answer; the progress dialog must also have
        // closed before the answer is checked.
        pumpUntil(() -> chat.messages.size() == 2 && !chat.getLoadingDialog().isShowing());
        assertTrue(shownAnswer(chat).contains("public speaking tips"));

        // Clear chat removes both messages, so the second question starts from an empty list.
        tap(chat.requireView(), "Clear chat");
        assertNull("the old answer is gone", shownAnswer(chat));
        ask(chat, "a wedding toast");
        // The second message must be the reply rather than the user's own text before its content
        // is checked.
        pumpUntil(() -> chat.messages.size() == 2 && !chat.messages.get(1).isUser);
        assertTrue(chat.messages.get(1).text.contains("a wedding toast"));
        // The second answer does not mention the first question, so clearing the chat kept the
        // earlier question out of the next request.
        assertFalse(chat.messages.get(1).text.contains("public speaking"));
        assertTrue(shownAnswer(chat).contains("a wedding toast"));
    }

    @Test
    public void aServerErrorClosesTheProgressDialogAndSaysSo() throws Exception {
        MainActivity activity = start();
        ChatFragment chat = openChat(activity);
        consent(true);
        // Makes the service answer the next request with HTTP status 500.
        service.failWith = 500;
        ask(chat, "anything");
        // Only the dialog is waited for, because a failed request adds no reply message for the
        // test to wait on.
        pumpUntil(() -> !chat.getLoadingDialog().isShowing());
        assertEquals(activity.getString(R.string.chat_answer_failed), ShadowToast.getTextOfLatestToast());
        // Only the user's question remains in the list; the failure added no answer.
        assertEquals(1, chat.messages.size());
    }

    @Test
    public void anEmptyQuestionIsRefusedAndDecliningConsentGoesBack() {
        MainActivity activity = start();
        ChatFragment chat = openChat(activity);
        consent(true);
        // The pump below runs the validation response, because the toast only appears after the
        // main looper handles the Send click.
        ask(chat, "");
        pump();
        assertEquals(activity.getString(2132017734), ShadowToast.getTextOfLatestToast());
        // A refused empty question adds nothing to the message list.
        assertTrue(chat.messages.isEmpty());

        // Leaves the chat through the fragment's own back handling, the same path the toolbar
        // uses.
        chat.navigateBack(); // the toolbar's back
        pump();
        // Resetting the flag makes the consent dialog appear again when the chat is opened the
        // next time.
        new GCMPreferences(activity).setGPTPrompt(false);
        openChat(activity);
        // Declining consent sends the user back to the dashboard and leaves the flag false.
        consent(false);
        assertEquals(R.id.dashboardFragment, activity.getNavController().getCurrentDestination().getId());
        assertFalse(new GCMPreferences(activity).isGPTPromptShown());
    }

    @Test
    public void anAnswerBecomesASavedScript() throws Exception {
        MainActivity activity = start();
        ChatFragment chat = openChat(activity);
        consent(true);
        ask(chat, "my first vlog");
        pumpUntil(() -> chat.messages.size() == 2 && !chat.messages.get(1).isUser);

        // The rows must be laid out before tap can find the Use as script control among the list's
        // children.
        shownAnswer(chat); // lays the rows out
        tap(chat.requireView(), "Use as script");
        pump();
        AIScripFragment editor = (AIScripFragment) current(activity);
        // The editor must open with the full text of the answer as its script.
        EditText text = editor.requireView().findViewById(2131362911);
        assertEquals(chat.messages.get(1).text, text.getText().toString());
        text.append(" Bye!");
        editor.requireView().findViewById(R.id.saveButton).performClick();

        // The script list is read straight from the editor's repository, so the test checks what
        // was stored rather than what the screen shows.
        LiveData<List<PreferenceRecord>> all =
                ((ScriptDatabase) editor.getRepository().getScriptRepository().getTarget()).getHolder().getAllScripts();
        Object[] seen = new Object[1];
        // observeForever is needed because the test has no lifecycle owner; the one-element array
        // lets the lambda hand its value out.
        all.observeForever(v -> seen[0] = v);
        // The query result is delivered later on the main looper, so the test keeps pumping until
        // a non-empty list has arrived.
        pumpUntil(() -> seen[0] != null && !((List<?>) seen[0]).isEmpty());
        // Takes the first row of the list, which is expected to be the script just saved.
        PreferenceRecord saved = ((List<PreferenceRecord>) seen[0]).get(0);
        assertTrue(saved.scriptText.contains("my first vlog") && saved.scriptText.endsWith("Bye!"));
        assertNotNull(saved.scriptTitle);
    }

    @Test
    public void saveAndRecordStoresTheScriptUnderItsOwnTextAndOpensTheRecorder() throws Exception {
        MainActivity activity = start();
        ChatFragment chat = openChat(activity);
        consent(true);
        ask(chat, "a product launch");
        pumpUntil(() -> chat.messages.size() == 2 && !chat.messages.get(1).isUser);
        // This path leaves the editor's tvLabel empty, which the next assertion checks.
        chat.requireView().findViewById(R.id.button).performClick();
        pump();
        AIScripFragment editor = (AIScripFragment) current(activity);
        assertEquals("", ((TextView) editor.requireView().findViewById(R.id.tvLabel)).getText().toString());

        // Tapping clearAllButton starts the billing page with the page id AI_SCRIPT.
        editor.requireView().findViewById(R.id.clearAllButton).performClick(); // the billing button
        android.content.Intent billing = shadowOf(activity).getNextStartedActivity();
        assertEquals(engine.app.inapp.BillingListActivityNew.class.getName(), billing.getComponent().getClassName());
        assertEquals("AI_SCRIPT", billing.getStringExtra("Billing_PageId"));

        // With camera and microphone permissions granted, save and record can go straight to the
        // recorder.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        editor.requireView().findViewById(R.id.sendButton).performClick(); // save and record
        // The save runs asynchronously, so the test waits until the navigation host shows
        // RecordFragment.
        pumpUntil(() -> current(activity) instanceof RecordFragment);
        assertNotNull(editor.script);
        // The title is the answer's first 15 characters; for example, an answer starting "Script
        // for a product launch" is titled "Script for a pr". substring also requires the answer to
        // be at least 15 characters long.
        assertEquals(chat.messages.get(1).text.substring(0, 15), editor.script.scriptTitle);
        assertEquals(chat.messages.get(1).text, editor.script.scriptText);
    }

    @Test
    public void anAnswerCanBeSharedCopiedAndReportedAndTheQuestionEditedAndReverted() throws Exception {
        MainActivity activity = start();
        ChatFragment chat = openChat(activity);
        consent(true);
        ask(chat, "stage fright");
        pumpUntil(() -> chat.messages.size() == 2 && !chat.messages.get(1).isUser);
        String answer = chat.messages.get(1).text;
        shownAnswer(chat); // lays the rows out
        RecyclerView list = chat.requireView().findViewById(R.id.recycler_view);
        // Once the list is laid out, child 0 is the question row and child 1 is the reply row, in
        // the order the messages were added.
        View question = list.getChildAt(0), reply = list.getChildAt(1);

        tap(reply, "Share");
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        android.content.Intent shared = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // startsWith is used because the shared text begins with the answer and may carry more
        // text after it.
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT).startsWith(answer));

        tap(reply, "Copy");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // This field in the question row is edited in place; it is disabled until Edit is tapped.
        EditText field = question.findViewById(2131362830);
        tap(question, "Edit");
        assertTrue(field.isEnabled());
        field.setText("stage fright cures");
        // Save disables the field and writes the new text to both chat.prompt and the first
        // message.
        tap(question, "Save");
        assertFalse(field.isEnabled());
        // Both copies of the question are checked because they are held in two separate places.
        assertEquals("stage fright cures", chat.prompt);
        assertEquals("stage fright cures", chat.messages.get(0).text);
        tap(question, "Edit");
        // Revert restores the question as it was first asked, not the last saved edit, in both the
        // field and chat.prompt.
        tap(question, "Revert");
        assertEquals("stage fright", field.getText().toString());
        assertEquals("stage fright", chat.prompt);

        tap(reply, "Report"); // like
        Dialog report = ShadowDialog.getLatestDialog();
        // A like needs no reason: the dialog closes at once and the reported toast appears.
        report.findViewById(R.id.ivLike).performClick();
        assertFalse(report.isShowing());
        assertEquals(activity.getString(R.string.text_prompt_reported), ShadowToast.getTextOfLatestToast());

        tap(reply, "Report"); // dislike with a reason
        Dialog dislike = ShadowDialog.getLatestDialog();
        // A dislike opens the second panel of reasons, and Submit stays disabled until one of them
        // is checked.
        dislike.findViewById(R.id.ivDislike).performClick();
        assertEquals(View.VISIBLE, dislike.findViewById(R.id.clReportSecond).getVisibility());
        assertFalse(dislike.findViewById(R.id.tvSubmit).isEnabled());
        ((android.widget.RadioButton) dislike.findViewById(R.id.rbReason1)).setChecked(true);
        // Checking a reason is enough to enable Submit, and the click that follows closes the
        // dialog.
        assertTrue(dislike.findViewById(R.id.tvSubmit).isEnabled());
        dislike.findViewById(R.id.tvSubmit).performClick();
        assertFalse(dislike.isShowing());
    }
}
