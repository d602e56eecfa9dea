/*
 * Pen button handler: marks the pen selected, unselects the eraser, and returns the surface to
 * stroke drawing while the surface still exists.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

import com.samsung.android.sdk.pen.engine.SpenSurfaceView;

class PenClickListener implements View.OnClickListener
{
	final BlackNoteView note;
	
	PenClickListener(BlackNoteView ref)
	{
		note = ref;
	}
	
	@Override
	public void onClick(View v)
	{
		note.setToolSelected(note.penButton, true);
		note.setToolSelected(note.eraserButton, false);
		if (note.surfaceView != null)
			note.surfaceView.setToolTypeAction(note.toolType, SpenSurfaceView.ACTION_STROKE);
	}
}
