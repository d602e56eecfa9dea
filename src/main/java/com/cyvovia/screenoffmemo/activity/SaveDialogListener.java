package com.cyvovia.screenoffmemo.activity;

import android.content.DialogInterface;

/**
 * Saves before finishing, because finishing leads to release(), which discards the document.
 */
class SaveDialogListener implements DialogInterface.OnClickListener {
    final BlackNoteActivity activity;

    SaveDialogListener(final BlackNoteActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.saveNote();
        dialogInterface.dismiss();
        activity.finish();
    }
}
