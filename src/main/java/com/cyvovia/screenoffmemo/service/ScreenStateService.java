/*
 * Foreground service that keeps full-screen overlays above the lock screen and switches between
 * them on pen and screen events. A plain black touch overlay and a BlackNoteView are each added to
 * the window manager at most once, because every show and hide method checks its field first.
 * onStartCommand reads the pen extras forwarded by MemoUtils.handlePenDetach: pen removal with the
 * screen off opens the note, and pen insertion saves and removes it, then locks the screen if
 * admin is active. ScreenStateReceiver, ServiceDismissCallback and TouchDismissListener call back
 * into the same members.
 */
package com.cyvovia.screenoffmemo.service;

import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.cyvovia.screenoffmemo.activity.BlackNoteView;
import com.cyvovia.screenoffmemo.activity.OnFinishListener;
import com.cyvovia.screenoffmemo.receiver.MyAdminReceiver;
import com.cyvovia.screenoffmemo.utils.AppPrefs;
import com.cyvovia.screenoffmemo.utils.MemoUtils;

public class ScreenStateService extends Service 
{
	
	private DevicePolicyManager devicePolicyManager;
	private BroadcastReceiver screenReceiver;	
	private View	overlayView = null;
	private WindowManager 	windowManager;
	/**
	 * Package-private so ScreenStateReceiver can check and save the open note; it is null whenever
	 * no note view is attached.
	 */
	BlackNoteView 	blackNoteView = null;
	/**
	 * One callback instance is shared by every note view this service creates.
	 */
	private final OnFinishListener dismissCallback = new ServiceDismissCallback(this);
	
	/**
	 * The black overlay is added first, then the note view, so the note is attached after it; a
	 * second call while a note is open adds nothing.
	 */
	private void showBlackNote()
	{
		showTouchOverlay();
		if (blackNoteView == null)
		{
			blackNoteView = new BlackNoteView(this, dismissCallback);
			windowManager.addView(blackNoteView, 
					MemoUtils.createOverlayLayoutParams());
		}
	}
	
	final void hideBlackNote()
	{
		if (blackNoteView != null)
		{	
			// Removal errors are swallowed so the view is still released and the field cleared,
			// letting a later showBlackNote add a fresh view.
			try { windowManager.removeView(blackNoteView); } catch(Exception e) {}
			blackNoteView.release(); 
			blackNoteView = null;
		}
	}
	
	final void showTouchOverlay()
	{
		if (overlayView == null)
		{
			overlayView = new View(this);
			overlayView.setBackgroundColor(Color.BLACK);
			// The first touch on the black overlay removes it.
			overlayView.setOnTouchListener(new TouchDismissListener(this));
			windowManager.addView(overlayView, MemoUtils.createOverlayLayoutParams());
		}
	}
	
	final void hideTouchOverlay()
	{
		if (overlayView != null)
		{
			try { windowManager.removeView(overlayView); } catch(Exception e) {}
			MemoUtils.recycleView(overlayView);
			// Clearing the field lets the next showTouchOverlay build a new view instead of
			// re-adding this recycled one.
			overlayView = null;
		}
	}
	
	private void registerScreenReceiver()
	{
		IntentFilter theFilter = new IntentFilter();
		theFilter.addAction(Intent.ACTION_SCREEN_ON);
		theFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenReceiver = new ScreenStateReceiver(this);
		registerReceiver(screenReceiver, theFilter); 
	}
	
	private void lockScreen()
	{
		// lockNow needs this app to be an active device admin; otherwise the call is skipped and
		// the screen stays as it is.
		if (devicePolicyManager.isAdminActive(new ComponentName(this, MyAdminReceiver.class)))
	        devicePolicyManager.lockNow(); 
	}
	
	@Override  
	public IBinder onBind(Intent intent)   
	{  
	    return null;  
	}  
	
	@Override  
	public void onCreate()   
	{  
	    super.onCreate();  
	    windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
	    devicePolicyManager = (DevicePolicyManager)getSystemService(DEVICE_POLICY_SERVICE);
	    registerScreenReceiver();
	    // Notification id 1 with an ongoing notification keeps the service in the foreground.
	    startForeground(1, MemoUtils.createNotification(this));
	    startService(new Intent(this, ScreenService.class));
	}   
	@Override
	public void onDestroy()
	{
		try
		{
		    unregisterReceiver(screenReceiver);
		    hideBlackNote();
		    hideTouchOverlay();
		} catch(Exception e){}
		super.onDestroy();  
	}
	
	@Override  
	public int onStartCommand(Intent intent, int flags, int startId)   
	{
		// Only intents carrying a penInsert extra are acted on; the null intent of a sticky
		// restart is ignored.
		if(intent!=null && intent.hasExtra("penInsert")) 
		{
			// Absent extras read as true, so a missing isScreenOn or isBoot blocks the note from
			// opening.
			final boolean isPenInsert = AppPrefs.isPenInsert(intent);
			final boolean isScreenOn = AppPrefs.isScreenOn(intent);
			final boolean isBoot = AppPrefs.isBoot(intent);
			
			// Intents that also carry is_enable are skipped entirely.
			if(!intent.hasExtra("is_enable")) 
			{
				if(isPenInsert) 
				{
					Log.d("zzz", "start activity");
					if (blackNoteView != null)
					{
						blackNoteView.saveNote();
						hideBlackNote(); 
						lockScreen();
					}
				}
				
				else      
				{  
					Log.d("zzz", "screen on");
					// Example: penInsert=false, isScreenOn=false and isBoot=false shows the note;
					// if either flag is true or missing, nothing is shown.
					if(!isBoot && !isScreenOn)  
					{ 
						showBlackNote();
					}       
				}
			}
		}
		
	    // START_STICKY has the system recreate the service after it is killed, delivering a null
	    // intent.
	    return START_STICKY;  
	}  
}
