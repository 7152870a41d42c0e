/*
 * Tests leaving the main screen by back on the dashboard. backOnTheDashboard builds MainActivity,
 * lets its launch settle, discards whatever the launch started and presses back, returning only
 * what back started. The non-buyer test then builds the exit page from that intent and clicks its
 * buttons, found by text, checking the "AdLog" log for the exit event; the buyer test looks for
 * the press-again message instead. setUp and tearDown reset the test purchase and the shared
 * helper's exit-prompt time, so no earlier test decides what back does.
 */
package com.tools.prompter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.banner.AdsHelper;
import app.billing.TestPurchase;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.server.v2.Slave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.tools.prompter.fragments.DashboardFragment;

import java.time.Duration;

/**
 * Leaving the app: back on the dashboard opens the exit page the shipped config's exit type names,
 * or, for a buyer, asks to press back again; the exit page's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest {
    /**
     * Set by backOnTheDashboard and read by the tests afterwards.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestPurchase.reset();
        // Half of Long.MIN_VALUE keeps the time far in the past while leaving room to subtract it
        // from the current time without long overflow.
        AdsHelper.getInstance().lastExitPromptTime = Long.MIN_VALUE / 2; // no earlier "press again"
    }

    @After
    public void tearDown() {
        TestPurchase.reset();
    }

    /** Back on the dashboard of a started main screen; returns what it started. */
    private Intent backOnTheDashboard() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1.5 s of virtual time lets the prompts the launch posts start before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The empty loop consumes every intent the launch started, so the next read sees only what
        // back started.
        while (shadowOf(main).getNextStartedActivity() != null) { }   // what the launch itself started
        // What back does depends on the current fragment, so the dashboard is required first.
        assertTrue(main.getCurrentFragment() instanceof DashboardFragment);
        main.onBackPressed();
        return shadowOf(main).getNextStartedActivity();
    }

    private static View withText(View view, String text) {
        // contentEquals compares the characters of the view's CharSequence with the string, so
        // only an exact text match counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are searched depth first in order, and the first match wins; a null result
            // makes the caller's performClick throw NullPointerException.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean exitLogged() {
        // Only the exact message under tag "AdLog" counts; the test clears the log before the
        // clicks so earlier events cannot match.
        return ShadowLog.getLogsForTag("AdLog").stream().anyMatch(l -> l.msg.equals("event EXIT_PAGE_EXIT"));
    }

    @Test
    public void theExitTypeOpensItsExitPageWhoseButtonsStayOrLeave() {
        Intent page = backOnTheDashboard();
        assertEquals(ExitAdsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Slave.EXIT_TYPE, page.getStringExtra("ExitPageType"));
        assertFalse(main.isFinishing());

        // Cancel closes only the page; Exit leaves the app, which the page logs as its exit event
        ShadowLog.clear();
        // Each button gets its own page built from the same intent, so Cancel's finish does not
        // affect the Exit check.
        ExitAdsActivity stay = Robolectric.buildActivity(ExitAdsActivity.class, page).setup().get();
        withText(stay.getWindow().getDecorView(), "Cancel").performClick();
        assertTrue(stay.isFinishing());
        assertFalse(exitLogged());
        ExitAdsActivity leave = Robolectric.buildActivity(ExitAdsActivity.class, page).setup().get();
        withText(leave.getWindow().getDecorView(), "Exit").performClick();
        assertTrue(leave.isFinishing());
        assertTrue(exitLogged());
    }

    @Test
    public void aBuyerMustPressBackAgainToLeave() throws Exception {
        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        // For a buyer, back starts nothing.
        assertNull(backOnTheDashboard());
        // Running queued main-looper tasks lets the message be shown before isShown is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(withText(main.getWindow().getDecorView(), "Press back again to exit.").isShown());
        assertFalse(main.isFinishing());
        // A second back soon after the first finishes the main screen without opening an exit
        // page.
        main.onBackPressed();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }
}
