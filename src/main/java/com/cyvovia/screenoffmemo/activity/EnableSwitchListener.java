/*
 * Relays the note manager's on/off switch to the activity that owns it, which is held as one fixed
 * reference given at construction.
 */
package com.cyvovia.screenoffmemo.activity;

import android.widget.CompoundButton;

/**
 * Passes the switch state straight to setServiceEnabled.
 */
class EnableSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final NoteManagerActivity manager;
	
	EnableSwitchListener(NoteManagerActivity ref)
	{
		manager = ref;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton b, boolean checked)
	{
		manager.setServiceEnabled(checked);
	}
}
