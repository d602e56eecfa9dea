/*
 * Handles the dialog's Cancel button: it only dismisses the dialog, so the editor stays open and
 * its unsaved changes are kept.
 */
package com.cyvovia.screenoffmemo.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final BlackNoteActivity activity;

    CancelDialogListener(final BlackNoteActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
