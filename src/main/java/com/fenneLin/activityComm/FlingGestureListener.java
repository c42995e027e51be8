/*
 * Turns a mostly horizontal rightward fling into a step up one directory in FilePathSelect.
 */
package com.fenneLin.activityComm;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final FilePathSelect activity;
	FlingGestureListener(FilePathSelect m)
	{
		activity = m;
	}
	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) 
	{
		// For example, 80 px right, 30 px down at 400 px/s passes all three checks and goes up; a
		// move of 40 px right, or one with more vertical than horizontal travel, does not.
		if((event2.getX() - event1.getX()) > 50)
		{
			if (Math.abs(velocityX) > 100
				&& Math.abs(event1.getY() - event2.getY()) < (event2.getX() - event1.getX()))
			{
				activity.goUpDirectory();
			}
		}
		// Returning false leaves the fling unconsumed.
		return false;
	}
}
