package com.cyvovia.screenoffmemo.activity;

import com.samsung.android.sdk.pen.document.SpenPageDoc;

/**
 * Tracks unsaved edits for BlackNoteActivity; only undoable changes are used.
 */
class UndoableHistoryListener implements SpenPageDoc.HistoryListener {
    final BlackNoteActivity activity;

    UndoableHistoryListener(final BlackNoteActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onCommit(SpenPageDoc SPenPageDoc) {
    }

    @Override
    public void onRedoable(SpenPageDoc SPenPageDoc, boolean redoable) {
    }

    @Override
    public void onUndoable(SpenPageDoc SPenPageDoc, boolean undoable) {
        // Set for both true and false, so undoing every edit still counts as modified.
        activity.modified = true;
    }
}
