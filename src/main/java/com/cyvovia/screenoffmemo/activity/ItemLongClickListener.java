/*
 * Long press toggles selection mode with haptic feedback and consumes the event so no click
 * follows.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.HapticFeedbackConstants;
import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener
{
	final NoteGridAdapter adapter;
	private final NoteItem item;
	
	ItemLongClickListener(NoteGridAdapter ref, NoteItem it)
	{
		adapter = ref;
		item = it;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		adapter.toggleSelectMode();
		v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
		// toggleSelectMode clears all selections when entering the mode, so the pressed item is
		// marked only after it.
		if (adapter.manager.selectionMode)
			item.setSelected(true);
		return true;
	}
}
