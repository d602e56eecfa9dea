/*
 * Delete button handler for the note manager: removes every selected note's files and list entries
 * through the grid adapter.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

class DeleteClickListener implements View.OnClickListener
{
	final NoteManagerActivity manager;
	
	DeleteClickListener(NoteManagerActivity ref)
	{
		manager = ref;
	}
	
	@Override
	public void onClick(View v)
	{
		manager.adapter.deleteSelected();
	}
}
