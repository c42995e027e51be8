package com.fenneLin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

/**
 * A horizontal strip of an adapter's views that is dragged and flung sideways (GalleryFlinger
 * runs the fling) and settles on the item nearest its middle; item clicks, long clicks and the
 * settled item go to their listeners.
 */
public class MyGallery extends MyAdapterView<Adapter> {
	Adapter adapter;
	int itemCount;
	int firstPosition;
	int anchorPosition;
	int duration = 400;
	boolean scrolling;
	boolean reachedEnd;
	boolean canOverscroll;
	/** The items' views are made again only after the adapter or its items changed. */
	private boolean dataChanged;
	private int selected;
	private int offset;
	private boolean tapped;
	private final GalleryFlinger flinger = new GalleryFlinger(this);
	private final GestureDetector detector;
	private ItemClickListener clickListener;
	private ItemClickListener selectedListener;
	private ItemLongClickListener longClickListener;
	private PageSelectListener selectListener;

	public MyGallery(Context context) {
		this(context, null);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				flinger.stop();
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				moveBy((int) -dx);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				flinger.fling((int) vx);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				int position = positionAt((int) e.getX());
				// As a gallery does, a tapped item comes to the middle and is selected, then clicked.
				if (position >= 0)
					setSelection(position);
				if (position >= 0 && clickListener != null)
					clickListener.onItemClick(MyGallery.this, getChildAt(position - firstPosition), position);
				tapped = true;
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				int position = positionAt((int) e.getX());
				if (position >= 0 && longClickListener != null) longClickListener.onItemLongClick(position);
			}
		});
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		itemCount = adapter == null ? 0 : adapter.getCount();
		selected = 0;
		offset = 0;
		dataChanged = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(selected - firstPosition);
	}

	/** Brings the item to the middle and reports it. */
	@Override
	public void setSelection(int position) {
		if (itemCount == 0) return;
		selected = Math.max(0, Math.min(itemCount - 1, position));
		if (getChildCount() > selected) center(getChildAt(selected));
		if (selectListener != null) selectListener.onPageSelected(selected);
		if (selectedListener != null) selectedListener.onItemClick(this, getSelectedView(), selected);
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		clickListener = listener;
	}

	/** The item the strip settles on (by a tap, a drag or setSelection) goes to this listener. */
	public void setOnItemSelectedListener(ItemClickListener listener) {
		selectedListener = listener;
	}

	public void setItemLongClickListener(ItemLongClickListener listener) {
		longClickListener = listener;
	}

	public void setOnPageSelectListener(PageSelectListener listener) {
		selectListener = listener;
	}

	/** Takes the adapter's item count again after its list changed, keeping the selection. */
	public void reset() {
		itemCount = adapter == null ? 0 : adapter.getCount();
		dataChanged = true;
		requestLayout();
	}

	/** Stops a fling where it is. */
	public void abortScroll() {
		flinger.stop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		tapped = false;
		boolean handled = detector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP && !scrolling && !tapped) settle();
		return handled;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		boolean made = dataChanged;
		if (dataChanged) {
			dataChanged = false;
			removeAllViewsInLayout();
			for (int i = 0; i < itemCount; i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				addViewInLayout(child, -1, params == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT) : params, true);
			}
		}
		firstPosition = 0;
		int x = getPaddingLeft() + offset, height = b - t - getPaddingTop() - getPaddingBottom();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = child.getLayoutParams();
			child.measure(params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + height);
			x += child.getMeasuredWidth();
		}
		// A selection made before the items had views is brought to the middle now.
		if (made && getChildCount() > selected) center(getChildAt(selected));
	}

	/** Moves every item by delta pixels, keeping the first and last inside the strip. */
	void moveBy(int delta) {
		if (getChildCount() == 0) return;
		int left = getChildAt(0).getLeft(), right = getChildAt(getChildCount() - 1).getRight();
		int middle = getWidth() / 2;
		delta = Math.min(delta, middle - (left + getChildAt(0).getWidth() / 2));
		delta = Math.max(delta, middle - (right - getChildAt(getChildCount() - 1).getWidth() / 2));
		offset += delta;
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetLeftAndRight(delta);
		invalidate();
	}

	/** Settles on the item nearest the middle. */
	void settle() {
		int position = positionAt(getWidth() / 2);
		if (position >= 0) setSelection(position);
	}

	void initOverscroll() {
		reachedEnd = true;
	}

	private void center(View child) {
		moveBy(getWidth() / 2 - (child.getLeft() + child.getRight()) / 2);
	}

	private int positionAt(int x) {
		int best = -1, distance = Integer.MAX_VALUE;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int d = Math.abs((child.getLeft() + child.getRight()) / 2 - x);
			if (x >= child.getLeft() && x < child.getRight()) return firstPosition + i;
			if (d < distance) { distance = d; best = firstPosition + i; }
		}
		return best;
	}
}
