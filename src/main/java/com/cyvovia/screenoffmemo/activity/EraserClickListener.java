/*
 * Switches the editor to erasing. It marks the eraser button selected and the pen button
 * unselected, then keeps the current toolType but changes the action, so pen and eraser share one
 * input type.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

import com.samsung.android.sdk.pen.engine.SpenSurfaceView;

class EraserClickListener implements View.OnClickListener {
    final BlackNoteActivity activity;

    EraserClickListener(final BlackNoteActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(View view) {
        activity.setButtonSelected(activity.penButton, false);
        activity.setButtonSelected(activity.eraserButton, true);
        // surfaceView is null after release, or was never created when onCreate skipped initSpen.
        if (activity.surfaceView != null) {
            // switch the tool to erasing
            activity.surfaceView.setToolTypeAction(activity.toolType, SpenSurfaceView.ACTION_ERASER);
        }
    }
}
