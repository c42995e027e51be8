/*
 * Shows a centered, dialog-like activity group whose TabHost holds two child activities,
 * FontShadowParamPanel and ColorPickerForShadow, each started from an Intent. onCreate builds both
 * tab indicators, tags each with its tab index and opens the remembered tab. Indicator clicks are
 * routed to onClick, which switches tabs by that tag, and a touch released outside the window
 * closes the activity.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fenneLin.config.ReaderSettings;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

//字体阴影
public class FontShadowSettingTab extends BaseActivityGroup implements android.view.View.OnClickListener{
	/**
	 * Assigned in onCreate and read by applyTheme and onClick, so neither may run before onCreate.
	 */
	private TabHost tabHost;    
	private static int firstTabTag = 0;
	private static int secondTabTag = 1;
	/**
	 * Holds the live activity from onCreate until onDestroy clears it.
	 */
	private static FontShadowSettingTab instance;
	@Override
	public final void applyTheme()
	{
    	// Restyles every indicator added in onCreate with the white text selector and tab
    	// background, then gives the strip behind them the highlighted background.
    	TabWidget tabw = tabHost.getTabWidget();
    	int tabcount = tabw.getChildCount();
    	for(int i = 0;i < tabcount;++i)
    	{
    		LinearLayout tabll = (LinearLayout)tabHost.getTabWidget().getChildAt(i);
    		((TextView)tabll.findViewById(R.id.explore_tabtext)).setTextColor(getResources().getColorStateList(R.color.tab_text_selector_white));
        	tabll.setBackgroundResource(R.drawable.explore_tabbg);
    	}
		tabw.setBackgroundResource(R.drawable.explore_tabbg_hl);
	}
	private Rect touchBounds = new Rect();    
	public FontShadowSettingTab() {
		super();
	}

	@Override
	public void onClick(View arg0) {
		// The tag is the Integer set in onCreate, 0 or 1 in the order the tabs were added, so it
		// doubles as the tab index.
		int y = (Integer)arg0.getTag();
		if (y != tabHost.getCurrentTab())
			tabHost.setCurrentTab(y);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, hence before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.boot_setting_main);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
        this.tabHost = (TabHost)findViewById(R.id.main_tabhost);
        TabHost tabHost = this.tabHost;
        // Tabs whose content is an Intent need the group's local activity manager, and addTab
        // fails without this setup.
        tabHost.setup(this.getLocalActivityManager());
		
        TabSpec tabSpec1 = tabHost.newTabSpec(AESUtils.decrypt("8f1eaddabf16e3c71d10df00bffc466a"));
        LinearLayout tabcont = (LinearLayout)this.getLayoutInflater().inflate(R.layout.boot_tab_widget, null);
        tabcont.setTag(Integer.valueOf(firstTabTag));
        TextView oldIcon = (TextView)tabcont.findViewById(R.id.explore_tabtext);
        oldIcon.setText(AESUtils.decrypt(AESUtils.decrypt("e6787a192d4736a5437fd7f47683b8b90166adaa419c4d60d77e441bc0e504f4ae75271b075a476d924db6ee072f8298")));
        tabSpec1.setIndicator(tabcont);
        Intent intent1 = new Intent(this,FontShadowParamPanel.class);
        tabSpec1.setContent(intent1);
        tabHost.addTab(tabSpec1);
        
        TabSpec tabSpec2 = tabHost.newTabSpec(AESUtils.decrypt("a9e299ad8a858fe97514ea1c5cfc17bb"));
        tabcont = (LinearLayout)this.getLayoutInflater().inflate(R.layout.boot_tab_widget, null);
        tabcont.setTag(Integer.valueOf(secondTabTag));
        oldIcon = (TextView)tabcont.findViewById(R.id.explore_tabtext);
        oldIcon.setText(AESUtils.decrypt("1b6ef7ab193ade05a368d89bb7bc145a"));
        tabSpec2.setIndicator(tabcont);
        Intent intent2 = new Intent(this,ColorPickerForShadow.class);
        tabSpec2.setContent(intent2);
        tabHost.addTab(tabSpec2);
		
        // A value of 0 opens the shadow parameter panel and 1 opens the shadow color picker,
        // following the order of addTab.
        tabHost.setCurrentTab(ReaderSettings.shadowTabIndex);
        TabWidget tabw = tabHost.getTabWidget();
        int tabcount = tabw.getChildCount();
        for(int i = 0;i < tabcount;++i)
        {
        	// Sends every indicator's clicks through onClick.
        	tabHost.getTabWidget().getChildAt(i).setOnClickListener(this);
        }
		applyTheme();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// close the dialog-style activity when a touch ends outside its window
    	if (event.getAction() == MotionEvent.ACTION_UP)
		{
    		// For example, with a decor rect from 0,0 to 400,300, a release at (450, 120) falls
    		// outside and the activity finishes; every event is consumed either way.
    		getWindow().getDecorView().getDrawingRect(touchBounds);
    		if(!touchBounds.contains((int)event.getX(),(int)event.getY()))
    		{
    			finish();
    		}
		}
		return true;
	}

}
