package com.cyvovia.screenoffmemo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyvovia.screenoffmemo.utils.MemoUtils;

/**
 * Started by ScreenStateService: it takes the same foreground notification id and stops at once,
 * which takes that notification away.
 */
public class ScreenService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		MemoUtils.promoteToForeground(this);
	}
}
