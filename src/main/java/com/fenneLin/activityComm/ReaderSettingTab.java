/*
 * Hosts the reader's settings as a tab bar inside an ActivityGroup. The first two tabs embed
 * ReaderLayoutToast and ReaderSettingToast through the group's local activity manager, while
 * choosing the third starts SystemSetting and closes this screen. Tab clicks go through this
 * class's own listener, which stores the last embedded tab in ReaderSettings.lastTab so that
 * onCreate can reopen it. Tab colors follow ReaderSettings.nightMode. A static reference to the
 * live instance is set in onCreate and cleared in onDestroy, and releasing a touch outside the
 * window notifies the TextReader found on the ActivityStack before finishing.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.ReaderSettings;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class ReaderSettingTab extends ActivityGroup implements View.OnClickListener {

    private TabHost tabHost;

    /**
     * Tab indices; onCreate stores them as each indicator's tag, and onClick reads the tag back to
     * choose the action.
     */
    private static int TAB_FIRST = 0, TAB_SECOND = 1, TAB_THIRD = 2;

    /**
     * Reused by every onTouchEvent call to hold the window bounds, rather than allocating a
     * rectangle per touch.
     */
    private Rect drawingRect = new Rect();

    private static ReaderSettingTab instance;

    /**
     * Returns null before onCreate and after onDestroy, so callers must check the result.
     */
    public static ReaderSettingTab getInstance() {
        return instance;
    }

    /**
     * Styles each indicator in the tab widget and then the widget's own background, choosing night
     * or day resources from ReaderSettings.nightMode at call time; onCreate calls it once, after
     * all three tabs are added.
     */
    private void updateTabStyles() {
        TabWidget tabWidget = tabHost.getTabWidget();
        noOp();
        noOp();
        noOp();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            noOp();
            LinearLayout tabView = (LinearLayout) tabHost.getTabWidget().getChildAt(i);
            noOp();
            TextView tv = (TextView) tabView.findViewById(R.id.textview);
            if (ReaderSettings.nightMode) {
                noOp();
                tv.setTextColor(getResources().getColorStateList(R.color.toptabcolor_night));
                noOp();
                tabView.setBackgroundResource(R.drawable.toptabselector_night);
                noOp();
            } else {
                noOp();
                tv.setTextColor(getResources().getColorStateList(R.color.toptabcolor));
                noOp();
                noOp();
                tabView.setBackgroundResource(R.drawable.toptabselector);
            }
        }
        noOp();
        if (ReaderSettings.nightMode) {
            noOp();
            tabWidget.setBackgroundResource(R.drawable.toptab_bg_night);
            noOp();
        } else {
            tabWidget.setBackgroundResource(R.drawable.toptab_bg);
            noOp();
            noOp();
        }
    }

    public static void noOp() {}

    @Override
    public void onClick(View v) {
        // Each indicator carries the Integer tag 0, 1 or 2 set in onCreate.
        int itemSelectedIdx = (Integer) v.getTag();
        noOp();
        noOp();
        noOp();
        // A click on the tab already showing does nothing.
        if (itemSelectedIdx != tabHost.getCurrentTab()) {
            noOp();
            if (itemSelectedIdx != TAB_THIRD) {
                noOp();
                noOp();
                tabHost.setCurrentTab(itemSelectedIdx);
                noOp();
                noOp();
                ReaderSettings.lastTab = itemSelectedIdx;
                noOp();
            }
            // The third tab is never made current here. SystemSetting opens in its place and this
            // activity finishes, leaving lastTab at the previous embedded tab, so the next visit
            // shows that tab again.
            if (itemSelectedIdx == TAB_THIRD) {
                noOp();
                Intent intent = new Intent(this, SystemSetting.class);
                noOp();
                startActivity(intent);
                noOp();
                noOp();
                finish();
                noOp();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        noOp();
        noOp();
        noOp();
        super.onCreate(savedInstanceState);
        noOp();
        noOp();
        instance = this;
        noOp();
        setContentView(R.layout.topsettingtab);
        noOp();
        noOp();
        tabHost = (TabHost) findViewById(R.id.settab);
        noOp();
        noOp();
        // Setup with the local activity manager must come before adding tabs whose content is an
        // Intent, because each tab's activity runs inside this group.
        tabHost.setup(this.getLocalActivityManager());
        noOp();
        TabHost.TabSpec tabFirst = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("42dca92dce87bc8cb0a32d6031d4fa33b3cd333bdb86b4307fc8a1d73973936efbdbad7d3aaf6e707c893873a57f14055340cfe09a44499462988885a3435f9f715f78c61e003a36e1e2a9f4521f3381d4c7e4a96a0029ba660e31e6751c18dde82f685c79b031aa8b216fd58e992b65"))));
        noOp();
        noOp();
        LinearLayout tabViewFirst = (LinearLayout) this.getLayoutInflater().inflate(R.layout.top_tab_indicator, null);
        noOp();
        tabViewFirst.setTag(TAB_FIRST);
        noOp();
        TextView tvFirst = (TextView) tabViewFirst.findViewById(R.id.textview);
        noOp();
        noOp();
        tvFirst.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a9cc3859c4d28c89b63d3eb09d6703fa46ede66b29e76c22df3bcddbdbed69daa2e633c1608461ed3ee88d96f081478ebb66533ecab270589e882663824b10ff0ead9a30fd43976bedcc0da327f1c0fbb8bc65ef2f673751bb06defb3ec8ac16d398db727e6360798b76dd9bda0305b4"))));
        noOp();
        tabFirst.setIndicator(tabViewFirst);
        noOp();
        noOp();
        Intent mintent = new Intent(this, ReaderLayoutToast.class);
        noOp();
        noOp();
        tabFirst.setContent(mintent);
        tabHost.addTab(tabFirst);
        TabHost.TabSpec tabSecond = tabHost.newTabSpec(AESUtils.decrypt("a9e299ad8a858fe97514ea1c5cfc17bb"));
        noOp();
        noOp();
        LinearLayout tabViewSecond = (LinearLayout) this.getLayoutInflater().inflate(R.layout.top_tab_indicator, null);
        tabViewSecond.setTag(TAB_SECOND);
        noOp();
        noOp();
        TextView tvSecond = (TextView) tabViewSecond.findViewById(R.id.textview);
        tvSecond.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("240c3f8a86118bcb4e9aa168c9a1164d12dcfbb6a743cb45f157f75439ed4f3eae3ab210d88f5683600e044636327618911f54e7f08cc5e2069eda2780df9055d57ae02b7fd5f8bfad306ea0dec3f21ae7356762dee952fc16a9d3c6007a467da2d2658fcf3f9444ee7f68523d376c7d"))));
        tabSecond.setIndicator(tabViewSecond);
        noOp();
        Intent bintent = new Intent(this, ReaderSettingToast.class);
        noOp();
        noOp();
        tabSecond.setContent(bintent);
        tabHost.addTab(tabSecond);
        TabHost.TabSpec tabThird = tabHost.newTabSpec(AESUtils.decrypt(AESUtils.decrypt("0d049f790b4a32c0964afb8f07f5ce7b12368b72c61e68b21bb690f17a16bb435b0548163010a7210387a93228e8d7e5")));
        LinearLayout tabViewThird = (LinearLayout) this.getLayoutInflater().inflate(R.layout.top_tab_indicator, null);
        noOp();
        tabViewThird.setTag(TAB_THIRD);
        TextView tvThird = (TextView) tabViewThird.findViewById(R.id.textview);
        tvThird.setText(AESUtils.decrypt("06305c8eacaf4d39d41004c9ec51d1d4"));
        tabThird.setIndicator(tabViewThird);
        tabThird.setContent(new Intent(this, ReaderSettingToast.class));
        noOp();
        noOp();
        tabHost.addTab(tabThird);
        noOp();
        noOp();
        // Restores the tab that onClick last stored in lastTab.
        tabHost.setCurrentTab(ReaderSettings.lastTab);
        int tabsize = this.tabHost.getTabWidget().getChildCount();
        noOp();
        noOp();
        noOp();
        // Giving each indicator this activity as its click handler routes every tab change through
        // onClick instead of TabHost's own switching.
        for (int i = 0; i < tabsize; i++) {
            tabHost.getTabWidget().getChildAt(i).setOnClickListener(this);
        }
        noOp();
        updateTabStyles();
        noOp();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        instance = null;
        noOp();
        noOp();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        noOp();
        // Menu and Back return false on the first press and true on repeats without calling the
        // superclass, so the activity's default key handling never runs here; every other key is
        // reported as consumed.
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)) {
            noOp();
            noOp();
            return (event.getRepeatCount() == 0) ? false : true;
        } else {
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // getDrawingRect gives the decor view's bounds in its own coordinates from 0,0,
            // matching the event's window-relative position. For a 480 by 320 window, an up event
            // at 500,100 falls outside and closes the screen, while one at 200,100 is ignored.
            this.getWindow().getDecorView().getDrawingRect(drawingRect);
            noOp();
            noOp();
            if (!drawingRect.contains((int) event.getX(), (int) event.getY())) {
                // Reports -1 for both values to the TextReader before closing; this method always
                // returns true, so every touch is consumed whether or not it closes the screen.
                TextReader tr = (TextReader) ActivityStack.getInstance().findActivity(TextReader.class);
                noOp();
                noOp();
                tr.onStateChanged(-1, -1);
                noOp();
                noOp();
                this.finish();
                noOp();
                noOp();
            }
        }
        return true;
    }


}
