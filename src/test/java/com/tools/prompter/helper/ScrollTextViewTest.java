/*
 * Robolectric tests for ScrollTextView's automatic scrolling. Each test puts the view in a bare
 * activity at a fixed 400 by 300 pixel size and gives it text. It then drives the main looper one
 * posted frame at a time while the simulated clock moves on. The tests check that an unpaused view
 * climbs through its text and pauses at the end, and that a paused one stays put while new text
 * sends it back to the top.
 */
package com.tools.prompter.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScrollTextViewTest {

    /**
     * Sets the text first, then forces an exact 400 by 300 measure and layout, so the view has
     * real bounds before any scrolling is started.
     */
    private ScrollTextView laidOut(String text) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollTextView view = new ScrollTextView(activity, null);
        activity.setContentView(view);
        view.setTextAndScroll(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        return view;
    }

    /** Runs the view's self-posted frames one at a time, 16 ms apart, as the display would. */
    private static void frames(int count) {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Stops early once the looper is idle, which happens when the view has stopped posting
        // frames, so the 10000 passed below is a ceiling rather than a fixed wait.
        for (int i = 0; i < count && !looper.isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            looper.runOneTask();
        }
    }

    @Test
    public void unpausedTextScrollsUpAndPausesAtTheEnd() {
        ScrollTextView view = laidOut("line\n".repeat(40));
        view.speed = 1.0f;
        view.paused = false;
        view.startScroll(0);
        frames(20);
        int midway = view.getScrollY();
        assertTrue("scrolled by " + midway, midway > 0);
        frames(10000);
        assertTrue(view.paused);
        assertEquals(0, view.scrollOffset);
        assertTrue(view.getScrollY() > midway);
    }

    @Test
    public void pausedViewDoesNotScrollAndNewTextReturnsToTop() {
        ScrollTextView view = laidOut("line\n".repeat(40));
        view.scrollTo(0, 120);
        view.setTextAndScroll("other");
        assertEquals(0, view.getScrollY());
        // paused keeps the value the new view started with, and the test expects that to hold
        // scrollY at 0 through 300 frames even after startScroll.
        view.startScroll(0);
        frames(300);
        assertEquals(0, view.getScrollY());
    }
}
