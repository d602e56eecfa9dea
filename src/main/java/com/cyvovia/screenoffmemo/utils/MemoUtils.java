/*
 * Shared helpers for the memo feature. Static routines build the foreground notification and the
 * overlay window parameters, route pen broadcasts to the service or the note activity, handle file
 * extensions and release view resources. Instance methods manage the memo folder on external
 * storage and its hidden capture folder. prepareDirectories must succeed before the path getters
 * or listPngMemos, since it sets both folder fields. listPngMemos pairs each PNG capture with a
 * same-named .spd memo and deletes captures left without one.
 */
package com.cyvovia.screenoffmemo.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.cyvovia.screenoffmemo.R;
import com.cyvovia.screenoffmemo.activity.BlackNoteActivity;
import com.cyvovia.screenoffmemo.activity.NoteItem;
import com.cyvovia.screenoffmemo.service.ScreenStateService;
import com.samsung.android.sdk.pen.engine.SpenSurfaceView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

public class MemoUtils
{
	private static final int sdkVersion = Build.VERSION.SDK_INT;
	private File captureDir;
	private File memoDir;
	
	public static Notification createNotification(Context context)
	{
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setOngoing(true);
		mBuilder.setSmallIcon(R.drawable.noti_icon);
		return mBuilder.build();
	}
	
	public static String getExtension(File f) 
	{
        String ext = "";
        // Only the last dot counts: "note.v2.png" gives "png", and a name without a dot gives the
        // empty string.
        int i = f.getName().lastIndexOf("."); 

        if(i == -1)
        	ext = "";
        else 
        	ext = f.getName().substring(i + 1);
        
        return ext;
    }
	
	public static String stripExtension(String s)
	{
		String filename = s;
		if(s==null)
			return filename;
		
		// Example: "a.b.spd" becomes "a.b"; null or a name without a dot is returned as is.
		int index = s.lastIndexOf(".");
		if(index != -1)
			filename = s.substring(0, index);
		
		return filename;
	}

	public static void promoteToForeground(Service service) 
	{
		// Uses notification id 1, the same id ScreenStateService uses, then asks the service to
		// stop itself.
		service.startForeground(1, createNotification(service));
		service.stopSelf();
	}

	public static void handlePenDetach(Context context, Intent intent) 
	{
		// With the enable flag set (default true), the intent is forwarded to ScreenStateService
		// with its extras intact; otherwise only intents carrying startBlackNote open
		// BlackNoteActivity.
		if (AppPrefs.isEnable()) 
		{
			Log.d("zzz", "ignore");
	    	intent.setComponent(new ComponentName(context, ScreenStateService.class.getName()));
	    	context.startService(intent); 
		}
		else
		{
			Log.d("zzz", "start black note");
			if(intent.hasExtra("startBlackNote"))
			{
				// Both flags are forced to true before the activity is launched.
				intent.putExtra("isScreenOn", true);
				intent.putExtra("isBoot", true);
				
				intent.setComponent(new ComponentName(context, BlackNoteActivity.class.getName()));
				// NEW_TASK is needed because the context here may be a receiver's, not an
				// activity's.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void recycleView(View view) 
	{
		// Null views are ignored; the recursion walks the whole view tree depth-first.
		if (view != null)
		{
	        if(view.getBackground() != null) 
	        {
		        // Detaching the drawable callback stops the background from holding a reference
		        // back to the view.
		        view.getBackground().setCallback(null);
	        }
	        
	        // SpenSurfaceView keeps its background; other views have it cleared through the API
	        // that matches the running SDK, since setBackground exists only from Jelly Bean.
	        if(view instanceof SpenSurfaceView == false) 
	        {
	        	if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
	        		view.setBackgroundDrawable(null);
	        	else
	        		view.setBackground(null);
	        }
	        
	        if(view instanceof ViewGroup)
	        {
	            // Children are recycled before the group is emptied, because removeAllViews would
	            // leave nothing to visit.
	            for(int i=0; i < ((ViewGroup)view).getChildCount(); i++)
	                recycleView(((ViewGroup)view).getChildAt(i));
	            
	            // AdapterView does not support removeAllViews, so its adapter is cleared instead.
	            if(view instanceof AdapterView)
	        	    ((AdapterView)view).setAdapter(null);
	            else
	            	((ViewGroup)view).removeAllViews();
	        }
	        else
	        {
	        	if(view instanceof SeekBar)
	        	    ((SeekBar)view).setProgressDrawable(null);
	        	else if(view instanceof ImageView) 
	        	{
	        	    ((ImageView)view).setImageDrawable(null);
	        	    ((ImageView)view).setImageBitmap(null);
	        	}
	        	else if(view instanceof ImageButton) 
	        	{
	        	    ((ImageButton)view).setImageDrawable(null);
	        	    ((ImageButton)view).setImageBitmap(null);
	        	}
	        }
		}
	}

	/**
	 * Full-screen window of the system error type that shows over the lock screen and lays out
	 * across the whole screen; TRANSLUCENT lets transparent pixels show through.
	 */
	public static WindowManager.LayoutParams createOverlayLayoutParams() 
	{
		return new WindowManager.LayoutParams
		(WindowManager.LayoutParams.MATCH_PARENT, 
		 WindowManager.LayoutParams.MATCH_PARENT, 
		 WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 
		(        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED 
		| 		 WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN),
		 PixelFormat.TRANSLUCENT);
	}

    public boolean prepareDirectories() 
    {
    	// Memo files live in SNoteData/Action memo on external storage, and captures live in its
    	// hidden .Capture subfolder.
    	memoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SNoteData/Action memo/");
    	// Returns false as soon as a missing folder cannot be created; an existing folder is kept.
    	if(memoDir.exists() == false)
    		if(memoDir.mkdirs() == false)
    			return false;

    	captureDir = new File(memoDir.getPath() + "/.Capture/");
    	if(captureDir.exists() == false)
    		if(captureDir.mkdirs() == false)
    			return false;
    	
    	return true;
	}
    
    public String getCaptureDirPath()
    {
        return captureDir.getPath();
    }
    
    public String getMemoDirPath()
    {
        return memoDir.getPath();
    }

    public ArrayList<NoteItem> listPngMemos()
    {
        ArrayList<NoteItem> memoList = new ArrayList<>();
        FileFilter pngFilter = new PngFileFilter(this);
        File[] pngList = captureDir.listFiles(pngFilter);
        // listFiles returns null when the folder is missing or unreadable; the caller then gets
        // null rather than an empty list.
        if(pngList == null)
        {
            return null;
        }
        for(int i = 0; i < pngList.length; i++)
        {
            // A folder named like x.png also passes the filter, so directories are skipped here.
            if(pngList[i].isDirectory())
            {
                continue;
            }
            String memoName = stripExtension(pngList[i].getName());
            // Example: the capture "memo1.png" matches the memo file "memo1.spd" in the memo
            // folder.
            File memo = new File(getMemoDirPath() + '/' + memoName + ".spd");
            if(memo.exists())
            {
                memoList.add(new NoteItem(memoName));
            } else
            {
                // Captures without a memo file are deleted from disk, so listing also prunes
                // orphans.
                pngList[i].delete();
            }
        }

        // Sorted by name, descending, case ignored.
        Collections.sort(memoList, new MemoNameComparator(this));
        return memoList;
    }
}
