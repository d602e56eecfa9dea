package com.cyvovia.screenoffmemo.activity;

import android.view.View;

/**
 * Closes the view without saving anything.
 */
class CloseClickListener2 implements View.OnClickListener
{
	final BlackNoteView note;
	
	CloseClickListener2(BlackNoteView ref)
	{
		note = ref;
	}

	@Override
	public void onClick(View v)
	{
		note.requestClose();
	}
}
