/*
 * Shared static helpers for the script tests: they start MainActivity under Robolectric, write and
 * read script rows through the app's DAO, and find the dashboard, its cards and card popups.
 * Writes run on a worker thread that is joined, so later reads see them. Reads and dashboard
 * lookups rely on waitFor, which runs the main looper's due tasks between short sleeps so LiveData
 * and adapter updates can arrive. card gives the list a fixed layout so its view holders exist,
 * and choosePopupItem finds the menu list inside the newest window.
 */
package com.tools.prompter.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CardViewHolder;
import app.data.model.PreferenceRecord;
import com.tools.prompter.activities.MainActivity;
import com.tools.prompter.database.AppDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives MainActivity and the app's own script database (the Room "script_db") for the script tests. */
final class ScriptTestSupport {
    private ScriptTestSupport() {}

    /**
     * The Robolectric application; every helper uses it as the context for the database singleton.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantRecordPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Builds an unsaved row with only title, text and createdAt set; every other field keeps
     * PreferenceRecord's default.
     */
    static PreferenceRecord script(String title, String text, long createdAt) {
        PreferenceRecord r = new PreferenceRecord();
        r.scriptTitle = title;
        r.scriptText = text;
        r.createdAt = createdAt;
        return r;
    }

    /** Stores rows through the app's DAO (off the main thread, as Room requires). */
    static void store(PreferenceRecord... rows) throws InterruptedException {
        // join blocks until every insert has run, so a later rows() sees them; an exception in the
        // worker is not passed back, and store still returns normally.
        Thread t = new Thread(() -> {
            for (PreferenceRecord r : rows) AppDatabase.getInstance(app()).database.getHolder().insert(r);
        });
        t.start();
        t.join();
    }

    /** Every stored row, read through the DAO's LiveData. */
    static List<PreferenceRecord> rows() {
        // LiveData delivers on the main thread, so the value only arrives once waitFor idles the
        // looper; if nothing arrives in time the result is null.
        LiveData<List<PreferenceRecord>> data = AppDatabase.getInstance(app()).database.getHolder().getAllScripts();
        AtomicReference<List<PreferenceRecord>> seen = new AtomicReference<>();
        data.observeForever(seen::set);
        waitFor(() -> seen.get() != null);
        return seen.get();
    }

    /** Runs the main looper's due tasks until the condition holds (Room and the writes use real threads). */
    static boolean waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idle plus a 10 ms sleep, about 5 s in all; idle runs only tasks
        // that are due now, so delayed posts stay pending.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final check that returns false instead of throwing, so each caller decides whether a
        // timeout fails the test.
        return condition.getAsBoolean();
    }

    static MainActivity start() {
        return start(new Intent(app(), MainActivity.class));
    }

    static MainActivity start(Intent intent) {
        // setup drives create, start, resume and visible; the idle then runs anything those
        // callbacks posted to the main thread.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static DashboardFragment dashboard(MainActivity main) {
        // If the dashboard never becomes current within the wait, the cast below throws
        // ClassCastException.
        waitFor(() -> main.getCurrentFragment() instanceof DashboardFragment);
        return (DashboardFragment) main.getCurrentFragment();
    }

    /** The dashboard once its list shows the given number of cards. */
    static DashboardFragment dashboardWith(MainActivity main, int cards) {
        DashboardFragment d = dashboard(main);
        // The adapter may not exist yet, hence the null check; a count of 0 matches an empty list.
        waitFor(() -> d.adapter != null && d.adapter.getItemCount() == cards);
        return d;
    }

    static CardViewHolder card(DashboardFragment d, int position) {
        RecyclerView list = d.binding.recyclerView;
        // An unlaid-out RecyclerView has bound no holders, so the lookup below would return null;
        // measuring exactly 1080 by 1920 px and laying out creates the visible ones. Positions
        // outside that area still give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (CardViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static android.widget.ListView list(View view) {
        // Depth-first search that returns the first ListView in child order, or null if the tree
        // holds none.
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = list(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps an item of the card popup that a card's title opened (the newest window). */
    static void choosePopupItem(MainActivity main, String title) {
        // The popup is added to the window manager as its own view, so the last view in the list
        // is the newest window.
        org.robolectric.shadows.ShadowWindowManagerImpl windows =
                org.robolectric.shadow.api.Shadow.extract(main.getWindowManager());
        List<View> views = windows.getViews();
        android.widget.ListView items = list(views.get(views.size() - 1));
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Matches the exact title text; the click passes a null view and uses the position as
            // the id, then runs the posted handler.
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    static List<String> titles(DashboardFragment d) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        // Titles in adapter order, so tests can assert on sorting.
        for (int i = 0; i < d.adapter.getItemCount(); i++) names.add(d.adapter.getItem(i).scriptTitle);
        return names;
    }
}
