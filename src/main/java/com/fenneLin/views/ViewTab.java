/*
 * Builds a tab bar above a stack of pages from an Adapter. bindAdapter fills a horizontal strip
 * with an optional "more" icon and one equal-width text button per item. It also creates each page
 * through getView inside a FrameLayout. onClick swaps the visible page and the highlighted tab,
 * and reports the new index to the listener; the more button reports Integer.MAX_VALUE instead.
 * tabViews and pageViews share indices with adapter positions.
 */
package com.fenneLin.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class ViewTab extends LinearLayout implements OnClickListener {
	/**
	 * Index of the tab whose page is in front; kept in step with the enlarged tab.
	 */
	private int selectedIndex = 0;
	private Adapter adapter;
	private LinearLayout tabStrip;
	/**
	 * One TextView per adapter position; a button's index in this list is the tab index used by
	 * onClick.
	 */
	private List tabViews;
	private FrameLayout contentContainer;
	/**
	 * Page views parallel to tabViews, all stacked inside contentContainer.
	 */
	private List pageViews;
	private int tabTextSize;
	private ImageView moreButton;
	private TabSelectionListener listener;

	public ViewTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabStrip = new LinearLayout(context);
		tabStrip.setOrientation(HORIZONTAL);// tab 按钮整个容器的布局
//		左右填充
		tabStrip.setPadding(AppHelper.dpToPx(getContext(), 10), 0, AppHelper.dpToPx(getContext(), 20), 0);
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, AppHelper.dpToPx(context, 60));
		tabStrip.setLayoutParams(containerParams);

		contentContainer = new FrameLayout(context);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		contentContainer.setLayoutParams(contentParams);

		Resources r = context.getResources();
		// Converts the tab_btn_height dimension from pixels to sp by dividing by scaledDensity,
		// because the one-argument setTextSize takes sp. For example, 48px at 3.0 gives 16.
		tabTextSize = Math.round(r.getDimension(R.dimen.tab_btn_height) / r.getDisplayMetrics().scaledDensity);
	}

	public static void trace() {
	}

	public final int getTabStripHeight() {
		return tabStrip.getHeight();
	}

	public final void bindAdapter(Adapter adp, int selected, int moreIconId) {
		// A null or empty adapter returns early and leaves previously bound tabs and pages
		// untouched.
		final int pageCount = adp == null ? 0 : adp.getCount();
		if (pageCount <= 0) {
			return;
		}
		adapter = adp;
		selectedIndex = selected;
		trace();
		// Clearing first keeps repeated binds from duplicating buttons; the more button is
		// recreated on each bind.
		tabStrip.removeAllViews();
		// A positive resource id adds the more icon as the strip's first child, to the left of
		// every tab; zero or a negative id omits it.
		if (moreIconId > 0) {
			trace();
			moreButton = new ImageView(getContext());
			moreButton.setBackgroundResource(R.drawable.more_btn_bg);
			moreButton.setOnClickListener(this);
			moreButton.setScaleType(ImageView.ScaleType.FIT_START);
			trace();
			moreButton.setImageResource(moreIconId);
//			图标的宽度
			LinearLayout.LayoutParams moreButtonLayoutParams = new LinearLayout.LayoutParams(
					AppHelper.dpToPx(getContext(), 53),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			moreButtonLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			tabStrip.addView(moreButton, moreButtonLayoutParams);
		}

		if (tabViews == null)
			tabViews = new ArrayList(pageCount);
		else
			tabViews.clear();

		ColorStateList textColor = AppHelper.createPressedColorStateList(
				ThemeManager.getInstance().colors[2], 
				ThemeManager.getInstance().primaryColor);
		trace();
//		为每一页创建一个 tab 按钮
		for (int i = 0; i < pageCount; i++) {
			trace();
			TextView tabButton = new TextView(getContext());
			tabButton.setClickable(true);
			tabButton.setOnClickListener(this);
			tabButton.setGravity(Gravity.CENTER);
			tabButton.setSingleLine(true);
			tabButton.setEllipsize(TextUtils.TruncateAt.END);
			// The selected tab gets the full text size and drawable 20. The others get a size 2
			// smaller and drawable 19, the same pairing onClick applies when switching.
			if (selectedIndex == i) {
				tabButton.setTextSize(tabTextSize);
				tabButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(20));
			} else {
				tabButton.setTextSize(tabTextSize - 2);
				tabButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(19));
			}
			// Each adapter item is cast to String, so getItem must return the tab titles as
			// strings.
			tabButton.setText((String)adapter.getItem(i));
			tabButton.setTextColor(textColor);
			LinearLayout.LayoutParams tabButtonLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			// Weight 1 on every button splits the strip's free width evenly among the tabs.
			tabButtonLayoutParams.weight = 1;
			tabViews.add(tabButton);
			tabStrip.addView(tabButton, tabButtonLayoutParams);
		}
		// Adding the strip only while it has no parent lets bindAdapter run again without
		// re-adding it, and places it before the content container.
		if (tabStrip.getParent() == null)
			addView(tabStrip);

		contentContainer.removeAllViews();
		if (pageViews == null)
			pageViews = new ArrayList(pageCount);
		pageViews.clear();
		for (int i = 0; i < pageCount; i++) {
			// A null convertView makes the adapter build a fresh view for each page on every bind.
			View pageView = adp.getView(i, null, null);
			contentContainer.addView(pageView);
			pageViews.add(pageView);
		}
		// After binding, the selected page is brought to the front and focused; the other pages
		// remain visible beneath it rather than hidden.
		if (contentContainer.getParent() == null)
			addView(contentContainer);
		
		((View) pageViews.get(selectedIndex)).bringToFront();
		((View) pageViews.get(selectedIndex)).requestFocus();
	}

	public final void setListener(TabSelectionListener l) {
		listener = l;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * onClick sets the more button's selected state, and only this method clears it.
	 */
	public final void clearMoreSelection() {
		if(moreButton != null && moreButton.isSelected())
			moreButton.setSelected(false);
	}
	
	@Override
	public void onClick(View v) {
		trace();
		// The more button, matched by reference, leaves the current page and selectedIndex
		// unchanged and reports Integer.MAX_VALUE.
		if (v == moreButton) {
			v.setSelected(true);
			if (listener != null) {
				listener.onTabSelected(Integer.MAX_VALUE);
			}
//			点击效果设置 selected 为 true
		} else {
			trace();
			// The position in tabViews equals the adapter position; for example, tapping the third
			// button gives 2.
			final int index = tabViews.indexOf(v);
			if (index != selectedIndex) {
//				选中的位置和之前不同时回调并切换页面
				trace();
				// The listener is notified before the swap, while selectedIndex still holds the
				// old tab.
				if (listener != null)
					listener.onTabSelected(index);
				((View) pageViews.get(selectedIndex)).setVisibility(View.GONE);
				((View) pageViews.get(index)).setVisibility(View.VISIBLE);
				// The old page becomes GONE and the new one VISIBLE and frontmost, so only one
				// page shows after a click.
				trace();
				((View) pageViews.get(index)).bringToFront();
				if (index != selectedIndex) {

					((TextView) tabViews.get(selectedIndex)).setTextSize(tabTextSize - 2);
					((TextView) tabViews.get(selectedIndex)).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(19));
					((TextView) tabViews.get(index)).setTextSize(tabTextSize);
					((TextView) tabViews.get(index)).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(20));
					// Updated last, because the restyling above needs the previous index to shrink
					// the old tab.
					selectedIndex = index;
				}
			}
		}
	}

}
