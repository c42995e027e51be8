/*
 * Makes the end position of the slide animation permanent. When the animation ends it sets
 * slideLayout's left margin, requests a layout, drops the animation and places the view at the
 * shifted position at once.
 */
package com.fenneLin.activityComm;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.fenneLin.util.AppHelper;

final class ResultLayoutAnimationListener
    implements android.view.animation.Animation.AnimationListener {

	final FileSearchResult result;
	
	ResultLayoutAnimationListener(FileSearchResult fsr)
	{
		super();
		result = fsr;
	}
	
	public void onAnimationEnd(Animation paramAnimation)
	{
		// The offset is 208f/2 = 104 passed through AppHelper.dpToPx, and the same value is used
		// for both the margin and the manual shift.
		int left = AppHelper.dpToPx(result, 208f/2);
		((RelativeLayout.LayoutParams)result.slideLayout.getLayoutParams()).leftMargin = left;
		result.slideLayout.requestLayout();
		// Drop the animation and move the view to where it ended up
		result.slideLayout.clearAnimation();
		// Moves the view by hand to the new spot so it shows there at once, without waiting for
		// the pending layout pass.
		result.slideLayout.layout(result.slideLayout.getLeft() + left, result.slideLayout.getTop(),
				result.slideLayout.getLeft() + left + result.slideLayout.getWidth(), result.slideLayout.getTop() + result.slideLayout.getHeight());
	}

	public void onAnimationRepeat(Animation paramAnimation)
	{
	}

	public void onAnimationStart(Animation paramAnimation)
	{
	}
}
