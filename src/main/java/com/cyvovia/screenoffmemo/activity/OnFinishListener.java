/*
 * Host callback that BlackNoteView invokes through requestClose when it wants to be closed.
 */
package com.cyvovia.screenoffmemo.activity;

public interface OnFinishListener
{
	public void onFinish();
}
