/*
 * Listener handed to each BlackNoteView; when the note finishes it removes both the note view and
 * the black overlay from the service.
 */
package com.cyvovia.screenoffmemo.service;

import com.cyvovia.screenoffmemo.activity.OnFinishListener;

class ServiceDismissCallback implements OnFinishListener {
	
	ServiceDismissCallback(ScreenStateService service) {
		this.service = service;
	}
	@Override
	public void onFinish() 
	{
		service.hideBlackNote(); 
		service.hideTouchOverlay();
	}
	final ScreenStateService service;

}
