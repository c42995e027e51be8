package com.fenneLin.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.fenneLin.config.ReaderSettings;

/**
 * The curl page turn of PageFlipView. Forward, the old page folds back along a vertical line half
 * way between the finger and the right edge, showing its back between finger and fold and the new
 * page beyond the fold; backward, the new page comes in from the left with its edge at the finger.
 */
final class PageCurlAnimator {
	private final PageFlipView view;
	private final Paint backPaint = new Paint();
	private final Paint shadowPaint = new Paint();
	private boolean forward;
	private boolean dragging;
	private float downX;

	PageCurlAnimator(PageFlipView view) {
		this.view = view;
		backPaint.setColor(Color.rgb(0xE8, 0xE4, 0xD8));
		shadowPaint.setColor(Color.argb(0x60, 0, 0, 0));
		shadowPaint.setStrokeWidth(3);
	}

	/** Starts the animated turn from a corner at (x, y): forward from the right, back from the left. */
	final void startCurl(int x, int y) {
		int width = view.viewWidth;
		forward = x > width / 2;
		int startX = forward ? x : x - width;
		view.scroller.startScroll(startX, y, (forward ? -width : width) - startX, 0, ReaderSettings.flipDuration);
	}

	/** Draws the fold for a finger (or animation) at x. */
	final void drawCurl(Canvas canvas, int x, int y) {
		Bitmap[] pages = PageFlipView.bitmapsOf(view);
		Bitmap top = pages[forward ? view.previousIndex : view.currentIndex];
		Bitmap under = pages[forward ? view.currentIndex : view.previousIndex];
		int width = view.viewWidth;
		int height = view.viewHeight;
		float fold = Math.max(0, Math.min(width, forward ? (x + width) / 2f : x));
		canvas.drawBitmap(under, 0, 0, null);
		canvas.save();
		canvas.clipRect(0, 0, fold, height);
		canvas.drawBitmap(top, 0, 0, null);
		canvas.restore();
		float edge = Math.max(0, x);
		if (forward && edge < fold)
			canvas.drawRect(edge, 0, fold, height, backPaint);
		canvas.drawLine(fold, 0, fold, height, shadowPaint);
	}

	/** Drags and taps while the curl turn is chosen. */
	final boolean handleTouch(MotionEvent event) {
		int width = view.viewWidth;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.scroller.abortAnimation();
			downX = event.getX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				dragging = true;
				forward = event.getX() < downX;
				if (forward)
					view.turnNextPage(false);
				else
					view.flipToPrev();
			}
			if (!view.atBoundary)
				PageFlipView.dispatchDragFrame(view, (int) event.getX(), (int) event.getY());
			break;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				if (downX > width / 2)
					view.flipToNext();
				else
					view.turnPrevPage(true);
				break;
			}
			dragging = false;
			if (view.atBoundary)
				break;
			// A drag of more than a tenth of the width completes the turn, a shorter one undoes it.
			float moved = forward ? downX - event.getX() : event.getX() - downX;
			if (moved > width / 10) {
				PageFlipView.disableFlipAnimation(view);
				int x = (int) event.getX();
				view.scroller.startScroll(x, (int) event.getY(), (forward ? -width : width) - x, 0, ReaderSettings.flipDuration);
				view.invalidate();
			} else {
				view.finishFlip(!forward);
			}
			break;
		}
		return true;
	}
}
