/*
 * Touch listener on the black overlay that removes the overlay on its first touch event; returning
 * false leaves the event unconsumed.
 */
package com.cyvovia.screenoffmemo.service;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
	final ScreenStateService service;
	TouchDismissListener(ScreenStateService service) {
		this.service = service;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		service.hideTouchOverlay();
		return false;
	}
}
