/*
 * Handles the dialog's Save button. It saves before dismissing and finishing, so the save runs
 * while the note document is still open.
 */
package com.cyvovia.screenoffmemo.activity;

import android.content.DialogInterface;

class SaveDialogListener implements DialogInterface.OnClickListener {
    final BlackNoteActivity activity;

    SaveDialogListener(final BlackNoteActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.saveNote();
        dialogInterface.dismiss();
        activity.finish();
    }
}
