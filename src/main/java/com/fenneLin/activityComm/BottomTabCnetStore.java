/*
 * Hosts an online bookstore screen as four tabs (recommended, ranking, category, free), each
 * showing its own activity through the group's local activity manager. onCreate first checks a
 * stored flag to set logging and possibly show a tip dialog, then builds the tabs in order,
 * tagging each tab view with its index. onClick reads that tag to switch tabs, and applyTheme
 * restyles the tab strip and every tab view. onDestroy clears bookstore state before the base
 * teardown.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.Logger;

import java.lang.reflect.Field;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * 在线书库
 * 提供推荐、排行、分类、免费等功能 
 */
public class BottomTabCnetStore extends BaseActivityGroup implements View.OnClickListener
{
	public TabHost tabHost;
	/**
	 * Index of the tab to show; starts at 0 and changes only through onClick.
	 */
	private int selectedTab = 0;
	/**
	 * Set to the newest instance in onCreate.
	 */
	private static BottomTabCnetStore instance;
	@Override
	public final void applyTheme()
	{
		// Expects tabHost to be set and its tabs added, as onCreate ensures before calling this.
		findViewById(android.R.id.tabs).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(2));
		final TabWidget tw = tabHost.getTabWidget();
		final int count = tw.getChildCount();
		for(int i=0;i<count;i++){
			final View v = tw.getChildAt(i);
			v.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(8, false));
			final TextView tv= ((TextView)v.findViewById(R.id.tab_title));
			tv.setTextColor(ThemeManager.getInstance().colors[5]);
		}
	}
	@Override
	public void onClick(View v)
	{
		// The tag is the Integer index set in onCreate, so tag order must match the order tabs are
		// added.
		final Integer idx = (Integer)v.getTag();
		// Clicking the tab that is already shown does nothing.
		if (idx != tabHost.getCurrentTab()) {
			selectedTab = idx;
			tabHost.setCurrentTab(idx);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is added, so this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.bsworld);
		applyFullscreenFlag();
		String strs = AESUtils.decrypt(AESUtils.decrypt("879abe0d9d222660064e70e6b038093e5d07729e01066a2cc1455f1cfbb58eb825cd9effc9d9aca69bfd367b8e9ea20591ba0657e1772ee0a5a896505250cfc186a372a60cb165ea80a30bf83073ef7b5f8cb1d053c0be277e42f14356536885f56ed9ce8a4e5b68e7abd47485e246c0"));
		
		// The flag is read with a default of true, so the network check runs until the stored
		// value is false.
		if(BookmarkStore.getBoolean(AESUtils.decrypt(strs), true)) {
			int networkType = AppHelper.getNetworkType();
			// Logging is on only when the network type is 1; any other value turns it off.
			MyApplication.logEnabled = networkType == 1;
			Logger.log(AESUtils.decrypt("3afec42977f04d70da707719bbc9f568") + MyApplication.logEnabled);
			// The tip dialog appears only for network type 2.
			if(networkType == 2) {
				DialogHelper.showTipDialog(this, AESUtils.decrypt("e66eb7c79c2b6adebeb153027de91d0107d222e019081e48107e706f38cdd30eb555f0c26b4cc34c192f8a2d88457fbf03f8fc0fc4fa07512eb6dedc1f55e01f3ff1cc7e55081e43f1ff948da9483aeab6928ae1ac5f2ea04ec07264a7e79bb21242f082121d1b684bba954aa9dec7e59c94edffa40209aa4b29b2d309fdf781ded601b74d45c473dc7b6431b985e28539455e05634ddc036e169383fdaa6315"), AESUtils.decrypt("841824fb4a30e22f1a229742a48f40c9"));
			}
		}
		
		tabHost = (TabHost)findViewById(R.id.tabHost);
		// Intent-based tab content needs the local activity manager, so setup must get it before
		// any addTab.
		tabHost.setup(this.getLocalActivityManager());
		// 通过反射修改 TabHost 的内部字段
		try {
			Field field = tabHost.getClass().getDeclaredField(AESUtils.decrypt("7974f930e825fbedc8ab628fb9c8ef1a"));
			field.setAccessible(true);
			// Failure here is only printed; the tabs are still built.
			field.setInt(tabHost, -2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		TabHost.TabSpec spec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt("6d94e7a5bbb41474914cc58b7538c0586ffd896774b63be556923a102e5eac6c9cb62a8b797707b3b6af8f236cc04404")));
		// Each tab indicator is a separately inflated tabhost_tab view holding an icon and a
		// title.
		View def = this.getLayoutInflater().inflate(R.layout.tabhost_tab, null);
		// Tag 0 lets onClick map a click on this view back to tab index 0.
		def.setTag(0);
		ImageView iv = (ImageView)def.findViewById(R.id.tab_icon);
		((TextView)def.findViewById(R.id.tab_title)).setText(R.string.recbs);
		Drawable d = this.getResources().getDrawable(R.drawable.ic_bookstore_recommend);
		iv.setImageDrawable(d);
		spec.setIndicator(def);
		Intent itnt = new Intent(this, Cnet_BsRecBooks.class);
		spec.setContent(itnt);
		tabHost.addTab(spec);
		
		spec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt("56399736ffd264a047a8e342ab786a7f4726f0c88a8ffe6b3d233a11e4f349318f2842c66218a6022a2b539ac0a6d015")));
		def = this.getLayoutInflater().inflate(R.layout.tabhost_tab,null);
		def.setTag(1);
		iv = (ImageView)def.findViewById(R.id.tab_icon);((TextView)def.findViewById(R.id.tab_title)).setText(R.string.rankbs);d = this.getResources().getDrawable(R.drawable.ic_bookstore_rank);iv.setImageDrawable(d);
		spec.setIndicator(def);
		itnt = new Intent(this, Cnet_BsRankingBooks.class);
		spec.setContent(itnt);
		tabHost.addTab(spec);
		spec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt("ef41edfcf223688614e540fb081165d8ea54be58d9495b8108540615fa960b734a356bab0e87b59162206b8c95ac12c8")));
		
		def = this.getLayoutInflater().inflate(R.layout.tabhost_tab,null);
		def.setTag(2);
		iv = (ImageView)def.findViewById(R.id.tab_icon);((TextView)def.findViewById(R.id.tab_title)).setText(R.string.catbs);d = this.getResources().getDrawable(R.drawable.ic_bookstore_catalog);iv.setImageDrawable(d);
		spec.setIndicator(def);
		itnt = new Intent(this, Cnet_BsCategory.class);
		spec.setContent(itnt);
		tabHost.addTab(spec);
		
		spec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("da927881cf8a5dc2abbf011a6269bf9eefaa843ae860c62d6e814a01ad4e1139b9d3ace9100b21f71c6627d89d21af5c3dd215d3da0245c4113d1135e853fb8021b9160c0e60039b69a6ef034aecf868faaa8b50c87793540e56bd97ddeabad1e39c69a36ead272da4c71f2d60b79276"))));
		def = this.getLayoutInflater().inflate(R.layout.tabhost_tab,null);
		def.setTag(3);
		iv = (ImageView)def.findViewById(R.id.tab_icon);((TextView)def.findViewById(R.id.tab_title)).setText(R.string.freebs);d = this.getResources().getDrawable(R.drawable.ic_bookstoretag_free);iv.setImageDrawable(d);
		spec.setIndicator(def);
		itnt = new Intent(this, Cnet_BsFreeBooks.class);
		spec.setContent(itnt);
		tabHost.addTab(spec);
		
		// 通过反射预设 TabHost 的内部字段，使其与待选中的标签页不同
		try {
			Field f = tabHost.getClass().getDeclaredField(AESUtils.decrypt(AESUtils.decrypt("6f5035df1d821f18f3c6fd07ea798e8db2aa6fa65c10aaea4d0989d673c7f868086bdba54d233275363aa2b85ec8b65e")));
			f.setAccessible(true);
			// A selectedTab of 0 stores 1 and any other value stores 0, so the stored value never
			// equals selectedTab.
			if (selectedTab == 0) {
				f.setInt(tabHost, 1);
			}
			else {
				f.setInt(tabHost, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after all four tabs are added, so any index from 0 to 3 is valid.
		tabHost.setCurrentTab(selectedTab);
		// Called here because applyTheme walks the tab views added above.
		this.applyTheme();
		final TabWidget tw = tabHost.getTabWidget();
		final int count = tw.getChildCount();
		for(int i=0;i<count;i++){
			// Replacing each tab's click listener routes every tap through onClick, which keeps
			// selectedTab in step with the shown tab.
			tabHost.getTabWidget().getChildAt(i).setOnClickListener(this);
		}
	}
	@Override
	protected void onDestroy() {
		// Bookstore state is cleared before the base class tears down the group.
		BookStoreCleaner.clear();
		super.onDestroy();
	}
}
