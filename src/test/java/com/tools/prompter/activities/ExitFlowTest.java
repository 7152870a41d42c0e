package com.tools.prompter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.banner.AdsHelper;
import app.billing.TestPurchase;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.exitapp.ExitAdsType2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Leaving the app: the main screen's Exit_Mapper_For_App receiver opens the exit page its exit type
 * names, or asks to press back again; the exit page's buttons. (The main screen itself is not
 * created here: only its receiver runs.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExitFlowTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestPurchase.reset();
        AdsHelper.getInstance().lastExitPromptTime = Long.MIN_VALUE / 2; // no earlier "press again"
        main = Robolectric.buildActivity(MainActivity.class).get();
    }

    @After
    public void tearDown() {
        TestPurchase.reset();
    }

    private Intent exit(String exitType) {
        main.getExitReceiver().onReceive(main, new Intent("Exit_Mapper_For_App")
                .putExtra("exit_type", exitType).putExtra("ExitPageType", "page_" + exitType));
        return shadowOf(main).getNextStartedActivity();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theExitTypeOpensItsExitPageWhoseButtonsStayOrLeave() {
        Intent page = exit("exit_type_4");
        assertEquals(ExitAdsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("page_exit_type_4", page.getStringExtra("ExitPageType"));

        ExitAdsActivity stay = Robolectric.buildActivity(ExitAdsActivity.class, page).setup().get();
        withText(stay.getWindow().getDecorView(), "Cancel").performClick();
        assertTrue(stay.isFinishing());
        ExitAdsActivity leave = Robolectric.buildActivity(ExitAdsActivity.class, page).setup().get();
        withText(leave.getWindow().getDecorView(), "Exit").performClick();
        assertTrue(leave.isFinishing());
    }

    @Test
    public void typesTwoAndThreeHaveTheSecondPageFourToSixTheFirst() {
        assertEquals(ExitAdsType2Activity.class.getName(), exit("exit_type_2").getComponent().getClassName());
        assertEquals(ExitAdsType2Activity.class.getName(), exit("exit_type_3").getComponent().getClassName());
        assertEquals(ExitAdsActivity.class.getName(), exit("exit_type_5").getComponent().getClassName());
        assertEquals(ExitAdsActivity.class.getName(), exit("exit_type_6").getComponent().getClassName());
    }

    @Test
    public void typeOneUnknownTypesAndBuyersMustPressAgainToLeave() throws Exception {
        assertNull(exit("exit_type_1"));
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertNull(exit("exit_type_1"));
        assertTrue(main.isFinishing());

        AdsHelper.getInstance().lastExitPromptTime = Long.MIN_VALUE / 2;
        main = Robolectric.buildActivity(MainActivity.class).get();
        assertNull(exit("exit_type_9"));
        assertFalse(main.isFinishing());

        TestPurchase.completeYearly(RuntimeEnvironment.getApplication());
        AdsHelper.getInstance().lastExitPromptTime = Long.MIN_VALUE / 2;
        main = Robolectric.buildActivity(MainActivity.class).get();
        assertNull(exit("exit_type_4"));
        assertFalse(main.isFinishing());
    }
}
