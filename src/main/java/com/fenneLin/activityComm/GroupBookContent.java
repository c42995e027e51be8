/*
 * Shows a right-anchored side panel that pages between two embedded activities (a contents list
 * and a bookmark list) under a text tab indicator. onCreate reads the launching intent's extras to
 * pick the online or local variant and the header text, then starts each child activity through a
 * LocalActivityManager and passes it the full extras bundle. Tab taps reach onPageChanged, which
 * moves the pager, while a ContentPageListener is attached for swipes. The back key or a touch
 * outside the panel closes it, and onDestroy tears down both children by the ids used to start
 * them.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.util.PathParser;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.TextIndicator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class GroupBookContent extends BaseActivity implements PageChangeListener {
	private ViewPager viewPager;
	/**
	 * Tab labels by page index: 0 is the contents page and 1 the bookmark page, matching the order
	 * views are added in onCreate; onCountChanged later rewrites tab 0.
	 */
	private final String[] titles = {AESUtils.decrypt("cf335409cff4f807a019bb774b7eb334"), AESUtils.decrypt(AESUtils.decrypt("c187b6be08994eaef74ce4280c7eb39b6fa084b59f8c6357cca0b832949876a6224b6349978b051bd7eb1d946490625b"))};
	TextIndicator indicator;

	/**
	 * Owns the embedded child activities; it must be created in onCreate before startTab is
	 * called.
	 */
	LocalActivityManager localActivityManager;

	
	/**
	 * True when the extras contain a particular key; it selects both the header source and the
	 * contents activity class.
	 */
	boolean isOnlineBook;
	
	/**
	 * Static, so every instance shares it; nothing here assigns it, so the panel opens on page 0.
	 */
	static int startPage = 0;

	/**
	 * Starts, or reuses under the same id, a child activity and returns its decor view to serve as
	 * a pager page; the id must match the one passed to destroyActivity in onDestroy.
	 */
	private View startTab(String id, Intent intent) {
		Window window = localActivityManager.startActivity(id, intent);
		return window.getDecorView();
    }
	
	/**
	 * finish() runs first, and the reflected Activity method is then invoked with two ints, 0 and
	 * a slide-out animation resource.
	 */
	private void closeWithAnimation()
	{
    	finish();
    		// the exit animation is applied through reflection; failures are ignored
    		try {
					Method transitionMethod = Activity.class.getMethod(AESUtils.decrypt(AESUtils.decrypt("e4bf94e3b663729374270ab322ba02608c923a05d3aa8397908caa200bbb9158a4b98bbe97772fa0201a0757e9eeb0228eab5f228ca1360266e64426fc8279d8728dada7d54818d921e5031413ebce21")), new Class[]{int.class, int.class});
					transitionMethod.invoke(this, 0, R.anim.slide_zoomout_right);
			} catch (Exception e) {}			
	}


	@Override
	public final void refreshData() {
		// Re-applies theme resources: the title bar takes drawable 0 and text colour colors[0],
		// both buttons share drawable 9 and colors[1], and the window background takes drawable 1.
		View view = findViewById(R.id.title_bar);
		view.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0, new boolean[]{false}));
		((TextView)view.findViewById(R.id.header)).setTextColor(ThemeManager.getInstance().colors[0]);
		Button btn = (Button)findViewById(R.id.btn_close);
		btn.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[]{false}));
		btn.setTextColor(ThemeManager.getInstance().colors[1]);
		btn = (Button)findViewById(R.id.btn_titleBar_home);
		btn.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[]{false}));
		btn.setTextColor(ThemeManager.getInstance().colors[1]);
		
		getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
	}

	public final void onCountChanged(int count) {
		// Formats count into a pattern and shows it on tab 0; for example, count 12 is substituted
		// into the pattern before the text is set.
		indicator.setTabText(String.format(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6ce0ab1603ae8fc602345faa97f3c9b7a747574d4b4941014a85881d4550edca85a353c35136628e6d26c8d53856108253328553e56a80a298e7e9f864fcc1fccb4c5d4d6b29ef88180478927a966071f757b0e3df492f1d6719e80f128be5ef37a94d6eebd857c3c1b3a543068124bd0f67059c2b44d7e967ad36f576387035f7e596763051c7f0f2704a7ec1256c251ce0530d80ea0239efad160bcb828ed0e6b55c7631cda5345bd3dfb4f02d0f3d"))), count), 0);
	}

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
		// Must run before setContentView, since window features cannot be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate( savedInstanceState );
		Window window = this.getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();
		// The panel is 70% of the screen width; on a 1080-pixel-wide display that is 756 pixels,
		// pinned to the right, which leaves the left 30% outside the window where touches close
		// it.
		lp.width = (int) (getResources().getDisplayMetrics().widthPixels* 0.7f);
		lp.gravity = Gravity.RIGHT;
		window.setAttributes(lp);
		
        setContentView( R.layout.book_content );
        // Single mode is on; dispatchCreate hands the saved state to the manager before any child
        // activity starts.
        localActivityManager = new LocalActivityManager( this, true );
        localActivityManager.dispatchCreate( savedInstanceState );
        Intent paramIntent = getIntent();
        // The launching intent must carry extras: localBundle is dereferenced without a null
        // check.
        Bundle localBundle = paramIntent.getExtras();
        isOnlineBook = localBundle.containsKey(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a4acc858f267ce6ad3abc5419fe2ddb6f19becb3feb30800f9fa81c438f7757be27c6af0bac8fe9de9aa71eff1d7eee84b78a8ed0fa241144100ac18a95b96c17cb5a6aae77b18409d48fefc419ed3e8216f4349cd78489d27ea406aa5d57982148da2f9d02221db77c1f0e874ce6067"))));
        TextView nameTxt = (TextView)findViewById(R.id.header);
        if(isOnlineBook) {
            nameTxt.setText(localBundle.getString(AESUtils.decrypt(AESUtils.decrypt("8aa27478980ca2d125d22a7cf81a174b5213d7a0032c4ab961314e39d3603056971ab0c4b6932e18757d80b0c83e8224"))));
        }else {
        	// For a local book the header is the base name of a path taken from the extras.
        	String path = localBundle.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))));
        	PathParser pathParser = new PathParser(path);
            nameTxt.setText(pathParser.getBaseName());
        }

		indicator = (TextIndicator) findViewById(R.id.tv_titles);
		indicator.setItems(titles, null, 0);
		// Tab selections are routed to onPageChanged on this activity.
		indicator.setOnSelectListener(this);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // List order fixes the page indexes, so it must stay aligned with titles.
        List< View > views = new ArrayList< View >();
        if(isOnlineBook) {
            Intent contentIntent = new Intent( this, Online_BookContentsManager.class );
            contentIntent.putExtras(localBundle);
            // Both branches use the same id, so onDestroy can destroy whichever contents activity
            // was started.
            views.add( startTab(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("27d5c90c12252cdd5d8bd2cc090dd6f8c13326d6fde877b5b31b75c0d6c072e49b80502490bb2edee65693592a71bb78648c122f61b54e4545ea6b972d3634857f642c35a2399ddb83825a91c3fa371a775c83970012d33d6bf74d965172ce283bf336a588b2b5ee15d1a3f88eb5cf65"))), contentIntent ));
        }else {
            Intent contentIntent = new Intent( this, BookContentsManager.class );
            contentIntent.putExtras( localBundle );
            views.add( startTab(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("27d5c90c12252cdd5d8bd2cc090dd6f8c13326d6fde877b5b31b75c0d6c072e49b80502490bb2edee65693592a71bb78648c122f61b54e4545ea6b972d3634857f642c35a2399ddb83825a91c3fa371a775c83970012d33d6bf74d965172ce283bf336a588b2b5ee15d1a3f88eb5cf65"))), contentIntent ));
        }

        Intent bookmarkIntent = new Intent( this, BookmarkManager.class );
        bookmarkIntent.putExtras( localBundle );
        views.add( startTab(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d6c9e8aac69ba50d1320c7e7c80b7d3e7540cec6f257edb9f5df247f7706118f7ddffdf6d07da557009a7387c8cf831f73edab854970f2d3f1c6142d1efd50bcf7c7d1c0b4637bc7e7aeea4ee0ae536e491384d51a7c54f83c1175590afe0e326cf6aa37a7dfdf5bc48595f62b4c4730"))), bookmarkIntent ));

        viewPager.setAdapter(new PagerAdapter(views));
        // The listener is attached only after setCurrentItem, so onPageSelected is called by hand
        // to sync the initial page.
        viewPager.setCurrentItem(startPage);

		ContentPageListener listener = new ContentPageListener(this);
		viewPager.setOnPageChangeListener(listener);
		listener.onPageSelected(startPage);
		
        // Runs last because it looks up views inflated by setContentView.
        refreshData();
		
    }
    @Override
    protected void onDestroy()
    {
        // Both children are destroyed with finish set to true before super.onDestroy.
        localActivityManager.destroyActivity(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("27d5c90c12252cdd5d8bd2cc090dd6f8c13326d6fde877b5b31b75c0d6c072e49b80502490bb2edee65693592a71bb78648c122f61b54e4545ea6b972d3634857f642c35a2399ddb83825a91c3fa371a775c83970012d33d6bf74d965172ce283bf336a588b2b5ee15d1a3f88eb5cf65"))), true );
        localActivityManager.destroyActivity(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d6c9e8aac69ba50d1320c7e7c80b7d3e7540cec6f257edb9f5df247f7706118f7ddffdf6d07da557009a7387c8cf831f73edab854970f2d3f1c6142d1efd50bcf7c7d1c0b4637bc7e7aeea4ee0ae536e491384d51a7c54f83c1175590afe0e326cf6aa37a7dfdf5bc48595f62b4c4730"))), true );
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
    	switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
            // Only the first event of a held key closes the panel; auto-repeats fall through and
            // return false.
            if (event.getRepeatCount() == 0) {
            	closeWithAnimation();
	            return true;
            }
		}
    	return false;
    }
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// a touch outside the panel closes it
			if(!isTouchInside(event))
			{
				closeWithAnimation();
				// The panel is already finishing, so the event is reported as not consumed.
				return false;
			}
			break;
		}
    	return super.onTouchEvent(event);
    }
	@Override
	public final void onPageChanged(int newPageIndex, int oldPageIndex) {
		// Reselecting the current tab leaves the pager untouched.
		if(newPageIndex != oldPageIndex)
		{
			viewPager.setCurrentItem(newPageIndex);
		}
	}

}
