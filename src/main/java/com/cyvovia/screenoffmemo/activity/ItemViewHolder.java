/*
 * Holds the image and checkbox views of one grid cell, together with the adapter that created it.
 */
package com.cyvovia.screenoffmemo.activity;

import android.widget.CheckBox;
import android.widget.ImageView;

final class ItemViewHolder {
    final NoteGridAdapter adapter;

    ImageView imageView;
    CheckBox checkBox;
    ItemViewHolder(final NoteGridAdapter ref) {
        adapter = ref;
    }
}
