/*
 * Entry point that makes sure the app is a device administrator before it opens the memo manager.
 * If the admin receiver is already active, it forwards straight to NoteManagerActivity. Otherwise
 * it asks the system to add the receiver and waits for the result under request code 1003. On
 * success it records the registration, which makes NoteManagerActivity show DescribeActivity, and
 * opens the manager; on refusal it only shows a toast. The activity finishes on each of these
 * paths.
 */
package com.cyvovia.screenoffmemo.activity;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyvovia.screenoffmemo.receiver.MyAdminReceiver;
import com.cyvovia.screenoffmemo.utils.AppPrefs;

public class MainActivity extends Activity {
    private DevicePolicyManager devicePolicyManager;
    private ComponentName adminComponent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only this request code is handled; results with any other code leave the activity open.
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                AppPrefs.setRegistered(true);
                Toast.makeText(getApplicationContext(), "Registered", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, NoteManagerActivity.class));
            } else {
                Toast.makeText(getApplicationContext(), "Failed to register", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.adminComponent = new ComponentName(this, MyAdminReceiver.class);
        if (this.devicePolicyManager.isAdminActive(this.adminComponent)) {
            startActivity(new Intent(this, NoteManagerActivity.class));
            finish();
            return;
        }
        // The system screen shows the explanation text and returns RESULT_OK only when the user
        // activates the admin.
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, this.adminComponent);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "For turn off screen feature");
        startActivityForResult(intent, 1003);
    }
}
