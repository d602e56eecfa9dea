/*
 * Grid adapter over the manager's note list that shows each note's PNG capture and drives
 * selection mode. Selection state lives in two places: the manager's selectionMode flag and each
 * NoteItem's selected flag. toggleSelectMode flips the flag, swaps the switch and delete button,
 * and clears item selections when entering the mode. deleteSelected removes files and entries,
 * then leaves selection mode. getView rebinds listeners on every call because recycled rows are
 * reused for other positions.
 */
package com.cyvovia.screenoffmemo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvovia.screenoffmemo.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class NoteGridAdapter extends BaseAdapter
{
	final NoteManagerActivity manager;
	final ArrayList<NoteItem> notes;
	private final LayoutInflater inflater;
	
	public NoteGridAdapter(NoteManagerActivity ref, ArrayList<NoteItem> arr)
	{
		manager = ref;
		inflater = (LayoutInflater) manager.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
		notes = arr;
	}
	
	final void deleteSelected()
	{
		// Iterator removal drops entries during the walk without skipping the element after a
		// removed one.
		Iterator<NoteItem> it = notes.listIterator();
		NoteItem current;
		
		while (it.hasNext())
		{
			current = it.next();
			//delete
			if (current.isSelected())
			{
				File img = new File(manager.storage.getCaptureDirPath()
					+ '/' + current.getName() + ".png");
				File memo = new File(manager.storage.getMemoDirPath() + '/'
					+ current.getName() + ".spd");
				
				// Return values are ignored; the entry is removed even if a file was already gone.
				img.delete();
				memo.delete();
				it.remove();
			}
		}
		// Flips selection mode and refreshes the grid; updateEmptyState then reflects the
		// shortened list.
		toggleSelectMode();
		manager.updateEmptyState();
	}
	
	final void toggleSelectMode()
	{
		manager.selectionMode = !manager.selectionMode;
		
		if (manager.selectionMode)
		{
			//hide switch, visible button
			manager.enableSwitch.setVisibility(View.GONE);
			manager.deleteButton.setVisibility(View.VISIBLE);
			//reset
			for (NoteItem item: notes)
			{
				// Each entry into selection mode starts with nothing selected.
				item.setSelected(false);
			}
		}
		else
		{
			manager.enableSwitch.setVisibility(View.VISIBLE);
			manager.deleteButton.setVisibility(View.GONE);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return notes.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		// Returns the position itself rather than the NoteItem.
		return position;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView,
						ViewGroup parent)
	{
		ItemViewHolder holder;
		if (convertView == null)
		{
			holder = new ItemViewHolder(this);
			// Inflated without a parent, so layout parameters on the item's root are not applied.
			convertView = inflater.inflate(R.layout.grid_item, null); //set layout
			//set id
			holder.imageView = convertView.findViewById(R.id.item_image);
			holder.checkBox = convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// list wrapper
		final NoteItem item = notes.get(position);
		final File imgFile = new File(manager.storage.getCaptureDirPath() + '/'
									  + item.getName() + ".png");
		//registration
		holder.imageView.setOnClickListener(new ItemClickListener(this, holder, item));
		holder.imageView.setOnLongClickListener(new ItemLongClickListener(this, item));
		holder.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this, position));
		
		//setting check box
		if (manager.selectionMode)
		{
			holder.checkBox.setVisibility(View.VISIBLE);
			// Checkbox state comes from the item, since the row may be recycled from another
			// position.
			holder.checkBox.setChecked(item.isSelected());
		}
		else
		{
			holder.checkBox.setVisibility(View.GONE);
		}
		//show image
		Picasso.with(manager.context).load(imgFile).fit().centerCrop().into(holder.imageView);
		
		return convertView;
	}
	
}
