/*
 * Hosts the bookstore's bottom tab bar. On creation it sets the window flags and decides whether
 * logging is on, using a stored flag and the network type. It then builds five tabs: hot books,
 * boards, ranking, categories and search. Each tab shows a child activity through the group's
 * local activity manager. applyTheme restyles the tab strip and every indicator from ThemeManager,
 * and applyFullscreenFlag turns fullscreen on or off from Preferences. When the activity is
 * destroyed, the shared BookListLoader is released.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.Preferences;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BottomTabStore extends BaseActivityGroup
{
	private TabHost tabHost;
	private static BottomTabStore instance;
	private int currentTab = 0;
	
	@Override
	public final void applyTheme() 
	{
		// The tab strip background comes from the current theme, and each indicator below gets its
		// own themed background and text colour.
		findViewById(android.R.id.tabs).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(2));
		TabWidget tw = tabHost.getTabWidget();
		int nCount = tw.getChildCount();
		// Walks every indicator view added in onCreate, so it styles nothing if it is called
		// before the tabs exist.
		for(int i=0;i<nCount;i++)
		{
			View v = tw.getChildAt(i);
			v.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(8, false));
			// Each indicator is inflated from tab_icon_view, which supplies the tabsText view
			// looked up here.
			TextView tv = (TextView)v.findViewById(R.id.tabsText);
			tv.setTextColor(ThemeManager.getInstance().colors[5]);
		}
	}
	@Override
	public final void applyFullscreenFlag() 
	{
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Sets or clears only the fullscreen bit and leaves the other window flags as they are;
		// the attributes are then reapplied so the change takes effect.
		if(Preferences.vibrate)
			lp.flags |=(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else
			lp.flags &=~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(lp);
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	// Window features must be requested before any content is set, so this runs first.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.bottom_tab_store_main);
        // Fullscreen is applied right after the layout, from the current preference.
        applyFullscreenFlag();
        String tipsStr = AESUtils.decrypt("bd7f86611c63c92fd41954d79cd2fb6572053e284518264a0c061c9e4e66359afa16cd6caf02ef1f836c6eb840e8d02d");
        // The decrypted key is decrypted once more and looked up with a default of true, so an
        // absent flag takes this branch.
        if(BookmarkStore.getFlag(AESUtils.decrypt(tipsStr), true))
        {
        	// Logging is turned on only when the network type is 1, and type 2 also shows a tip
        	// dialog. When the stored flag is false, logging is always on.
        	int nStatus = AppHelper.getNetworkType();
			MyApplication.logEnabled = nStatus==1;
			Logger.log(AESUtils.decrypt("3afec42977f04d70da707719bbc9f568")+MyApplication.logEnabled);
			if(nStatus==2)
				DialogHelper.showTipDialog(this, AESUtils.decrypt("e66eb7c79c2b6adebeb153027de91d0107d222e019081e48107e706f38cdd30eb555f0c26b4cc34c192f8a2d88457fbf03f8fc0fc4fa07512eb6dedc1f55e01f3ff1cc7e55081e43f1ff948da9483aeab6928ae1ac5f2ea04ec07264a7e79bb21242f082121d1b684bba954aa9dec7e59c94edffa40209aa4b29b2d309fdf781ded601b74d45c473dc7b6431b985e28539455e05634ddc036e169383fdaa6315"), AESUtils.decrypt("841824fb4a30e22f1a229742a48f40c9"), new int[0]);
        }
        else
        	MyApplication.logEnabled = true;
        tabHost = (TabHost)findViewById(R.id.tab_host);
        // In an activity group, the TabHost must be set up with the local activity manager before
        // tabs whose content is an Intent are added; otherwise addTab fails.
        tabHost.setup(getLocalActivityManager());
        // Each of the five tabs repeats the same steps: a tag from a decrypted string, an
        // indicator inflated from tab_icon_view with its own label and icon, and an Intent that
        // starts the child activity shown as the tab content.
        TabHost.TabSpec tspec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt("b5856226fd1c6cfe7495a187f6ac9d6a428d7c96a5b17075d85426170ff9f779aae2a138b4863f8f9390a1e126603b33")));
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.tab_icon_view, null);
        ImageView vIcon = (ImageView)view.findViewById(R.id.tabsIcon);
        TextView vText = (TextView)view.findViewById(R.id.tabsText);
        vText.setText(R.string.tab_name_hot);
        Drawable dw = getResources().getDrawable(R.drawable.mytab_hotbooks);
        vIcon.setImageDrawable(dw);
        tspec.setIndicator(view);
        // Tabs are added in order, so this first tab has index 0.
        Intent intent = new Intent(this, BsHotbooks.class);
        tspec.setContent(intent);
        tabHost.addTab(tspec);
        
        tspec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt("4571e77160c4ceaf74f7fbd65a0be56136b52c06f60478b4765f4efad8502904be00da006cd0894da526965676a5ed0147b5287e59f210a1f3a9593730f0a6957af14cabdd4c69d614d19e10504b848494fd969fd53fa89a11b89533eaf8ef667ca4fe00e55fdf18241d4ae2ab9dfc14")));
        inflater = getLayoutInflater();
        view = inflater.inflate(R.layout.tab_icon_view, null);
        vIcon = (ImageView)view.findViewById(R.id.tabsIcon);
        vText = (TextView)view.findViewById(R.id.tabsText);
        vText.setText(R.string.tab_name_boards);
        vIcon.setImageDrawable(getResources().getDrawable(R.drawable.mytab_books));
        tspec.setIndicator(view);
        intent = new Intent(this, BsAllBoards.class);
        tspec.setContent(intent);
        tabHost.addTab(tspec);
        
        tspec = tabHost.newTabSpec(AESUtils.decrypt("9f7eab081fa6cb751e48c304be9f7d94dfeb3f512de01a7f49d584e48d4e6545984466353b847b870882d79f69655c67"));
        inflater = getLayoutInflater();
        view = inflater.inflate(R.layout.tab_icon_view, null);
        vIcon = (ImageView)view.findViewById(R.id.tabsIcon);
        vText = (TextView)view.findViewById(R.id.tabsText);
        vText.setText(R.string.tab_name_rank);
        vIcon.setImageDrawable(getResources().getDrawable(R.drawable.mytab_ranking));
        tspec.setIndicator(view);
        intent = new Intent(this, BsAllRanking.class);
        tspec.setContent(intent);
        tabHost.addTab(tspec);
        
        tspec = tabHost.newTabSpec(AESUtils.decrypt("f53e9ad9c831b4aed5d8969c58e05d89"));
        inflater = getLayoutInflater();
        view = inflater.inflate(R.layout.tab_icon_view, null);
        vIcon = (ImageView)view.findViewById(R.id.tabsIcon);
        vText = (TextView)view.findViewById(R.id.tabsText);
        vText.setText(R.string.tab_name_category);
        vIcon.setImageDrawable(getResources().getDrawable(R.drawable.mytab_category));
        tspec.setIndicator(view);
        intent = new Intent(this, BsBookCategory.class);
        tspec.setContent(intent);
        tabHost.addTab(tspec);
        
        tspec = tabHost.newTabSpec(AESUtils.decrypt("c1f5dac70633dee4a8ac56b6e5587b13"));
        inflater = getLayoutInflater();
        view = inflater.inflate(R.layout.tab_icon_view, null);
        vIcon = (ImageView)view.findViewById(R.id.tabsIcon);
        vText = (TextView)view.findViewById(R.id.tabsText);
        vText.setText(R.string.tab_name_gosearch);
        vIcon.setImageDrawable(getResources().getDrawable(R.drawable.mytab_gosearch));
        tspec.setIndicator(view);
        intent = new Intent(this, BsGoSearch.class);
        tspec.setContent(intent);
        tabHost.addTab(tspec);
        
        // Theming runs only after all five indicators exist, because applyTheme iterates over the
        // tab widget's children.
        applyTheme();
        // currentTab starts at 0, so the hot books tab is selected at launch.
        tabHost.setCurrentTab(currentTab);
    }
    
    @Override
    protected void onDestroy() 
    {
    	// The shared loader is released before the superclass call tears down the activity group.
    	BookListLoader.release();
    	super.onDestroy();
    }
}
