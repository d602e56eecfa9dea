/*
 * Loads the liquid animation, stores it on the note view, sets it as the animation view's
 * background, then posts the drawable itself, since AnimationDrawable is a Runnable whose run
 * starts playback.
 */
package com.cyvovia.screenoffmemo.activity;

import android.graphics.drawable.AnimationDrawable;

import com.cyvovia.screenoffmemo.R;

class AnimationStarter implements Runnable
{
	final BlackNoteView note;
	
	AnimationStarter(BlackNoteView ref)
	{
		note = ref;
	}
	
	@Override
	public void run()
	{
		note.animation = (AnimationDrawable)note.getResources().getDrawable(R.drawable.liquid_anim);
		note.animView.setBackground(note.animation);
		note.animView.post(note.animation);
	}
}
