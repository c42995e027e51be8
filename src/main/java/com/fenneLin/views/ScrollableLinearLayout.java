/*
 * Implements a pull-down header for a LinearLayout. inflateHeader adds a header view as the first
 * child, with a negative top margin equal to its height, so it sits above the visible area.
 * Scrolling the layout to negative y brings the header into view. Touch handling follows the drag
 * and, on release, posts run(), which animates toward fully open or fully closed with a step that
 * grows each frame. When the animation settles, a delayed message goes to scrollHandler. A
 * ScrollCallback decides in onInterceptTouchEvent whether a move starts a drag.
 */
package com.fenneLin.views;

import com.fenneLin.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ScrollableLinearLayout extends LinearLayout implements Runnable
{
    
    /**
     * Gets message 1 when the header finishes opening and message 0 when it finishes closing, each
     * 100 ms after run() settles.
     */
    private ScrollHandler        scrollHandler = new ScrollHandler((byte) 0);
    private float touchStartY = 0.0f; //触摸点的Y
    /**
     * Negative values mean the header is being revealed; during drags the value is held within
     * [-maxUpScroll, 0].
     */
    private int scrollOffset = 0; //中间变量，保存视图滚动的偏移量
    /**
     * Grows by one on each run() frame, so the motion speeds up.
     */
    private int scrollStep = 10; //滚动的步长
    private int headerHeight = 0; //正在滚动的子视图的高度
    private int measuredHeaderHeight = 0; //记录头部视图的高度
    private int snapThreshold = 0; //判定是否让视图自动滚动的Y坐标
    private int offsetBase = 0;  //往上推的基准偏移量
    private int maxUpScroll = 0;    //往上推到极限时的offset
    /**
     * Set at release to true when the offset was positive; run() uses it to decide which side of
     * zero counts as back at rest.
     */
    private boolean flingUp = false;
    /**
     * True while the header is fully shown; drags then start from offsetBase = minus the header
     * height.
     */
    public boolean         headerVisible = false;
    private boolean    interceptEnabled = true;
    private boolean scrollingDown = true;
    private boolean shouldSnap = false;
    /**
     * Set by startAutoScroll; while true, touches are ignored and run() keeps moving toward open.
     */
    private boolean animating = false;
    private boolean locked = false;
    /**
     * Set at release, these two flags change run()'s open test; both are cleared whenever an
     * animation settles.
     */
    private boolean snapOpen = false;
    private boolean snapClosed = false;
    private ScrollCallback   scrollListener;
    private View headerView;
    private int downY;
    private int downX;
    private LayoutInflater inflater;

    public ScrollableLinearLayout(Context paramContext, AttributeSet paramAttributeSet) {
	super(paramContext, paramAttributeSet);
	this.inflater = LayoutInflater.from(paramContext);
    }

    public ScrollableLinearLayout(Context paramContext) {
	super(paramContext);
	this.inflater = LayoutInflater.from(paramContext);
    }

    public final void inflateHeader()
    {
	this.headerView = this.inflater.inflate(R.layout.bookshelf_headview_layout, this, false);
	ViewGroup.LayoutParams params = 
	    this.headerView.getLayoutParams();
	if (params == null) {
	    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
	    params = 
		new ViewGroup.LayoutParams(-1, -2);
	}

	int j = params.height;

	// A fixed height is measured EXACTLY (1073741824 is MeasureSpec.EXACTLY); otherwise the header
	// is measured UNSPECIFIED to get its natural height.
	if (j > 0) {
	    j = View.MeasureSpec.makeMeasureSpec(j, 1073741824);
	}
	else j = View.MeasureSpec.makeMeasureSpec(0, 0);

	int i = ViewGroup.getChildMeasureSpec(0, 0, params.width);

	this.headerView.measure(i, j);

	this.measuredHeaderHeight = this.headerView.getMeasuredHeight();

	this.headerHeight = this.measuredHeaderHeight;

	// The release threshold is two thirds of the header: a 90 px header gives 60.
	this.snapThreshold = (int)(2.0D * this.headerHeight / 3.0D);

	this.maxUpScroll = this.headerHeight;

	int m = this.headerHeight;

	LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, m);

	// A negative top margin equal to the height hides the header above the layout's top edge until
	// the layout scrolls to negative y.
	localLayoutParams.topMargin = (-this.headerHeight);

	localLayoutParams.leftMargin = 0;

	addView(this.headerView, 0, localLayoutParams);

	requestLayout();
    }

    public final void setScrollListener(ScrollCallback paramScrollCallback) {
	this.scrollListener = paramScrollCallback;
	scrollHandler.setListener(paramScrollCallback);
    }

    /**
     * Opens the header from code and does nothing if it is already shown; run() then moves the
     * offset 0, -1, -3, -6 and so on until it reaches the header height.
     */
    public final void startAutoScroll() {
	if (this.headerVisible) return;
	this.scrollOffset = 0;
	this.scrollStep = 1;
	this.animating = true;
	this.scrollingDown = true;
	this.snapOpen = false;
	this.snapClosed = false;
	post(this);
    }

    public final View getHeaderView()
    {
	return this.headerView;
    }

    public final void enableIntercept() {
	this.interceptEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
    {
	// Returning false leaves events with the children; nothing is intercepted while locked or
	// animating.
	if ((!this.interceptEnabled) || (this.locked) || (this.animating)) { return false;
	}
	// Raw screen coordinates, so the deltas are not affected by this view's own scrolling.
	int i = (int)paramMotionEvent.getRawY();

	int j = (int)paramMotionEvent.getRawX();

	// Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE.
	switch (paramMotionEvent.getAction()) {
	case 0:
	    this.touchStartY = paramMotionEvent.getY();

	    this.downY = i;
	    this.downX = j;
	    break;
	case 2:
	    int k = i - this.downY;
	    int m = j - this.downX;

	    // A positive k means the finger moved down since the press; the callback gets both deltas
	    // and the header state and decides whether to take over.
	    this.scrollingDown = (k >= 0);

	    boolean bool = this.scrollListener == null ? 
		false : 
		this.scrollListener.onChanged(k, m, this.headerVisible);
	    if (bool) {
		// Resetting the origin here makes onTouchEvent measure the drag from the point of
		// interception.
		this.touchStartY = paramMotionEvent.getY();
		return true;
	    } break;
	}

	return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
	// Consumes all touches while locked or animating so that a drag cannot fight the animation.
	if ((this.locked) || (this.animating)) { return true;
	}
	switch (paramMotionEvent.getAction()) {
	// Actions 1 and 3 are ACTION_UP and ACTION_CANCEL.
	case 1:
	case 3:
	    int i = Math.abs(this.scrollOffset);

	    // With a 90 px header (threshold 60) that is hidden, a release at -70 sets shouldSnap and
	    // run() opens the header; a release at -40 does not, so run() returns to 0.
	    this.shouldSnap = ((i >= this.snapThreshold) && (!this.headerVisible) && (i <= this.measuredHeaderHeight));

	    this.snapOpen = ((!this.headerVisible) && (i > this.measuredHeaderHeight));
	    this.snapClosed = ((this.headerVisible) && (i <= this.snapThreshold));

	    // A nonzero offset is settled by run(); only a release at rest resets the state here and
	    // reports onComplete.
	    if (this.scrollOffset != 0) {
		this.scrollStep = 1;
		this.flingUp = (this.scrollOffset >= 0);
		post(this);
		return true;
	    }
	    this.offsetBase = 0;

	    if (this.headerVisible) {
		this.headerVisible = false;
	    }
	    if (this.scrollListener != null) {
		this.scrollListener.onComplete();
	    }

	    this.touchStartY = 0.0F;

	    this.scrollOffset = 0;

	    break;
	case 0:
	    // A press becomes the drag origin only when no drag is under way; returning true keeps the
	    // later events coming here.
	    if ((this.touchStartY != 0.0F) || (this.scrollOffset != 0)) break;
	    this.touchStartY = paramMotionEvent.getY();
	    return true;
	case 2:
	    if (this.touchStartY != 0.0F)
	    {
		// Half the finger travel plus offsetBase: dragging down 100 px with the header hidden
		// gives -50, and dragging up 100 px with the header open (offsetBase -90) gives -40.
		this.scrollOffset = (int)(this.touchStartY - paramMotionEvent.getY());

		this.scrollOffset /= 2;

		this.scrollOffset += this.offsetBase;

		// An offset at or beyond zero pins the content at its rest position.
		if (this.scrollOffset >= 0) {
		    this.scrollOffset = 0;
		    scrollTo(0, 0);
		    return true;
		}

		this.scrollOffset = Math.max(this.scrollOffset, 
		    this.maxUpScroll * -1);

		scrollTo(0, this.scrollOffset);
		return true;
	    }
	    this.scrollOffset = 0;

	    break;
	}
	return super.onTouchEvent(paramMotionEvent);
    }

    @Override
    public void run()
    {
	// Direction for this frame: animating opens (more negative), locked moves up, a positive
	// offset or shouldSnap moves more negative, and otherwise the offset climbs toward 0.
	int i = this.animating ? this.scrollOffset - this.scrollStep : 
	    this.locked ? this.scrollOffset + this.scrollStep : 
	    (this.scrollOffset > 0) || (this.shouldSnap) ? this.scrollOffset - this.scrollStep : 
	    this.scrollOffset + this.scrollStep;

	this.scrollOffset = i;

	// How far past the full header height the offset has gone; zero or more means the header is
	// fully revealed.
	int overshoot = Math.abs(this.scrollOffset) - Math.abs(this.measuredHeaderHeight);

	//是否已滚到头部完全展开的位置
	boolean reachedOpen = ((overshoot >= 0) && (!this.headerVisible) && (!this.snapOpen)) || 
	    ((overshoot <= 0) && (!this.snapClosed) && ((this.headerVisible) || (this.snapOpen)));

	// Opening wins when the reveal test holds while moving down, or once the offset reaches the
	// scroll limit; the header is then pinned at exactly its height.
	if (((reachedOpen) && (this.scrollingDown)) || 
	    (Math.abs(this.scrollOffset) >= this.maxUpScroll))
	{
	    this.offsetBase = (-this.measuredHeaderHeight);

	    this.headerVisible = true;

	    this.animating = false;

	    this.snapOpen = false;

	    this.snapClosed = false;

	    scrollTo(0, -this.measuredHeaderHeight);

	    scrollHandler.sendEmptyMessageDelayed(1, 100L);
	    return;
	}

	scrollTo(0, this.scrollOffset);

	//已回到初始位置，复位所有状态
	if (((this.flingUp) && (this.scrollOffset <= 0)) || 
	    ((!this.flingUp) && (this.scrollOffset >= 0))) {
	    this.scrollOffset = 0;
	    this.touchStartY = 0.0F;
	    this.headerVisible = false;
	    this.offsetBase = 0;
	    this.locked = false;
	    this.snapOpen = false;
	    this.snapClosed = false;
	    scrollTo(0, 0);
	    scrollHandler.sendEmptyMessageDelayed(0, 100L);
	    return;
	}

	// Speeds up and schedules the next frame 10 ms later.
	this.scrollStep += 1;
	postDelayed(this, 10L);
    }
}
