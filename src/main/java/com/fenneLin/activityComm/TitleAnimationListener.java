/*
 * Chains title animations. When one ends while clickMode is 1, the title text is reset to
 * getTitleText() and getTitleAnimation() is started on it. Once clickMode holds any other value
 * the chain stops. Start and repeat events are ignored.
 */
package com.fenneLin.activityComm;

import android.view.animation.Animation;

final class TitleAnimationListener implements android.view.animation.Animation.AnimationListener {
	final Bookshelf shelf;
	
	TitleAnimationListener(Bookshelf shelf) {
      this.shelf = shelf;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
       if (this.shelf.clickMode == 1) {
           this.shelf.getTitleView().setText(this.shelf.getTitleText());
           this.shelf.getTitleView().startAnimation(this.shelf.getTitleAnimation());
       }
	}

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
