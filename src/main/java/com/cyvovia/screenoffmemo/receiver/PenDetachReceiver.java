/*
 * Forwards every broadcast it receives, with its context, to MemoUtils.handlePenDetach, which
 * routes it to the service or the note activity.
 */
package com.cyvovia.screenoffmemo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvovia.screenoffmemo.utils.MemoUtils;

public class PenDetachReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		MemoUtils.handlePenDetach(context, intent);
	}
}
