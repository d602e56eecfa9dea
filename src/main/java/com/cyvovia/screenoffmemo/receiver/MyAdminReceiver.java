/*
 * Empty device admin component; ScreenStateService locks the screen only while it is active.
 */
package com.cyvovia.screenoffmemo.receiver;

import android.app.admin.DeviceAdminReceiver;

public class MyAdminReceiver extends DeviceAdminReceiver
{
}
