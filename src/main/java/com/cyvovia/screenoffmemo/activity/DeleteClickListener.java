package com.cyvovia.screenoffmemo.activity;

import android.view.View;

/**
 * Removes the selected notes and leaves selection mode.
 */
class DeleteClickListener implements View.OnClickListener
{
	final NoteManagerActivity mainActivity;
	
	DeleteClickListener(NoteManagerActivity ref)
	{
		mainActivity = ref;
	}
	
	@Override
	public void onClick(View v)
	{
		mainActivity.adapter.deleteSelected();
	}
}
