/*
 * Exercises the permission page: each row asks for its own permission group, denials bring a
 * dialog whose text depends on whether the system would show a rationale, and Proceed returns the
 * caller's permission_type once the groups are held. Robolectric shows no system permission
 * prompt, so tests play the answer by calling onRequestPermissionsResult themselves with request
 * codes 901 (Proceed, permissionsD), 902 (permissionsA) and 903 (permissionsB), then idle the main
 * looper so the posted dialog appears. Dialogs are read back with ShadowDialog.getLatestDialog and
 * their buttons clicked by index.
 */
package com.tools.prompter.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.tools.prompter.R;

import engine.app.fcm.GCMPreferences;
import permissions.PermissionUtils;

/** The permission page: rows ask for their groups, a denial offers Grant/Deny, the result goes back. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    @Test
    public void rowsRequestTheirGroupsAndADenialShowsTheGrantDenyDialog() {
        // one request at a time, as the system's permission dialog allows: a fresh page per row
        PermissionActivity second = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        second.getBinding().layout1.performClick();
        // getLastRequestedPermission records the last requestPermissions call made by this
        // activity, with its array and request code.
        assertArrayEquals(PermissionUtils.permissionsB, shadowOf(second).getLastRequestedPermission().requestedPermissions);
        PermissionActivity third = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // storage needs no permission from Android 10 on: its row is ticked and asks nothing
        assertTrue(third.getBinding().view3.isSelected());
        third.getBinding().layout2.performClick();
        // No request was made, so the record stays null.
        assertEquals(null, shadowOf(third).getLastRequestedPermission());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.getBinding().layout.performClick();
        assertArrayEquals(PermissionUtils.permissionsA, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(902, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The system's answer is played back directly; the dialog is posted, hence the idle before
        // reading it.
        activity.onRequestPermissionsResult(902, PermissionUtils.permissionsA, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The negative button, Deny, only dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());

        // denied for good (the system shows no rationale): Grant opens the app's settings
        activity.onRequestPermissionsResult(903, PermissionUtils.permissionsB, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Grant on a permanent denial opens the app-details settings screen rather than asking
        // again.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void proceedWithTheGroupsGrantedReturnsThePermissionType() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the page is created, so both rows are ticked when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class).putExtra("permission_type", "record")).setup().get();
        assertTrue(activity.getBinding().view1.isSelected());
        assertTrue(activity.getBinding().view2.isSelected());
        // With both groups held, Proceed asks nothing and finishes at once, returning
        // permission_type and marking the page as shown.
        activity.getBinding().button.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("record", shadowOf(activity).getResultIntent().getStringExtra("permission_type"));
        assertTrue(new GCMPreferences(activity).isPermissionPage());
    }

    @Test
    public void aCancelledRequestOrAPartlyGrantedGroupTicksNothingAndOffersTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.getBinding().layout.performClick();
        // the system cancels the request: empty results, the camera is not held
        activity.onRequestPermissionsResult(902, PermissionUtils.permissionsA, new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getBinding().view1.isSelected());

        // Proceed asks for camera and microphone; the camera is allowed, the microphone refused
        PermissionActivity proceed = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        proceed.getBinding().button.performClick();
        assertEquals(901, shadowOf(proceed).getLastRequestedPermission().requestCode);
        // The shadow's grant makes the activity's own permission check agree with the GRANTED
        // entry in the results.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        proceed.onRequestPermissionsResult(901, PermissionUtils.permissionsD,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The request code is still 901, so the partial grant led to no new request, only the
        // dialog.
        assertEquals(901, shadowOf(proceed).getLastRequestedPermission().requestCode);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPermanentDenialPointsToSettingsAndAPlainDenialAsksAgain() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.getBinding().layout1.performClick();
        // denied for good: the system shows no rationale any more
        activity.onRequestPermissionsResult(903, PermissionUtils.permissionsB, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The shadow reports no rationale by default, which counts as a permanent denial and picks
        // the goto_setting text.
        assertEquals(activity.getString(R.string.goto_setting),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // denied once: the system would show a rationale, so the dialog asks to allow it
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        activity.onRequestPermissionsResult(903, PermissionUtils.permissionsB, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // With the rationale on for RECORD_AUDIO, the same 903 result picks the auto text instead.
        assertEquals(activity.getString(R.string.auto),
                ((TextView) again.findViewById(android.R.id.message)).getText().toString());
    }
}
