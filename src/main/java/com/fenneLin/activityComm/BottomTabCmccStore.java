/*
 * Shows a bookstore screen with a bottom bar of five tabs, each hosting a child activity through
 * the activity group's local activity manager. onCreate first decides whether logging is on, using
 * a stored flag and the network type, and may show a tip dialog. It then adds the tabs in index
 * order, adjusts two internal TabHost int fields by reflection around that step, selects the first
 * tab, themes the bar and routes indicator taps to onClick. onDestroy releases the bookstore and
 * book-list loaders. The static instance always points at the most recently created screen.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.Logger;

import java.lang.reflect.Field;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BottomTabCmccStore extends BaseActivityGroup implements View.OnClickListener {
    /**
     * Index of the tab chosen by onClick or by onCreate; onCreate also reads it to pick the
     * reflected value set after the tabs are added.
     */
    private int currentTab = 0;
    public TabHost tabHost;
    /**
     * These indices are stored as indicator tags and passed to setCurrentTab, so each must equal
     * the position at which its tab is added (0 to 4).
     */
    private static int originalTab = 0;
    private static int hotTab = 1;
    private static int allBoardsTab = 2;
    private static int categoryTab = 3;
    private static int freeTab = 4;
    private static BottomTabCmccStore instance;

    @Override
    public final void applyTheme() {
        {
            // Needs tabHost set up with its tabs already added: a null tabHost throws, and with no
            // tabs the loop themes nothing. Drawable 2 paints the bar, drawable 8 each indicator,
            // and colors[5] each label.
            final View bottombar = findViewById(android.R.id.tabs);
            bottombar.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(2));
        	TabWidget tw = tabHost.getTabWidget();
    		int count = tw.getChildCount();
    		for(int i=0;i<count;i++){
    			View child = tw.getChildAt(i);
    			child.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(8, false));
    			// Every indicator must contain R.id.tv, as the tab_item_bottom layout used in
    			// onCreate does.
    			TextView tv = ((TextView)child.findViewById(R.id.tv));
    			tv.setTextColor(ThemeManager.getInstance().colors[5]);
    		}
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed from an Integer, so a tapped view without one throws. Tapping the tab
        // already shown changes nothing.
        int now = ((Integer) v.getTag());
        if (now != tabHost.getCurrentTab()) {
            currentTab = now;
            tabHost.setCurrentTab(currentTab);
        }
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        instance = this;

        setContentView(R.layout.bt_cmcc_store);
        applyFullscreenFlag();
        
        String _testTime = AESUtils.decrypt("bd7f86611c63c92fd41954d79cd2fb6572053e284518264a0c061c9e4e66359afa16cd6caf02ef1f836c6eb840e8d02d");
        // The preference key comes from decrypting twice. A missing key defaults to true, so the
        // network check runs unless the flag was stored as false.
        if (BookmarkStore.getBoolean(AESUtils.decrypt(_testTime), true)) {
	        int _wrapType = AppHelper.getNetworkType();
	        // Logging is on only when the network type is 1. Type 2 also shows a tip dialog,
	        // passing an empty int array.
	        MyApplication.logEnabled = (_wrapType == 1);
	        Logger.log(AESUtils.decrypt(AESUtils.decrypt("304698a03bd715980e962e40bb63174d51e147e8daeb721612ca3e0c009b402fd4f209c0768d4a71d4bbcaaea94e8c27")) + MyApplication.logEnabled);
	        if (_wrapType == 2) {
	        	DialogHelper.showTipDialog(this, AESUtils.decrypt("e66eb7c79c2b6adebeb153027de91d0107d222e019081e48107e706f38cdd30eb555f0c26b4cc34c192f8a2d88457fbf03f8fc0fc4fa07512eb6dedc1f55e01f3ff1cc7e55081e43f1ff948da9483aeab6928ae1ac5f2ea04ec07264a7e79bb21242f082121d1b684bba954aa9dec7e59c94edffa40209aa4b29b2d309fdf781ded601b74d45c473dc7b6431b985e28539455e05634ddc036e169383fdaa6315"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c5357985de9913c06e971736063e9a9187ca6f7dfea116b9d9008a8894c213376d12d1607457bdc0e7ec366391459fd62fbf12c83dc08bb881e6c39bc98dec11fac5f72073c8a7129385fac25c0e853a2c0257393ed22af748149a3f140935ca95aba75dde5c1cd7d67bf70597b73484"))), new int[0]);
	        }
        } else {
        	// When the stored flag is false, logging is always enabled whatever the network.
        	MyApplication.logEnabled = true;
        }

        final Intent intent = getIntent();
        intent.getStringExtra(AESUtils.decrypt("9104797f60d9d9d57a8cd965f2b65bd15dd07674bd18ee82865b452af5887233"));

        tabHost = (TabHost) findViewById(R.id.tabhost);
        // TabHost accepts Intent-backed tab content only after setup with a LocalActivityManager,
        // so this must precede every addTab.
        tabHost.setup(getLocalActivityManager());
        
        {
			// The screen always opens on the first tab, whatever was shown before.
			currentTab = originalTab;
			// 通过反射修改 TabHost 的内部字段
			try {
				// The field name is looked up at run time. Any failure, such as the field being
				// absent, is only printed and tab building continues.
				Field field = tabHost.getClass().getDeclaredField(AESUtils.decrypt(AESUtils.decrypt("3eb32444ae224635181cfff7add3ca06d951d0d47eebddeebc494d6b52d5b1f96c8517cff476c2e1d30dfaaf13758fa408ad706c1b0ee00ec4cf7a821d0dc72a158382ff64451c640e7cd7036414ce3849ad512e08efc34388672f592eaedae044bb1fed92ca196452870589ff051f05")));
				field.setAccessible(true);
				// The value -2 is written before the first addTab call.
				field.setInt(tabHost, -2);
			}
			catch (final Exception e) {
				e.printStackTrace();
			}
            // Each block inflates the same indicator layout and differs only in its tag, label,
            // icon and child activity class.
            TabHost.TabSpec spec = tabHost.newTabSpec(AESUtils.decrypt("5d84e2b3a2017cd5280822684ba6ae8a"));
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.tab_item_bottom, null);
            view.setTag(originalTab);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(R.string.cmccBT_content_original);
            Drawable d = getResources().getDrawable(R.drawable.original_books);
            iv.setImageDrawable(d);
            spec.setIndicator(view);
            // The child activity runs inside this group as the tab's content, rather than as a
            // separate screen.
            Intent intenti = new Intent(this, Cmcc_BsOriginalBooks.class);
            spec.setContent(intenti);
            tabHost.addTab(spec);
        }

        //排行榜
        {
            TabHost.TabSpec spec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("aa237326045562f220865561ce740af43279944792703f905091b2f1b2b3adc525b38bd31c8015445a30e9aa58db60af3560f3b9a16eb789600b01df7da76f7dcbfe289ec99935a0c46ddf2133368594384efadb3f188a075cf40a555c4172c4fbb6df840462eed47fd1a75330fdc02d"))));
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.tab_item_bottom, null);
            view.setTag(hotTab);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(R.string.cmccBT_content_hotbooks);
            Drawable d = getResources().getDrawable(R.drawable.hot_books);
            iv.setImageDrawable(d);
            spec.setIndicator(view);
            Intent intenti = new Intent(this, Cmcc_BsHotbooks.class);
            spec.setContent(intenti);
            tabHost.addTab(spec);
        }

        // 全部分类
        {
            TabHost.TabSpec spec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt("ef41edfcf223688614e540fb081165d8ea54be58d9495b8108540615fa960b734a356bab0e87b59162206b8c95ac12c8")));	
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.tab_item_bottom, null);
            view.setTag(allBoardsTab);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(R.string.cmccBT_content_allboards);
            Drawable d = getResources().getDrawable(R.drawable.allboards);
            iv.setImageDrawable(d);
            spec.setIndicator(view);
            Intent intenti = new Intent(this, Cmcc_BsAllBoards.class);
            spec.setContent(intenti);
            tabHost.addTab(spec);
        }

        // 分类页面
        {
            TabHost.TabSpec spec = tabHost.newTabSpec(AESUtils.decrypt("7bc216e199dca813259f9d8977662c91"));
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.tab_item_bottom, null);
            view.setTag(categoryTab);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(R.string.cmccBT_content_category);
            Drawable d = getResources().getDrawable(R.drawable.category);
            iv.setImageDrawable(d);
            spec.setIndicator(view);
            Intent intenti = new Intent(this, Cmcc_BsCategorybooks.class);
            spec.setContent(intenti);
            tabHost.addTab(spec);
        }

        // 免费书籍
        {
            TabHost.TabSpec spec = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt("b600b0a718a51a8be6675c610b5fad79bf74292e598c0d6a232c567565ee58c31ce854acf5a5c8f6b795d9248061000a")));
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.tab_item_bottom, null);
            view.setTag(freeTab);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(R.string.cmccBT_content_freebooks);
            Drawable d = getResources().getDrawable(R.drawable.free_books);
            iv.setImageDrawable(d);
            spec.setIndicator(view);
            Intent intenti = new Intent(this, Cmcc_BsFreebooks.class);
            spec.setContent(intenti);
            tabHost.addTab(spec);
        }

        // 通过反射设置 TabHost 的内部字段, 取值依当前页而定
        try {
            // Written after all five tabs exist and before the starting tab is selected. It is 1
            // when starting on tab 0, otherwise 0.
            Field field = tabHost.getClass().getDeclaredField(AESUtils.decrypt("7974f930e825fbedc8ab628fb9c8ef1a"));
            field.setAccessible(true);
            if (currentTab == 0) {
                field.setInt(tabHost, 1);
            } else {
                field.setInt(tabHost, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With currentTab at 0 this shows the first child activity.
        tabHost.setCurrentTab(currentTab);
        // Runs after the tabs are added so that the loop in applyTheme themes all five indicators.
        applyTheme();
        TabWidget tabWidget = tabHost.getTabWidget();
        int count = tabWidget.getChildCount();
        // A listener on each indicator sends taps through onClick, which switches tabs by reading
        // the view's tag.
        for (int i = 0; i < count; i++) {
            View child = tabHost.getTabWidget().getChildAt(i);
            child.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
    	// The two loaders are released before super.onDestroy, while the activity is still being
    	// torn down.
    	BookstoreManager.release();
    	BookListLoader.release();
        super.onDestroy();
    }
}
