package com.cyvovia.screenoffmemo.activity;

import android.widget.CompoundButton;

/**
 * Passes the switch state straight to setServiceEnabled.
 */
class SelectModeListener implements CompoundButton.OnCheckedChangeListener
{
	final NoteManagerActivity mainActivity;
	
	SelectModeListener(NoteManagerActivity ref)
	{
		mainActivity = ref;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton b, boolean checked)
	{
		mainActivity.setServiceEnabled(checked);
	}
}
