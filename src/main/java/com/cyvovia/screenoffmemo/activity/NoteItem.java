/*
 * Holder for a note's base file name and its selection flag in the manager grid; new items start
 * unselected.
 */
package com.cyvovia.screenoffmemo.activity;

public class NoteItem
{
	private String name;
	private boolean selected;
	
	public NoteItem(String name)
	{
		this.name = name;
		selected = false;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setSelected(boolean sel)
	{
		selected = sel;
	}
	
	public boolean isSelected()
	{
		return selected;
	}
}
