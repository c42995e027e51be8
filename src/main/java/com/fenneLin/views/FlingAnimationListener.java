/*
 * Animation listener bound to a FlingGallery whose start, repeat and end callbacks all do nothing,
 * so attaching it changes no animation behaviour.
 */
package com.fenneLin.views;

import android.view.animation.Animation;

final class FlingAnimationListener implements Animation.AnimationListener {
    final FlingGallery gallery;

    FlingAnimationListener(FlingGallery gallery) {
        this.gallery = gallery;
    }

    public static void noop() {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
