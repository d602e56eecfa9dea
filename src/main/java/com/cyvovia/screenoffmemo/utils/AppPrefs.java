/*
 * Static holder for the app's default shared preferences, plus readers for boolean intent extras.
 * init must run before any preference getter or setter, since prefs is null until then; MyApp
 * calls it at application start. Setters use commit, which writes synchronously.
 */
package com.cyvovia.screenoffmemo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPrefs 
{
	private static SharedPreferences prefs;
	
	public static void init(Context context)
	{
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public static void setEnable(boolean isEnable) 
	{
		prefs.edit().putBoolean("isEnable", isEnable).commit(); 
	}

	public static boolean isEnable() 
	{
		// Defaults to true, so the feature counts as enabled until setEnable(false) is stored.
		return prefs.getBoolean("isEnable", true); 
	}

	public static boolean isScreenOn(Intent intent) 
	{
		return intent.getBooleanExtra("isScreenOn", true);
	}

	public static void setRegistered(boolean isRegistered) 
	{
		// The stored key is spelled isRegisted; reads and writes must keep that same string.
		prefs.edit().putBoolean("isRegisted", isRegistered).commit(); 
	}

	public static boolean isRegistered() 
	{
		return prefs.getBoolean("isRegisted", false); 
	}

	public static boolean isPenInsert(Intent intent) 
	{
		// Like the other extra readers, this returns true when the extra is absent.
		return intent.getBooleanExtra("penInsert", true);
	}

	public static boolean isBoot(Intent intent) 
	{
		return intent.getBooleanExtra("isBoot", true);
	}
}
