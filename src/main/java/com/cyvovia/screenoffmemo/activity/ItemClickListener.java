/*
 * Tap handler for a grid thumbnail: in selection mode it flips the row's checkbox, otherwise it
 * opens BlackNoteActivity with the item's base name in the extra_path extra.
 */
package com.cyvovia.screenoffmemo.activity;

import android.content.Intent;
import android.view.View;

class ItemClickListener implements View.OnClickListener
{
	final NoteGridAdapter adapter;
	private final ItemViewHolder holder;
	private final NoteItem item;
	
	ItemClickListener(NoteGridAdapter ref, ItemViewHolder gw, NoteItem it)
	{
		adapter = ref;
		holder = gw;
		item = it;
	}
	
	@Override
	public void onClick(View v)
	{
		if (adapter.manager.selectionMode)
		{
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
		}
		else
		{ //run
			Intent intent = new Intent(adapter.manager.context, BlackNoteActivity.class);
			//put note name as extra
			intent.putExtra("extra_path", item.getName());
			adapter.manager.startActivity(intent);
		}
	}
}
