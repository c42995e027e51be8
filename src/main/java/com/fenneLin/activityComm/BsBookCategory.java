/*
 * Shows book categories as colored headings, each followed by a block of tappable sub-category
 * tags that renderCategories lays out by hand in wrapping, justified rows. onCreate and
 * showLoading request the default list from BookListLoader. matches passes the 1010 reply to
 * renderCategories, which caches it so onConfigurationChanged can lay it out again for the new
 * screen width. A tapped tag opens BsGeneralBooksList with the two count values stored on it
 * packed into one int.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.bookstore.ChapterList;
import com.fenneLin.util.AppHelper;

import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BsBookCategory extends BookstoreCmccBase 
{

	private LinearLayout l;
	private List categories;
	/**
	 * Sixteen heading colors as ARGB ints; renderCategories picks one at random for each heading.
	 */
	private final int colors[] = { -7687939, -13615333, -6722134,
			-15710444, -10439491, -6086395, -9654244, -5477722,
			-11806833, -7160991, -12880281, -13673714, -14163799,
			-4320481, -13389135, -7041565 };
	/**
	 * Because the seed is fixed, every new instance draws the same color sequence. A re-render
	 * continues that sequence, so headings can change color.
	 */
	private Random random = new Random(16711680L);
	
	@Override
	protected final void showLoading(int bkState) 
	{
		super.showLoading(bkState);
		BookListLoader.getInstance().requestDefault(this);
	}

	/**
	 * A null list reuses the cached categories, and a non-null one replaces the cache. Nothing is
	 * drawn when the resulting count is zero.
	 */
	private void renderCategories(List mcls) 
	{
		int count = 0;
		if (mcls == null) 
		{
			if (this.categories != null)
				count = this.categories.size();
		} 
		else 
		{
			count = mcls.size();
			this.categories = mcls;
		}
		if (count > 0) 
		{
			l.removeAllViews();
			int itemHe=AppHelper.dpToPx(this, 40);
			int textSize=getResources().getDimensionPixelSize(R.dimen.listitem_text_height);
			ColorStateList colorStateList=AppHelper.createTextColorList(ThemeManager.getInstance().colors[3]);
			for (int i = 0; i < count; ++i) 
			{
				ChapterList mcl = (ChapterList) this.categories.get(i);
				TextView v = new TextView(this);
				v.setText(mcl.name);
				v.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				v.setTextColor(colors[random.nextInt(16)]);
				l.addView(v);
				FrameLayout frameLayout=new FrameLayout(this);
				frameLayout.setBackgroundResource(R.drawable.list_roundbg);
				// Usable row width: the screen width less 10 px and twice 14 px.
				int maxWidth=getResources().getDisplayMetrics().widthPixels-10-2*14;
				int offY=3;
				// totalWidth is the left edge of the next tag slot. offX becomes the right edge of
				// the tag being placed plus an 8 px gap. Tags sit 10 px apart.
				int totalWidth=10;
				int offX=10;
				int lastLastWrap=0,lastWrap=0;
				int pcount = mcl.chapters.size();
				int k;
				for(k=0;k<pcount;++k)
				{
					ChapterList cl = (ChapterList) mcl.chapters.get(k);
					TextView touchView = new TextView(this);
					touchView.setTag(R.id.category_textview_tagk1, mcl.count);
					touchView.setTag(R.id.category_textview_tagk2, cl.count);
					touchView.setSingleLine(true);
					touchView.setClickable(true);
					touchView.setOnClickListener(this);
					touchView.setPadding(4, 0, 4, 0);
					touchView.setGravity(Gravity.CENTER);
					touchView.setBackgroundResource(R.drawable.tagtext_press);
					touchView.setText(cl.name);
					touchView.setTextColor(colorStateList);
					touchView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					FrameLayout.LayoutParams lParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, itemHe);
					lParams.gravity=Gravity.LEFT|Gravity.TOP;
					double pad=touchView.getPaint().measureText(cl.name);
					// Example with maxWidth 300: tags 92, 142 and 52 px wide give offX 110 and
					// then 270, so both fit and totalWidth ends at 120 and then 280. The third
					// gives 340 and wraps.
					offX+=(int)Math.ceil(pad)+8;
					if(offX<=maxWidth)
					{
						lParams.leftMargin=totalWidth;
						lParams.topMargin=offY;
						totalWidth=offX+10;
					}
					else
					{
						// spread the finished row over the available width
						if(k-1-lastWrap>0)
						{
							// Continuing the example, the finished row has one gap, so margin is
							// (300+20-280)/1 = 40 and tag 1 moves from 120 to 160. The row's first
							// tag stays put, and each later tag moves by margin times its place in
							// the row.
							int margin=(maxWidth+20-totalWidth)/(k-1-lastWrap);
							if(margin>0)
							{
								for(int m=lastWrap+1;m<k;++m)
								{
									View childView=frameLayout.getChildAt(m);
									FrameLayout.LayoutParams childParams=(FrameLayout.LayoutParams) childView.getLayoutParams();
									childParams.leftMargin+=margin*(m-lastWrap);
									childView.setLayoutParams(childParams);
								}
							}
						}
						offY+=itemHe;
						lParams.leftMargin=10;
						lParams.topMargin=offY;
						lastLastWrap=lastWrap;
						lastWrap=k;
						// offX - totalWidth is the new tag's width plus 8, so this yields the slot
						// after a tag placed at 10; in the example, 340 - 280 + 20 = 80.
						totalWidth=offX-totalWidth+10+10;
					}
					offX=totalWidth;
					frameLayout.addView(touchView, lParams);
				}
				// align a short last row with the row above it
				if((k-lastWrap)<=(lastWrap-lastLastWrap))
				{
					for(int m=lastWrap+1;m<k;++m)
					{
						View mChild=frameLayout.getChildAt(m);
						View sChild=frameLayout.getChildAt(lastLastWrap+(m-lastWrap));
						int margin=((FrameLayout.LayoutParams) sChild.getLayoutParams()).leftMargin;
						FrameLayout.LayoutParams fParams=(FrameLayout.LayoutParams) mChild.getLayoutParams();
						if(fParams.leftMargin<margin)
						{
							fParams.leftMargin=margin;
							mChild.setLayoutParams(fParams);
						}
					}
				}
				// offY is the top of the last row, so the block ends one row height plus 3 px
				// below it.
				LinearLayout.LayoutParams dLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, offY+itemHe+3);
				dLayoutParams.bottomMargin=AppHelper.dpToPx(this, 14);
				dLayoutParams.topMargin=AppHelper.dpToPx(this, 6);
				frameLayout.setLayoutParams(dLayoutParams);
				l.addView(frameLayout);
			}
		}
	}

	@Override
	public final boolean handleClick(View view) 
	{
		if (super.handleClick(view) == false) 
		{
			if(view instanceof TextView)
			{
				String classID = ((TextView) view).getText().toString();
				Bundle bundle = new Bundle();
				bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2dece2bdb16b616870f74498078c1b18471af1ef5cd6f761d961c276b65bc1ac96e25922e7af5802b530bc5e620bff8d606f11921825c28c45d55737bc9f4740fe396327e3e109c12cd8756e9b56abf85f678d45cb73921e2356f95aa183e76f3c12e059f92f43ebfa5cac014cd2fd75"))), 5);
				// Both tags become one int, with the category value in the high 16 bits: values 3
				// and 7 give 3 << 16 | 7 = 196615.
				bundle.putInt(AESUtils.decrypt("a1038a1a65d25287e7a4259abdb5fd35"), ((Integer) ((TextView) view).getTag(R.id.category_textview_tagk1)).intValue() << 16 | ((Integer) ((TextView) view).getTag(R.id.category_textview_tagk2)).intValue());
				bundle.putString(AESUtils.decrypt(AESUtils.decrypt("efd59e671cdc217659a9d27e856e0455c92283dfbc4d97478f62ec8377df5f7470dc51b7d647b126341203e0d9020267")), classID);
				ActivityStack.getInstance().startActivityFromTop(BsGeneralBooksList.class, bundle);
			}
		}
		return true;
	}

	@Override
	public final boolean matches(int msgID, int param1, Object param2, Object... param3) 
	{
		if (super.matches(msgID, param1, param2, new Object[0]) == false)
		{
			if (msgID == 1010) 
			{
				List categories = (List) param2;
				renderCategories(categories);
			}
		}
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		// Null redraws the cached categories for the new width.
		renderCategories(null);
	}

	public BsBookCategory() 
	{
		super();
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bscategory);
		l = (LinearLayout) findViewById(R.id.classes);
		initButtons();
		BookListLoader bLoader = BookListLoader.getInstance();
		bLoader.requestDefault(this);
	}

}
