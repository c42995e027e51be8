/*
 * A ListView that hides a header above its rows and a footer below them, shows one of them as the
 * user drags past the top or bottom edge, and calls a listener when that drag passes a threshold
 * and is released. init inflates and measures both views, hides them with negative padding, and
 * registers this object as its own scroll, click and long-click listener. onScroll records the
 * visible range, and onTouchEvent reads it to decide whether a drag starts at an edge.
 * onTouchEvent moves headerState and footerState through DONE, PULL_To_REFRESH, RELEASE_To_REFRESH
 * and REFRESHING, and updateHeader and updateFooter redraw the views to match. Drags are tracked
 * only after setRefreshListener, and onRefreshComplete returns both edges to DONE.
 */
package com.fenneLin.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Date;

import com.fenneLin.R;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Item clicks go through this class first, so that positions can be shifted past the header row
 * before the caller's listeners see them.
 */
public class PullToRefreshListView extends ListView implements
		AbsListView.OnScrollListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
	/**
	 * Log tag, produced by AESUtils.decrypt when the class loads.
	 */
	private final static String TAG = AESUtils.decrypt("32d998a5b4a7caee17955f446f743266");
	/**
	 * These states are shared by headerState and footerState. While an edge is in REFRESHING or
	 * LOADING, onTouchEvent ignores drags on it until onRefreshComplete sets it back to DONE.
	 */
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;

	// 实际的padding的距离与界面上偏移距离的比例
	private final static int RATIO = 3;

	private LinearLayout headerView;
	private TextView headerText;
	private ImageView headerArrow;
	private ProgressBar headerProgress;
	private TextView headerTime;

	private LinearLayout footerView;
	private TextView footerText;
	private ImageView footerArrow;
	private ProgressBar footerProgress;
	private TextView footerTime;

	private RotateAnimation rotateUp;
	private RotateAnimation rotateReset;
	private RotateAnimation rotateDown;
	private RotateAnimation rotateDownReset;

	private boolean headerDragging;
	private boolean footerDragging;
	/**
	 * Set when a drag enters RELEASE_To_REFRESH, so the arrow is flipped. The update methods read
	 * it on a fall back to PULL_To_REFRESH so the reverse rotation plays only after a flip. One
	 * flag serves both the header and the footer.
	 */
	private boolean armed;

	private int headerWidth;
	/**
	 * Measured once in init. This is both the negative padding that hides the header and the
	 * scaled drag distance needed to arm a refresh.
	 */
	private int headerHeight;
	
	private int footerWidth;
	private int footerHeight;

	/**
	 * Y of the touch where the current drag began. The header and footer share it, and whichever
	 * edge started tracking last overwrites it.
	 */
	private int startY;
	private int firstVisibleItem;
	private int lastVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;

	private int headerState;
	private int footerState;

	private BoardLoadListener refreshListener;
	/**
	 * Gate for all drag handling in onTouchEvent. setRefreshListener sets it.
	 */
	private boolean listenerSet;

	private boolean loadMoreEnabled;
	/**
	 * init leaves pull-down off and load-more on.
	 */
	private boolean pullDownEnabled;
	
	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The order matters here: the inflater must exist before inflating, and each view must be
	 * measured before its height is read and used for padding.
	 */
	private void init(Context context) {
		Resources resource = context.getResources();
		int sel = resource.getColor(android.R.color.transparent);
		// A transparent cache color hint lets the list background show through while scrolling,
		// instead of a solid fill.
		setCacheColorHint(sel);
		inflater = LayoutInflater.from(context);

		headerView = (LinearLayout) inflater.inflate(R.layout.refresh_header,null);
		headerArrow = (ImageView) headerView.findViewById(R.id.head_arrow);
		headerArrow.setMinimumWidth(70);
		headerArrow.setMinimumHeight(50);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.head_progress);
		headerText = (TextView) headerView.findViewById(R.id.head_tips);
		headerTime = (TextView) headerView.findViewById(R.id.head_time);

		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		// A top padding of minus the full height pushes the content above the list's top edge, so
		// the header is hidden. For example, a height of 80 gives a padding of -80.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		Log.v(TAG, AESUtils.decrypt("4e458a7cc9920b68f6fbf20986f925cd")+headerWidth+AESUtils.decrypt("dfdcbee99a294c57d9c9b0aec02ad993")+headerHeight);
		// isSelectable is false, so the header takes no clicks, but it still occupies list
		// position 0. That is why onItemClick subtracts getHeaderViewsCount.
		addHeaderView(headerView, null, false);
		
		footerView = (LinearLayout) inflater.inflate(R.layout.refresh_footer, null);
		footerArrow = (ImageView) footerView.findViewById(R.id.footer_arrow);
		footerArrow.setMinimumWidth(70);
		footerArrow.setMinimumHeight(50);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.footer_progress);
		footerText = (TextView) footerView.findViewById(R.id.footer_tips);
		footerTime = (TextView)footerView.findViewById(R.id.footer_time);
		
		measureView(footerView);
		footerHeight = footerView.getMeasuredHeight();
		footerWidth = footerView.getMeasuredWidth();
		// The footer is hidden the same way, using negative bottom padding.
		footerView.setPadding(0, 0, 0, -1 * footerHeight);
		footerView.invalidate();
		Log.v(AESUtils.decrypt(AESUtils.decrypt("1ecf3ef98273730aa94d0af57f353a9894553e3f5081b749b7b98307094156d25aa4fd143fe77a88837954dc8da8c244")), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ec477062ae46dae37b733e95143adab24d7c429981569b5bb7dd626601b6cf3363b119bf50c5dadd37dc8fc11c15d1a3c136d36d190ec5248ce12df469bbd1d9078020196c11c8da164ed80dfb28c026374f57105e7b67c4f4181f3161df5e465ebee6472f706a574630918cd1e2a301")))+footerWidth+AESUtils.decrypt("dfdcbee99a294c57d9c9b0aec02ad993")+footerHeight);
		addFooterView(footerView, null, false);
		// Needed so that onScroll keeps the visible-range fields current for onTouchEvent.
		setOnScrollListener(this);

		// rotateUp flips the header arrow from 0 to -180 degrees about its centre, and rotateReset
		// turns it back. rotateDown and rotateDownReset do the mirror for the footer. setFillAfter
		// keeps the final angle once the animation ends.
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(new LinearInterpolator());
		rotateUp.setDuration(250);
		rotateUp.setFillAfter(true);
		
		rotateReset = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateReset.setInterpolator(new LinearInterpolator());
		rotateReset.setDuration(200);
		rotateReset.setFillAfter(true);

		rotateDown = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration(250);
		rotateDown.setFillAfter(true);
		
		rotateDownReset = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownReset.setInterpolator(new LinearInterpolator());
		rotateDownReset.setDuration(200);
		rotateDownReset.setFillAfter(true);

		headerState = DONE;
		footerState = DONE;

		listenerSet = false;
		loadMoreEnabled = true;
		pullDownEnabled = false;
		// super is called because this class overrides setOnItemClickListener and
		// setOnItemLongClickListener to store the caller's listeners rather than register them.
		super.setOnItemClickListener(this);
		super.setOnItemLongClickListener(this);
	}

	/**
	 * Measures a view that is not yet attached, so its height can be known up front. The parent
	 * spec 0 is UNSPECIFIED with size 0, so the width is left unconstrained. Only a positive
	 * layout height is measured EXACTLY; any other height is measured as UNSPECIFIED, which gives
	 * the view's natural height.
	 */
	private static void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0,0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Redraws the header for headerState. The only state it changes is clearing armed.
	 */
	private void updateHeader() {
		switch (headerState) {
		case PULL_To_REFRESH:
			headerProgress.setVisibility(View.GONE);
			headerArrow.clearAnimation();
			headerArrow.setVisibility(View.VISIBLE);

			// Rotate back only if rotateUp previously flipped the arrow. Otherwise just set the
			// text, so the arrow does not spin from a position it never reached.
			if (armed) {
				armed = false;
				headerArrow.clearAnimation();
				headerArrow.startAnimation(rotateReset);
				headerText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1b07f98af7f8c405006d4b976e3d7e17bebd654586a345ae05c64893808cd624bef5ac2c4b20c9f2ba65bd2632659835f14e0db7bc5dfd3c73005f75e7edbd5d74e505841e959cf21934ea043e742f337a48f97b1157148798d3f9afc980aa81fb6f04794022fc25863a64c95fbe6821"))));
			} else {
				headerText.setText(AESUtils.decrypt("5af41478d98b7859511b38c9f8188739"));
			}
			break;
		case RELEASE_To_REFRESH:
			headerArrow.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.GONE);
			headerArrow.clearAnimation();
			headerArrow.startAnimation(rotateUp);
			headerText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1475f4261efea05b073e0ed7d9f8c8e9951c62a65afc668293da19b5fac469847774d6cafff2911be49919affd1bfb13dada1d51fa26099c0c2ed4f095e98d92e20f50861c39b166279f7891d2f0bb972553d380e5f8c49eb5569fc7e6de8ea39f5ca11e9be1dabb75d9af44e72cd7ca"))));
			break;
		case REFRESHING:
			// Zero padding shows the whole header while the listener's work runs.
			headerView.setPadding(0, 0, 0, 0);
			headerProgress.setVisibility(View.VISIBLE);
			headerArrow.clearAnimation();
			headerArrow.setVisibility(View.GONE);
			headerText.setText(AESUtils.decrypt(AESUtils.decrypt("ef8874a1e5086fb7b6b5e3c32bd13a5f1037b4134f5929a9094caa0e247642305b91e1c741dec48cb6d68de39b3249de")));
			break;
		case DONE:
			// Hides the header again, as init does.
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			headerProgress.setVisibility(View.GONE);
			headerArrow.clearAnimation();
			headerText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1b07f98af7f8c405006d4b976e3d7e17bebd654586a345ae05c64893808cd624bef5ac2c4b20c9f2ba65bd2632659835f14e0db7bc5dfd3c73005f75e7edbd5d74e505841e959cf21934ea043e742f337a48f97b1157148798d3f9afc980aa81fb6f04794022fc25863a64c95fbe6821"))));
			break;
		}
	}

	/**
	 * Mirrors updateHeader for the footer, using footerState and the down-rotation animations.
	 */
	private void updateFooter() {
		switch (footerState) {
		case REFRESHING:
			// Zero padding shows the whole footer during loading.
			footerView.setPadding(0, 0, 0, 0);
			footerProgress.setVisibility(View.VISIBLE);
			footerArrow.clearAnimation();
			footerArrow.setVisibility(View.GONE);
			footerText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("45e8d4020049c277cb7d0a3bdaff0d70cd9484d28196eee2567e12d78546a15a587df45b0046c616484a7f0fccded27973f7fd78c5a8a66b4d877ab5875e4339938f68fd4f45d38471935d90839860a50a1b04b611ae87e2d3db17762f06a2e37fac2c3723b54569993ed145563871b1"))));
			break;
		case PULL_To_REFRESH:
			footerProgress.setVisibility(View.GONE);
			footerArrow.clearAnimation();
			footerArrow.setVisibility(View.VISIBLE);
			if (armed) {
				armed = false;
				footerArrow.clearAnimation();
				footerArrow.startAnimation(rotateDownReset);
				footerText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f65e04c2051e09c86b8b6711991821e8bb4fba8cfef85e3260d176eaad9426f888f8e46ef8bb856aaefd9254002a898cbd8d322589b270b5feca2937ec8fd869655136e43fba86db91beda4409db471d7b3753e4f8f3cc0ae53dc07293c050911b50ab2e28d5ad8d956a37838f68a204"))));
			} else {
				footerText.setText(AESUtils.decrypt("f4698458be265fa60a5a4f8447ddab9c"));
			}
			break;
		case RELEASE_To_REFRESH:
			footerArrow.setVisibility(View.VISIBLE);
			footerProgress.setVisibility(View.GONE);
			footerArrow.clearAnimation();
			footerArrow.startAnimation(rotateDown);
			footerText.setText(AESUtils.decrypt(AESUtils.decrypt("f51b48425601786972c37974f3bfe234da78fb6b5c96d30195c7236ac66711a7d7f3306599b7578f50cb4e53d46dea69")));
			break;
		case DONE:
			footerView.setPadding(0, -1 * footerHeight, 0, 0);
			footerProgress.setVisibility(View.GONE);
			footerArrow.clearAnimation();
			footerText.setText(AESUtils.decrypt("f4698458be265fa60a5a4f8447ddab9c"));
			break;
		}
	}

	/**
	 * The same onRefresh is called for a header release and a footer release, so the listener
	 * cannot tell from the call which edge fired. A null listener is skipped.
	 */
	private void notifyRefresh() {
		if (refreshListener != null) {
			BoardLoadListener lsr = refreshListener;
			lsr.onRefresh();
		}
	}

	/**
	 * Resets both edges, whichever one fired, and stamps each time label with a decrypted prefix
	 * plus the current date. Without this call the firing edge stays REFRESHING and ignores later
	 * drags.
	 */
	public final void onRefreshComplete() {
		headerState = DONE;
		headerTime
				.setText(AESUtils.decrypt("511edb1a696d4eb7a1080f916bffef42") + (new Date()).toLocaleString());
		updateHeader();
		
		footerState = DONE;
		footerTime.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6517ea0965530dbb1607072dde1374964429d472438eddfc2d17c0e93c7fba5e681b1496bd27941a465434cf4f3779f06fd4a3a961454dfdb8c149e355639a998db428fa0f502ec0677ee9ce6b12e99e4abf7d3b4996afd0a499e00a69b67236dffd058d497ca00767ff9b58f4859482")))+(new Date()).toLocaleString());
		updateFooter();
	}

	/**
	 * listenerSet becomes true even for a null listener. Drags are then tracked, but notifyRefresh
	 * does nothing.
	 */
	public final void setRefreshListener(BoardLoadListener lsr) {
		refreshListener = lsr;
		listenerSet = true;
	}

	/**
	 * Once header or footer views are added, super.getAdapter returns a HeaderViewListAdapter
	 * wrapper, so this unwraps it to give back the caller's own adapter.
	 */
	public ListAdapter getAdapter() {
		HeaderViewListAdapter hva = (HeaderViewListAdapter) super.getAdapter();
		if (hva != null) {
			return hva.getWrappedAdapter();
		}
		return null;
	}

	private AdapterView.OnItemClickListener userItemClickListener;
	private AdapterView.OnItemLongClickListener userItemLongClickListener;
	/**
	 * Shifts the position so that 0 is the first adapter row. For example, with one header, a tap
	 * at list position 3 reaches the caller as 2.
	 */
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		if(userItemClickListener!=null){
			userItemClickListener.onItemClick(arg0, arg1, arg2-getHeaderViewsCount(), arg3);
		}
	}

	public boolean onItemLongClick(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		// Returns false when no listener is stored, so the long press is not consumed.
		boolean handle=false;
		if(userItemLongClickListener!=null){
			handle=userItemLongClickListener.onItemLongClick(arg0, arg1, arg2-getHeaderViewsCount(), arg3);
		}
		return handle;
	}

	/**
	 * lastVisibleItem is derived from the other values. For example, first 5 and count 4 give a
	 * last of 8. The counts include the header and footer rows.
	 */
	public void onScroll(AbsListView arg0, int firstVisiblestItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisiblestItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
		this.lastVisibleItem = this.firstVisibleItem + this.visibleItemCount-1;
	}

	public void onScrollStateChanged(AbsListView arg0, int arg1) {

	}

	/**
	 * The event is always passed to super afterwards, so normal scrolling and clicks keep working
	 * alongside drag tracking.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (listenerSet) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (pullDownEnabled&&firstVisibleItem == 0) {
					if (!headerDragging) {
						headerDragging = true;
						startY = (int) event.getY();
					}
				}
				// The footer drag starts only when the last row is on screen and the list does not
				// fit entirely. A short list that shows every row therefore never triggers
				// load-more.
				if (loadMoreEnabled&&lastVisibleItem == totalItemCount - 1&&visibleItemCount<totalItemCount) {
					if (!footerDragging){
						footerDragging = true;
						startY = (int) event.getY();
					}
				}
				break;
			// On release, a drag still short of the threshold cancels back to DONE. A drag in
			// RELEASE_To_REFRESH becomes REFRESHING and notifies the listener.
			case MotionEvent.ACTION_UP:
				if (pullDownEnabled) {
					if (headerDragging) {
						if (headerState != REFRESHING && headerState != LOADING) {
							if (headerState == PULL_To_REFRESH) {
								headerState = DONE;
								updateHeader();
							}
							if (headerState == RELEASE_To_REFRESH) {
								headerState = REFRESHING;
								updateHeader();
								notifyRefresh();
							}
						}
						// Clear the drag flags whatever the state, so that the next gesture starts
						// fresh.
						headerDragging=false;
						armed=false;
					}
				}
				if (loadMoreEnabled){
					if (footerDragging) {
						if (footerState != REFRESHING && footerState != LOADING) {
							if (footerState == PULL_To_REFRESH) {
								footerState = DONE;
								updateFooter();
							}
							if (footerState == RELEASE_To_REFRESH) {
								footerState = REFRESHING;
								updateFooter();
								notifyRefresh();
							}
						}
						footerDragging=false;
						armed=false;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Tracking can also begin mid-gesture, when the list reaches an edge while the
				// finger is moving, because the down event may have landed away from that edge.
				int tmpY = (int) event.getY();
				if(pullDownEnabled&&!headerDragging&&firstVisibleItem == 0){
					headerDragging = true;
					startY = tmpY;
				}
				if(loadMoreEnabled&&!footerDragging&&lastVisibleItem == totalItemCount - 1&&visibleItemCount<totalItemCount){
					footerDragging = true;
					startY = tmpY;
				}
				// The state checks below run in sequence, so one move event can advance the state
				// and then apply its padding. For example, DONE moves to PULL_To_REFRESH, and the
				// padding block after it then runs in that same event.
				if (pullDownEnabled&&headerDragging&&headerState != REFRESHING && headerState != LOADING) {
					if (headerState == RELEASE_To_REFRESH) {
						// Keeps the list pinned to the top while the header grows.
						setSelection(0);
						// Example with RATIO 3 and headerHeight 60: a drag of 150 px gives 50,
						// which is below 60, so the state drops back to PULL_To_REFRESH. A drag of
						// 200 px gives 66, so it stays armed.
						if (((tmpY - startY) / RATIO < headerHeight)&&(tmpY - startY)>0) {
							headerState = PULL_To_REFRESH;
							updateHeader();
						} else if (tmpY - startY <= 0) {
							headerState = DONE;
							updateHeader();
						}
					}
					if (headerState == PULL_To_REFRESH) {
						setSelection(0);
						if ((tmpY - startY) / RATIO >= headerHeight) {
							headerState = RELEASE_To_REFRESH;
							armed = true;
							updateHeader();
						} else if (tmpY - startY <= 0) {
							headerState = DONE;
							updateHeader();
						}
					}
					if (headerState == DONE) {
						if (tmpY - startY > 0) {
							headerState = PULL_To_REFRESH;
							updateHeader();
						}
					}
					if (headerState == PULL_To_REFRESH) {
						// The padding grows from -headerHeight by a third of the drag. For
						// example, height 60 and a drag of 90 give -60+30 = -30, so half the
						// header is visible.
						headerView.setPadding(0,-1 * headerHeight + (tmpY - startY) / RATIO, 0, 0);
					}
					if (headerState == RELEASE_To_REFRESH) {
						// Same formula as above. In this state the result is at least 0, so extra
						// space opens above the header.
						headerView.setPadding(0,(tmpY - startY) / RATIO-headerHeight, 0, 0);
					}
				}
				// Mirror of the header logic. The distance is startY - tmpY because the footer is
				// revealed by dragging upward.
				if (loadMoreEnabled&&footerDragging&&footerState != REFRESHING && footerState != LOADING) {
					if (footerState == RELEASE_To_REFRESH) {
						// Keeps the last row, the footer, in view while it is armed.
						setSelection(totalItemCount - 1);
						if (((startY - tmpY) / RATIO < footerHeight)&&(startY - tmpY)>0) {
							footerState = PULL_To_REFRESH;
							updateFooter();
						} else if (startY - tmpY <= 0) {
							footerState = DONE;
							updateFooter();
						}
					}
					if (footerState == PULL_To_REFRESH) {
						setSelection(lastVisibleItem-1);
						if ((startY - tmpY) / RATIO >= footerHeight) {
							footerState = RELEASE_To_REFRESH;
							armed=true;
							updateFooter();
						} else if (startY - tmpY <= 0) {
							footerState = DONE;
							updateFooter();
						}
					}
					if (footerState == DONE) {
						if (startY - tmpY > 0) {
							footerState = PULL_To_REFRESH;
							updateFooter();
						}
					}
					if (footerState == PULL_To_REFRESH) {
						// Bottom padding goes from -footerHeight toward zero as the upward drag
						// grows.
						footerView.setPadding(0, 0, 0,-1 * footerHeight + (startY - tmpY) / RATIO);
					}
					if (footerState == RELEASE_To_REFRESH) {
						footerView.setPadding(0, 0, 0,(startY - tmpY) / RATIO-footerHeight);
					}
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Sets both time labels before delegating. The labels use different decrypted prefixes but the
	 * same current date.
	 */
	public void setAdapter(ListAdapter adapter) {
		headerTime
				.setText(AESUtils.decrypt("511edb1a696d4eb7a1080f916bffef42") + (new Date()).toLocaleString());
		footerTime
		.setText(AESUtils.decrypt(AESUtils.decrypt("79cf73a005e70370ff453d490db51637ce571b087039e45bad2089cc1bf0a81d0eff077b58406c434cc0852f236f4072")) + (new Date()).toLocaleString());
		super.setAdapter(adapter);
	}
	/**
	 * Only stores the listener. The listener registered with super is this object (see init), and
	 * onItemClick forwards to the stored one.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		userItemClickListener=listener;
	}
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		userItemLongClickListener=listener;
	}
	
	/**
	 * Set in init and used only there, to inflate the header and footer layouts.
	 */
	private LayoutInflater inflater;
}
