/*
 * Marks the editor as modified on every undo-state notification from the page, whatever the
 * undoable value. Commit and redo notifications are ignored.
 */
package com.cyvovia.screenoffmemo.activity;

import com.samsung.android.sdk.pen.document.SpenPageDoc;

class UndoableHistoryListener implements SpenPageDoc.HistoryListener {
    final BlackNoteActivity activity;

    UndoableHistoryListener(final BlackNoteActivity ref) {
        activity = ref;
    }

    @Override
    public void onCommit(SpenPageDoc pageDoc) {
    }

    @Override
    public void onRedoable(SpenPageDoc pageDoc, boolean redoable) {
    }

    @Override
    public void onUndoable(SpenPageDoc pageDoc, boolean undoable) {
        // Never reset here; saveNote clears the flag when it writes.
        activity.modified = true;
    }
}
