/*
 * Reacts to screen on and off broadcasts for the service that registered it, reading and changing
 * that service's overlay state directly through its package-private members.
 */
package com.cyvovia.screenoffmemo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ScreenStateReceiver extends BroadcastReceiver 
{
	final ScreenStateService service;
	public ScreenStateReceiver(ScreenStateService service) 
	{
		this.service = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		final String action = intent.getAction();
		if (action.equals("startBlackNote"))
		{
			// this action is ignored here
		}
		else if (action.equals(Intent.ACTION_SCREEN_ON))
		{
			Log.d("zzz", "start activity");
			// On screen on, the black overlay is removed only when no note view is open, so an
			// open note stays covered.
			if (service.blackNoteView == null)
				service.hideTouchOverlay();
		}
		else if (action.equals(Intent.ACTION_SCREEN_OFF))
		{
			// On screen off, an open note is saved before its view is removed; with no note open,
			// the black overlay is added instead.
			if (service.blackNoteView != null)
			{	
				service.blackNoteView.saveNote();
				service.hideBlackNote(); 
			}
			else
				service.showTouchOverlay();
		}
	}
}
