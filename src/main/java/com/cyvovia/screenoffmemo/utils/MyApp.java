/*
 * Application entry that initialises AppPrefs before any component runs, so preference calls find
 * prefs set.
 */
package com.cyvovia.screenoffmemo.utils;

import android.app.Application;

public class MyApp extends Application 
{
	@Override 
	public void onCreate()
	{
		super.onCreate();
		AppPrefs.init(this);
	}
}
