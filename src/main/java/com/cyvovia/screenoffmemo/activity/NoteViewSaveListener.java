/*
 * Save button handler: saves the note when it has edits, then asks the host to close the view.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

class NoteViewSaveListener implements View.OnClickListener
{
	final BlackNoteView note;
	
	NoteViewSaveListener(BlackNoteView ref)
	{
		note = ref;
	}
	
	@Override
	public void onClick(View v)
	{
		note.saveNote();
		note.requestClose();
	}
}
