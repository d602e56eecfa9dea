/*
 * Lets a button on the note view close that view, through the one reference given at construction.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

/**
 * Closes the view without saving anything.
 */
class NoteViewCloseListener implements View.OnClickListener
{
	final BlackNoteView note;
	
	NoteViewCloseListener(BlackNoteView ref)
	{
		note = ref;
	}

	@Override
	public void onClick(View v)
	{
		note.requestClose();
	}
}
