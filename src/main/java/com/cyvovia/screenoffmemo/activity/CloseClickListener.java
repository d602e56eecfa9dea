/*
 * Finishes the editor when its delete button is tapped, without calling saveNote, so any unsaved
 * strokes are dropped.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BlackNoteActivity activity;

    CloseClickListener(final BlackNoteActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
