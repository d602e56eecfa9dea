/*
 * Negative-button handler for the uninstall confirmation dialog; it only cancels the dialog,
 * leaving admin status and the app as they were.
 */
package com.cyvovia.screenoffmemo.activity;

import android.content.DialogInterface;

class UninstallCancelListener implements DialogInterface.OnClickListener
{
	final UninstallClickListener parent;
	
	UninstallCancelListener(UninstallClickListener ref)
	{
		parent = ref;
	}
	
	@Override
	public void onClick(DialogInterface dia, int which)
	{
		dia.cancel();
	}
}
