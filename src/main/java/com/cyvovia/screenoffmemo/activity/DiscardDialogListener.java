/*
 * Handles the dialog's Discard button: it dismisses the dialog and finishes the editor without
 * calling saveNote, so the note file and snapshot keep their last saved state.
 */
package com.cyvovia.screenoffmemo.activity;

import android.content.DialogInterface;

class DiscardDialogListener implements DialogInterface.OnClickListener {
    final BlackNoteActivity activity;

    DiscardDialogListener(final BlackNoteActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
