/*
 * Shows a confirmation dialog before uninstalling the app: OK runs the manager's confirmListener,
 * while CANCEL dismisses the dialog through UninstallCancelListener.
 */
package com.cyvovia.screenoffmemo.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class UninstallClickListener implements View.OnClickListener
{
	final NoteManagerActivity manager;
	
	UninstallClickListener(NoteManagerActivity ref)
	{
		manager = ref;
	}
	
	@Override
	public void onClick(View v)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(manager.context);
		dialog.setTitle("Screen-off Memo");
		dialog.setMessage("Do you want to remove device administrator and uninstall this app?");
		dialog.setPositiveButton("OK", manager.confirmListener);
		dialog.setNegativeButton("CANCEL", new UninstallCancelListener(this));
		dialog.show();
	}
}
