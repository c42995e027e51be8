/*
 * Runs against Fileman's root layout: it first chooses from Fileman.isListMode which of the
 * expandable list and the empty text is visible, then starts a 300 ms Rotate3DAnimation on the
 * layout, with angles chosen by the parity of fileman.position.
 */
package com.fenneLin.activityComm;

import android.view.View;
import com.fenneLin.animation.Rotate3DAnimation;

final class FlipAnimationRunnable implements Runnable {

    FlipAnimationRunnable(Fileman fileman) {
        this.fileman = fileman;
    }


    private final Fileman fileman;



    @Override
    public final void run() {
        // The pivot is read when the runnable runs, so it is the layout's centre at that moment,
        // for example (360, 640) for a 720 by 1280 layout.
        float centerX = (float) fileman.rootLayout.getWidth() / 2.0F;
        float centerY = (float) fileman.rootLayout.getHeight() / 2.0F;
        if (Fileman.isListMode()) {
            fileman.expandableList.setVisibility(View.VISIBLE);
            fileman.emptyText.setVisibility(View.GONE);
        } else {
            fileman.emptyText.setVisibility(View.VISIBLE);
            fileman.expandableList.setVisibility(View.GONE);
        }
        Rotate3DAnimation animation;
        // Both sweeps span 90 degrees and end at an angle equal to 0: even positions go from 90 to
        // 0, odd ones from 270 to 360.
        if (fileman.position % 2 == 0) {
            animation = new Rotate3DAnimation(90F, 0.0F, centerX, centerY, false);
        } else {
            animation = new Rotate3DAnimation(270F, 360F, centerX, centerY, false);
        }
        animation.setDuration(300L);
        fileman.rootLayout.startAnimation(animation);
    }

}
