/*
 * Eraser button handler: marks the eraser selected and the pen unselected, then switches the
 * surface to erasing with the current tool type, skipped once release has cleared the surface.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

import com.samsung.android.sdk.pen.engine.SpenSurfaceView;

class NoteViewEraserListener implements View.OnClickListener
{
	final BlackNoteView note;
	
	NoteViewEraserListener(BlackNoteView ref)
	{
		note = ref;
	}
	
	@Override
	public void onClick(View v)
	{
		note.setToolSelected(note.penButton, false);
		note.setToolSelected(note.eraserButton, true);
		if (note.surfaceView != null)
			note.surfaceView.setToolTypeAction(note.toolType, SpenSurfaceView.ACTION_ERASER);
	}
}
