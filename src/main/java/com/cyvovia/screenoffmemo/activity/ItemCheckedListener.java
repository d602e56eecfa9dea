/*
 * Copies a grid cell's checkbox state into the selected flag of the matching note. The position is
 * fixed when the listener is created, and adapter.notes is indexed by it each time the box
 * changes.
 */
package com.cyvovia.screenoffmemo.activity;

import android.widget.CompoundButton;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final int position;
    final NoteGridAdapter adapter;

    ItemCheckedListener(final NoteGridAdapter ref, int position) {
        adapter = ref;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        adapter.notes.get(position).setSelected(checked);
    }
}
