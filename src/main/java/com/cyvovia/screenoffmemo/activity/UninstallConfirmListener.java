/*
 * OK handler for the uninstall dialog: removes this app's device administrator status, then
 * launches the system uninstall screen for its package.
 */
package com.cyvovia.screenoffmemo.activity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyvovia.screenoffmemo.receiver.MyAdminReceiver;

class UninstallConfirmListener implements DialogInterface.OnClickListener
{
	final NoteManagerActivity manager;
	
	UninstallConfirmListener(NoteManagerActivity ref)
	{
		manager = ref;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//delete admin status
		DevicePolicyManager dpmgr = (DevicePolicyManager) manager.context.getSystemService(
			Context.DEVICE_POLICY_SERVICE);

		// An active device administrator app cannot be uninstalled, so admin rights are removed
		// before the delete request is sent.
		dpmgr.removeActiveAdmin(new ComponentName(manager.context, MyAdminReceiver.class));
		
		// uninstall the app.
		Uri packageURI = Uri.parse("package:com.cyvovia.screenoffmemo");
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		manager.startActivity(uninstallIntent);
	}
	
}
