/*
 * Saves the memo through saveNote and closes the editor; when nothing was modified, saveNote
 * writes nothing and the activity simply finishes.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final BlackNoteActivity activity;

    SaveClickListener(final BlackNoteActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(View view) {
        activity.saveNote();
        activity.finish();
    }
}
