/*
 * Switches the editor back to drawing. It marks the pen button selected and the eraser unselected,
 * then sets the stroke action with the same toolType that initSpen chose.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

import com.samsung.android.sdk.pen.engine.SpenSurfaceView;

class PenToolClickListener implements View.OnClickListener {
    final BlackNoteActivity activity;

    PenToolClickListener(final BlackNoteActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(View view) {
        activity.setButtonSelected(activity.penButton, true);
        activity.setButtonSelected(activity.eraserButton, false);

        // Skipped when the surface view has been released or was never created.
        if (activity.surfaceView != null) {
            // switch the tool to pen drawing
            activity.surfaceView.setToolTypeAction(activity.toolType, SpenSurfaceView.ACTION_STROKE);
        }
    }
}
