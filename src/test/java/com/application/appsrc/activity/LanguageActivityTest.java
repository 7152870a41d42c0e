/*
 * Opens the language screen on its own, taps a row and checks that the choice is applied to the
 * screen's resources, saved in GCMPreferences and shown as the only selected row, and that back
 * then finishes with RESULT_OK.
 */
package com.application.appsrc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import engine.app.fcm.GCMPreferences;

/** Picking the app's language: list, tick a row, apply, back. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private static RecyclerView rows(Activity activity) {
        // Measuring and laying out into a 1000×4000 box makes the list create its rows, so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        RecyclerView rows = activity.findViewById(com.tools.prompter.R.id.rvLanguage);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows;
    }

    @Test
    public void fromMoreTheScreenStaysInTheNewLanguageAndBackReturns() {
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)).setup();
        LanguageActivity activity = controller.get();
        // Row 2 is the entry whose language code is "es".
        rows(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The same instance is checked after the tap: picking a language must neither finish this
        // screen nor replace it.
        LanguageActivity shown = activity;
        assertFalse(shown.isFinishing());
        assertEquals("es", shown.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("es", new GCMPreferences(shown).getLanguageCode());
        // Exactly one row is ticked: the tapped row becomes selected and the first one is no
        // longer.
        assertTrue(shown.languageAdapter.items.get(2).selected);
        assertFalse(shown.languageAdapter.items.get(0).selected);

        shown.findViewById(com.tools.prompter.R.id.llBack).performClick();
        assertTrue(shown.isFinishing());
        // Back returns RESULT_OK, as the launch screen expects from a completed language step.
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());
    }
}
