package com.cyvovia.screenoffmemo.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation first. OK runs the activity's confirmListener, and CANCEL just closes the
 * dialog.
 */
class UninstallClickListener implements View.OnClickListener
{
	final NoteManagerActivity mainActivity;
	
	UninstallClickListener(NoteManagerActivity ref)
	{
		mainActivity = ref;
	}
	
	@Override
	public void onClick(View v)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity.context);
		dialog.setTitle("Screen-off Memo");
		dialog.setMessage("Do you want to remove device administrator and uninstall this app?");
		dialog.setPositiveButton("OK", mainActivity.confirmListener);
		dialog.setNegativeButton("CANCEL", new CancelDialogListener2(this));
		dialog.show();
	}
}
