package com.tools.prompter.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        assertArrayEquals(PermissionUtils.permissionsB, shadowOf(second).getLastRequestedPermission().requestedPermissions);
        PermissionActivity third = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // storage needs no permission from Android 10 on: its row is ticked and asks nothing
        assertTrue(third.getBinding().view3.isSelected());
        third.getBinding().layout2.performClick();
        assertEquals(null, shadowOf(third).getLastRequestedPermission());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.getBinding().layout.performClick();
        assertArrayEquals(PermissionUtils.permissionsA, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(902, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.onRequestPermissionsResult(902, PermissionUtils.permissionsA, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());

        // denied for good (the system shows no rationale): Grant opens the app's settings
        activity.onRequestPermissionsResult(903, PermissionUtils.permissionsB, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void proceedWithTheGroupsGrantedReturnsThePermissionType() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class).putExtra("permission_type", "record")).setup().get();
        assertTrue(activity.getBinding().view1.isSelected());
        assertTrue(activity.getBinding().view2.isSelected());
        activity.getBinding().button.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("record", shadowOf(activity).getResultIntent().getStringExtra("permission_type"));
        assertTrue(new GCMPreferences(activity).isPermissionPage());
    }
}
