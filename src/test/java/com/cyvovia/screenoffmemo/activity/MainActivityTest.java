/*
 * Robolectric tests for the launcher activity's device admin step. On setup it asks for admin
 * rights with ACTION_ADD_DEVICE_ADMIN and request code 1003, and the tests feed back a result. On
 * OK the activity shows "Registered", sets the registered preference, opens NoteManagerActivity
 * and finishes. On refusal it shows "Failed to register", starts the add-admin action again as a
 * plain start, and finishes. When MyAdminReceiver is already an active admin, it opens the manager
 * and finishes without asking.
 */
package com.cyvovia.screenoffmemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;


import com.cyvovia.screenoffmemo.receiver.MyAdminReceiver;
import com.cyvovia.screenoffmemo.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void okFromTheAdminScreenRegistersAndOpensTheManager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // This pops the request for a result that the activity made during setup.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        assertEquals(1003, request.requestCode);

        // The request's own intent is returned with RESULT_OK, as if the admin screen had closed.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);

        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        assertTrue(AppPrefs.isRegistered());
        assertEquals(NoteManagerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalGivesFailedToRegister() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertEquals("Failed to register", ShadowToast.getTextOfLatestToast());
        // After a refusal, the next start is a plain start that carries the same add-admin action.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadow.getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alreadyAnAdminGoesStraightToTheManager() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is marked active before the activity is built, so the check made at
        // creation sees it.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app, MyAdminReceiver.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(NoteManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
