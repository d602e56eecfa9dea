package com.cyvovia.screenoffmemo.activity;

import android.content.DialogInterface;

/**
 * Cancelling only closes the dialog, and nothing is removed.
 */
class CancelDialogListener2 implements DialogInterface.OnClickListener
{
	final UninstallClickListener parent;
	
	CancelDialogListener2(UninstallClickListener ref)
	{
		parent = ref;
	}
	
	@Override
	public void onClick(DialogInterface dia, int which)
	{
		dia.cancel();
	}
}
