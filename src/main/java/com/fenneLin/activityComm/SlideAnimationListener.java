/*
 * Once the slide animation on fileman.middleButton ends, this listener moves the button for real.
 * It sets the left margin to the value AppHelper.dpToPx gives for 150, asks for a new layout,
 * clears the animation, and then places the button at once at its shifted bounds. The start and
 * repeat callbacks do nothing.
 */
package com.fenneLin.activityComm;

import android.view.animation.Animation;

import com.fenneLin.util.AppHelper;

final class SlideAnimationListener implements Animation.AnimationListener {

    SlideAnimationListener(Fileman fileman) {
        this.fileman = fileman;
    }


    private final Fileman fileman;



    @Override
    public final void onAnimationEnd(Animation animation) {
        int margin = AppHelper.dpToPx(fileman, 150F);
        ((android.widget.RelativeLayout.LayoutParams)fileman.middleButton.getLayoutParams()).leftMargin = margin;
        fileman.middleButton.requestLayout();
        // Pin the view at its shifted position once the animation is cleared
        int left = margin + fileman.middleButton.getLeft();
        // The size is kept as it is, so a button at left 20 with a 450 px margin spans from 470 to
        // 470 plus its width.
        int top = fileman.middleButton.getTop();
        int width = fileman.middleButton.getWidth();
        int height = fileman.middleButton.getHeight();
        fileman.middleButton.clearAnimation();
        // Calling layout directly places the button now, because requestLayout only schedules a
        // later layout pass.
        fileman.middleButton.layout(left, top, left + width, top + height);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
