package com.fenneLin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one adapter position at a time in three page slots (previous, current, next) that are
 * moved sideways by scrolling. A drag moves the pages with the finger, a fling or a drag past half
 * the width turns the page, and a single tap is handed to the OnGalleryTapListener.
 */
public class FlingGallery extends FrameLayout implements GestureDetector.OnGestureListener {
	Adapter adapter;
	GalleryPage[] pages;
	long animationDuration = 250L;
	/** Set while a finger is down, so a running fling animation stops at its frame. */
	boolean animationStopped;
	private boolean dragging;
	private int currentSlot;
	private int position;
	private final Context context;
	private final Interpolator interpolator = new DecelerateInterpolator();
	private final FlingAnimation animation;
	private final GestureDetector detector;
	private OnGalleryTapListener tapListener;
	private OnTabSelectedListener tabListener;

	public FlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		pages = new GalleryPage[] { new GalleryPage(this, 0, this), new GalleryPage(this, 1, this),
				new GalleryPage(this, 2, this) };
		animation = new FlingAnimation(this);
		animation.setAnimationListener(new FlingAnimationListener(this));
		detector = new GestureDetector(context, this);
	}

	/** Base scroll of slot index while slot page is the current one. */
	static int slotOffset(FlingGallery gallery, int index, int page) {
		if (index == nextSlot(page)) {
			return -gallery.getWidth();
		}
		if (index == previousSlot(page)) {
			return gallery.getWidth();
		}
		return 0;
	}

	static Context getGalleryContext(FlingGallery gallery) {
		return gallery.context;
	}

	/** The slot before slot page. */
	static int previousSlot(int page) {
		return (page + 2) % 3;
	}

	/** The slot after slot page. */
	static int nextSlot(int page) {
		return (page + 1) % 3;
	}

	static Interpolator getInterpolator(FlingGallery gallery) {
		return gallery.interpolator;
	}

	static boolean isDragging(FlingGallery gallery) {
		return gallery.dragging;
	}

	public static int getFirstPosition() {
		return 0;
	}

	public int getLastPosition() {
		return adapter == null ? -1 : adapter.getCount() - 1;
	}

	public int getCurrentPosition() {
		return position;
	}

	public void setOnGalleryTapListener(OnGalleryTapListener listener) {
		tapListener = listener;
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		tabListener = listener;
	}

	public void setAdapter(Adapter adapter, int position) {
		this.adapter = adapter;
		setSelection(position);
	}

	/** Shows position at once, with its neighbours loaded into the slots beside it. */
	public void setSelection(int position) {
		this.position = position;
		pages[currentSlot].loadPage(position);
		pages[nextSlot(currentSlot)].loadPage(position + 1);
		pages[previousSlot(currentSlot)].loadPage(position - 1);
		placePages(0);
	}

	/** Loads position again into the slot that shows it. */
	public void reloadPage(int position) {
		int slot = currentSlot;
		if (position == this.position + 1) {
			slot = nextSlot(slot);
		} else if (position == this.position - 1) {
			slot = previousSlot(slot);
		}
		pages[slot].loadPage(position);
	}

	public void showNext() {
		if (position < getLastPosition()) {
			position++;
			currentSlot = nextSlot(currentSlot);
			// the slot that was before the old page wraps round to hold the new next page
			pages[nextSlot(currentSlot)].loadPage(position + 1);
			selected();
		}
		settle();
	}

	public void showPrevious() {
		if (position > getFirstPosition()) {
			position--;
			currentSlot = previousSlot(currentSlot);
			pages[previousSlot(currentSlot)].loadPage(position - 1);
			selected();
		}
		settle();
	}

	private void selected() {
		if (tabListener != null) {
			tabListener.onTabSelected(position);
		}
	}

	/** Slides the pages from where they are to the current slot's place. */
	private void settle() {
		animation.moveToPage(currentSlot);
		startAnimation(animation);
	}

	private void placePages(int offset) {
		for (GalleryPage page : pages) {
			page.scrollOffset(offset, currentSlot);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		placePages(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			animationStopped = true;
		}
		boolean handled = detector.onTouchEvent(event);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			animationStopped = false;
			if (dragging) {
				dragging = false;
				// a drag past half the width turns the page, a shorter one slides back
				int offset = pages[currentSlot].getScroll();
				if (offset > getWidth() / 2) {
					showNext();
				} else if (offset < -getWidth() / 2) {
					showPrevious();
				} else {
					settle();
				}
			}
		}
		return handled || super.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (tapListener != null) {
			tapListener.onGalleryTap(e);
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		dragging = true;
		placePages((int) (e1.getX() - e2.getX()));
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		dragging = false;
		if (velocityX < 0) {
			showNext();
		} else {
			showPrevious();
		}
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
}
