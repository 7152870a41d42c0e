/*
 * Drives TutorialActivity as a user would. It builds and starts the activity, then taps its single
 * button three times. After each tap it checks the pager position and the button label. After the
 * last tap it checks that the activity finishes with RESULT_OK and that GCMPreferences reports the
 * tutorial as seen.
 */
package com.tools.prompter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import engine.app.fcm.GCMPreferences;

/** The tutorial: three pages, next, done. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    @Test
    public void nextWalksThroughThreePagesAndDoneEndsTheTutorial() {
        // setup() takes the activity through create, start and resume, so the binding and the
        // pager adapter exist before the first assertion.
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals(3, activity.getBinding().pager.getAdapter().getCount());
        assertEquals(0, activity.getBinding().pager.getCurrentItem());
        // The first tap moves the pager from page 0 to page 1, and the label stays next while a
        // later page remains.
        activity.getBinding().button.performClick();
        assertEquals(1, activity.getBinding().pager.getCurrentItem());
        assertEquals(activity.getString(com.tools.prompter.R.string.next), activity.getBinding().button.getText().toString());
        activity.getBinding().button.performClick();
        assertEquals(2, activity.getBinding().pager.getCurrentItem());
        assertEquals(activity.getString(com.tools.prompter.R.string.done), activity.getBinding().button.getText().toString());
        // On page 2, the last of three, the label has become done and the activity is still
        // running, so only the next tap may end it.
        assertFalse(activity.isFinishing());
        activity.getBinding().button.performClick();
        assertTrue(activity.isFinishing());
        // The result code is read through the shadow because no calling activity exists here to
        // receive it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A new GCMPreferences instance is used, so the flag set by the done tap is read back from
        // outside the activity.
        assertTrue(new GCMPreferences(activity).isTutorialPage());
    }
}
