/*
 * Page history callback that marks the note view dirty whenever undo availability changes, which
 * is how edits are detected for saving; commit and redo events are ignored.
 */
package com.cyvovia.screenoffmemo.activity;

import com.samsung.android.sdk.pen.document.SpenPageDoc;

class HistoryChangeListener implements SpenPageDoc.HistoryListener
{
	final BlackNoteView note;
	
	HistoryChangeListener(BlackNoteView ref)
	{
		note = ref;
	}
	
	@Override
	public void onCommit(SpenPageDoc doc)
	{
	} 

	@Override
	public void onRedoable(SpenPageDoc doc, boolean enable)
	{
	} //nothing

	@Override
	public void onUndoable(SpenPageDoc doc, boolean enable)
	{
		note.dirty = true;
	}
}
