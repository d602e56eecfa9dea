/*
 * Orders NoteItems by name, case ignored, in descending order: comparing m2 to m1 reverses the
 * natural order, so "b" sorts before "a".
 */
package com.cyvovia.screenoffmemo.utils;

import com.cyvovia.screenoffmemo.activity.NoteItem;

import java.util.Comparator;

class MemoNameComparator implements Comparator<NoteItem> {

	MemoNameComparator(MemoUtils memoUtils) 
	{
		this.memoUtils = memoUtils;
	}

	
	public int compareMemos(NoteItem m1, NoteItem m2)
	{
		return m2.getName().compareToIgnoreCase(m1.getName());
	}
	
	@Override
	public int compare(NoteItem x, NoteItem y) 
	{
		return compareMemos(x, y);
	}

	final MemoUtils memoUtils;

}
