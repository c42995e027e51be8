/*
 * Shows a row of equal-width tabs. Each tab is a horizontal LinearLayout holding an icon ImageView
 * and then a TextView. `setItems` builds the tabs, keeps their TextViews in `tabViews` and stores
 * each tab's index in its container's tag. The selected tab gets the full text size, the selected
 * background and its icon; the other tabs get text two units smaller and the normal background. A
 * click reports the new and old index to the listener, and `selectTab` then moves the highlight.
 * `refreshColors` reapplies the theme's colors and backgrounds to tabs that already exist.
 */
package com.fenneLin.views;

import com.fenneLin.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.application.ThemeManager;
import com.fenneLin.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class TextIndicator extends LinearLayout implements View.OnClickListener {
	public final void setOnSelectListener(PageChangeListener onPageChangedListener) {
		listener = onPageChangedListener;
	}

	public final void disable()
	{
		enabled=false;
	}

	public final void setTextSize(int size)
	{
		textSize=size;
	}

	/**
	 * `textSize` and both backgrounds are read here, so set them first. `items2Icons` must be null
	 * or at least as long as `items1`.
	 */
	public final void setItems(String[] items1,int[] items2Icons,int defaultIndex) {
		selectedIndex = defaultIndex;

		titles=items1;
		int count=titles.length;
		tabViews=new ArrayList<TextView>(count);
		ThemeManager t = ThemeManager.getInstance();
		ColorStateList c = AppHelper.createPressedColorStateList(
				t.colors[2],
				ThemeManager.getInstance().primaryColor);
		for(int i=0;i<count;i++)
		{
			LinearLayout l=new LinearLayout(getContext());
			// `onClick` reads this index back from the clicked container.
			l.setTag(i);
			l.setClickable(true);
			l.setOnClickListener(this);
			LayoutParams l1=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			l1.weight=1;
			l.setLayoutParams(l1);
			l.setGravity(Gravity.CENTER);
			ImageView i1=new ImageView(getContext());
			LinearLayout.LayoutParams params1 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params1.rightMargin=AppHelper.dpToPx(getContext(), 6.0F);
			l.addView(i1,params1);
			
			TextView t1 = new TextView(getContext());
			t1.setMinWidth(AppHelper.dpToPx(getContext(), 66.0F));
			t1.setTextColor(c);
			// The icon id is kept in the text view's tag so `selectTab` can restore it later; 0
			// means no icon.
			Integer iconId=items2Icons==null?0:items2Icons[i];
			t1.setTag(iconId);
			if (selectedIndex==i) {
				t1.setTextSize(textSize);
				// Only the selected tab shows its icon at first.
				l.setBackgroundDrawable(selectedBackground);
				if(iconId!=0)
					i1.setImageResource(iconId);
			}
			else
			{
				t1.setTextSize(textSize-2);
				l.setBackgroundDrawable(this.normalBackground);
			}
			t1.setText(titles[i]);
			tabViews.add(t1);
			l.addView(t1);
			addView(l);
		}
	}

	private PageChangeListener listener;
	private List<TextView> tabViews;

	private int selectedIndex = 0;
	private int textSize;
	
	private boolean enabled = true;

	private Drawable normalBackground;
	private Drawable selectedBackground;
	private String[] titles;

	public TextIndicator(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		setBackgroundColor(Color.TRANSPARENT);
		ThemeManager t = ThemeManager.getInstance();
		this.normalBackground = t.getDrawable(19);
		this.selectedBackground = t.getDrawable(20);
		// `getDimension` returns pixels, and dividing by `scaledDensity` turns the value into the
		// sp units that `TextView.setTextSize(float)` expects. For example, 48 px at a scaled
		// density of 3.0 gives 16.
		textSize=Math.round(context.getResources().getDimension(R.dimen.listitem_text_height_px)
				/context.getResources().getDisplayMetrics().scaledDensity);
	}

	public final void clearBackgrounds()
	{
		this.normalBackground=null;
		this.selectedBackground=null;
	}
	
	public final void setTabText(String text,int index)
	{
		// `setItems` must have run first. Out-of-range indexes are ignored.
		if(index<0||index>=tabViews.size())
			return;
		tabViews.get(index).setText(text);
	}
	
	public final void setSecondIcon(int icon)
	{
		// This targets the second tab, at index 1. The image is shown at once whether or not that
		// tab is selected, and the tag keeps the id for later selection changes.
		if(1<tabViews.size())
		{
			TextView t=tabViews.get(1);
			t.setTag(icon);
			LinearLayout l=(LinearLayout) t.getParent();
			// The icon is the container's first child because `setItems` adds it before the text.
			ImageView i=(ImageView) l.getChildAt(0);
			i.setImageResource(icon);
		}
	}
	
	
	public final void refreshColors()
	{
		this.normalBackground = ThemeManager.getInstance().getDrawable(19);
		this.selectedBackground = ThemeManager.getInstance().getDrawable(20);
		ThemeManager t = ThemeManager.getInstance();
		ColorStateList c = AppHelper.createPressedColorStateList(
				t.colors[2],
				ThemeManager.getInstance().primaryColor);
		int size=tabViews.size();
		for(int i=0;i<size;i++)
		{
			TextView t1=tabViews.get(i);
			t1.setTextColor(c);
			if(i==selectedIndex)
			{
				LinearLayout l=(LinearLayout) t1.getParent();
				l.setBackgroundDrawable(this.selectedBackground);
			}
			else
			{
				LinearLayout l=(LinearLayout) t1.getParent();
				l.setBackgroundDrawable(this.normalBackground);
			}
		}
	}

	public final int getSelectedIndex() {
		return this.selectedIndex;
	}

	@Override
	public void onClick(View paramView) {
		// The tag is the Integer index that `setItems` set on the container.
		int i=(Integer)paramView.getTag();
		
		
		if (i != this.selectedIndex) {
			if (this.listener != null)
				this.listener.onPageChanged(i, this.selectedIndex);
			selectTab(i);
		}
		else
		{
			// Tapping the tab that is already selected still notifies the listener, with both
			// arguments equal.
			if(this.listener!=null)
				this.listener.onPageChanged(i, selectedIndex);
		}
	}

	public final void selectTab(int index) {
		// Reselecting the current tab changes nothing.
		if (index == this.selectedIndex)
			return;
		TextView t=tabViews.get(selectedIndex);
		LinearLayout l=(LinearLayout) t.getParent();
		l.setBackgroundDrawable(this.normalBackground);
		ImageView i1=(ImageView) l.getChildAt(0);
		// Clears the old tab's icon, so only the selected tab shows one.
		i1.setImageResource(0);
		tabViews.get(selectedIndex).setTextSize(textSize-2);
		t=tabViews.get(index);
		l=(LinearLayout) t.getParent();
		l.setBackgroundDrawable(this.selectedBackground);
		tabViews.get(index).setTextSize(textSize);
		Integer i=(Integer)tabViews.get(index).getTag();
		// A tag of 0 means no icon, so the image stays empty.
		if(i!=0)((ImageView) l.getChildAt(0)).setImageResource(i);
		// This is updated last because the lines above still need the old index.
		this.selectedIndex = index;
	}

}
