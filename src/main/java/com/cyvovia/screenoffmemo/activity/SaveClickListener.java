package com.cyvovia.screenoffmemo.activity;

import android.view.View;

/**
 * Saves, then closes; saveNote does nothing if there were no edits.
 */
class SaveClickListener implements View.OnClickListener {
    final BlackNoteActivity activity;

    SaveClickListener(final BlackNoteActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(View view) {
        activity.saveNote();
        activity.finish();
    }
}
