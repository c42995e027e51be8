/*
 * Shows a themed dialog-style screen that lists saved bookmarks from BookmarkStore beside a row of
 * preset-folder buttons, and returns a chosen directory path to the caller. onCreate builds the
 * views, applies the theme through refreshData, then binds the bookmark list to a BookListAdapter
 * and a FilePathClickListener. A preset button creates its folder under the app storage path if
 * needed and finishes with RESULT_OK and the path as an intent extra. The cancel button, the back
 * key and a touch outside the panel finish with RESULT_CANCELED. removeMark keeps the stored
 * bookmarks and the in-memory list in step.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;

import java.io.File;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

//文件标记点管理
public class FilePathMarkManager extends BaseActivity implements View.OnClickListener {
	/**
	 * Both title-bar buttons are kept as fields because onClick tells them apart by reference and
	 * refreshData restyles them, so refreshData must run only after onCreate has assigned them.
	 */
	private Button cancelButton, dialogButton;
	ListView listView; 
	/**
	 * The adapter shows this list, and removeMark deletes from it by the same index used for
	 * BookmarkStore, so its order must match the store's.
	 */
	List items;
	/*Part 1: 初始化*/
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.filemanager);
		TextView text = (TextView)findViewById(R.id.tvTitleBase);
		text.setText(AESUtils.decrypt(AESUtils.decrypt("e0ce317a1d679b2ecc70edb46082e31c198f1a7bd2d52c4c531c5745d30a1cb9b4b45ca6b6329cb2809d163151e9b9a0"))); 
		cancelButton = (Button)findViewById(R.id.btnTitleLeft);
		cancelButton.setOnClickListener(this); 
		dialogButton = (Button) findViewById(R.id.btnTitleRight);
		// The right title button becomes the clear action here; onClick opens a confirmation
		// dialog for it.
		dialogButton.setVisibility(View.VISIBLE);
		dialogButton.setText(AESUtils.decrypt(AESUtils.decrypt("e4f8b4bee9e6f0e8090fbbbcdf052d576e222533c3058fa540d5a42c24c6ccbec34593b50c5616fd33eea1f317998142")));
		dialogButton.setOnClickListener(this);
		
		Button predefine1 = (Button)this.findViewById(R.id.btnPredefine1);
		predefine1.setTextColor(ThemeManager.getInstance().colors[2]);
		predefine1.setOnClickListener(this);
		Button predefine2 = (Button)this.findViewById(R.id.btnPredefine2);
		predefine2.setTextColor(ThemeManager.getInstance().colors[2]);
		predefine2.setOnClickListener(this);
		Button predefine3 = (Button)this.findViewById(R.id.btnPredefine3);
		predefine3.setTextColor(ThemeManager.getInstance().colors[2]);
		predefine3.setOnClickListener(this);
		Button selectPredefine = (Button)this.findViewById(R.id.btnSelectPredefine);
		selectPredefine.setTextColor(ThemeManager.getInstance().colors[2]);
		selectPredefine.setOnClickListener(this);
		
		listView = (ListView) this.findViewById(R.id.lvBookList);
		listView.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		listView.setDivider(ThemeManager.getInstance().getDrawable(17));
		// An empty-state label is added as extra content filling the window and registered with
		// the list, so the list swaps to it when there are no bookmarks.
		TextView emptyView = new TextView(this);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.menuitemtitlesize));
		emptyView.setTextColor(ThemeManager.getInstance().colors[3]);
		emptyView.setText(AESUtils.decrypt(AESUtils.decrypt("b66b3287870d267a22bb045ef0d560b74a564476c37e97abb4cd8761e95c8317c0aa9a9b323ce1aa1a904cf181013f4b10b3abe061f485f22fa18faf882a5e9315153b3db958bd4fc42711873fbdc18b")));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);  
        addContentView(emptyView, params);  
		listView.setEmptyView(emptyView);
		// The theme is applied before the list is bound; refreshData touches the title buttons, so
		// it must follow their lookups above.
		refreshData(); 
		items = BookmarkStore.getBookmarks();
        // A null bookmark list leaves the list without an adapter, so only the empty label shows.
        // If an adapter already exists it is only told to redraw; otherwise a FileItemHolder
        // wrapping this activity and the list is built and used with the bookmark item layout.
        if (items != null) {
        	BaseAdapter adapter = (BaseAdapter)listView.getAdapter();
        	if (adapter != null) {
        		adapter.notifyDataSetChanged();
        	} else {
	        	FileItemHolder holder = new FileItemHolder(this, this, items);
	        	BookListAdapter listAdapter = new BookListAdapter(holder,R.layout.bookmarkitem);
	    		listView.setAdapter(listAdapter);  
        	}
        }
        listView.setOnItemClickListener(new FilePathClickListener(this));
	}  
	// 删除指定位置的标记并刷新列表
	void removeMark(int position) {
		// BookmarkStore is updated first, and only on success is the same index removed from
		// items, so both shrink together, e.g. removing position 2 of 5 leaves 4 rows in each.
		if (BookmarkStore.removeBookmark(position)) {
			items.remove(position);
			((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
		}
	}
	/**
	 * Cancel ends the screen at once. Clear opens a two-button confirmation handled by
	 * ClearHistoryCallback, then falls through to the path logic. filePath starts with a default
	 * value that any view other than the four presets keeps.
	 */
	@Override
	 public void onClick(View v){ 
	    	if (v == cancelButton) {
	    		setResult(RESULT_CANCELED);
	    		finish();
	    		return;
	    	} else if (v == dialogButton) {
	    		ClearHistoryCallback callback = new ClearHistoryCallback(this);
	    		CustomDialog dialog = DialogFactory.showTextDialog(this, getString(R.string.clear), AESUtils.decrypt("42ac491ffc3b6b0a1c0a1f19d46c424b120e68b6a627c1d98483a176c9cd47b20a2905cd84a2c5677831d4e97397a1bd"), new String[]{
	    				getString(R.string.enterpassdlgbutton1),getString(R.string.enterpassdlgbutton2)}, callback, null);
	    		dialog.enableCancel();
	    		dialog.show();
	    	}
	    	String filePath = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
	    	// This switch also runs after a clear click; a cancel click returns before it, so
	    	// its RESULT_CANCELED is kept.
	    	switch (v.getId()) {
	    	
	    		case R.id.btnPredefine1:{
	    			filePath = AppEnvironment.getInstance().storagePath;
	    		}
	    		break;
	    		// Each folder preset appends a fixed name to the storage path and calls mkdir,
	    		// which returns false without failing when the folder already exists, so picking
	    		// it again still returns the path.
	    		case R.id.btnPredefine2:{
	    			filePath = AppEnvironment.getInstance().storagePath + AESUtils.decrypt("dcc082d40041db6770dd1209958223a4");
	    			File f = new File(filePath);
	    			f.mkdir();
	    		}
	    		break;
	    		case R.id.btnPredefine3:{
					filePath = AppEnvironment.getInstance().storagePath + AESUtils.decrypt(AESUtils.decrypt("70087e86ebf7af6641af31463857a861589dcc20382764d8fdcd563d2402f0d35a3825af0bcb1e009931b51aa5b76e6d"));
					File f = new File(filePath);
					f.mkdir(); 
	    		}
	    		break;
	    		case R.id.btnSelectPredefine:{
	    			filePath = AppEnvironment.getInstance().storagePath + AESUtils.decrypt(AESUtils.decrypt("6c96a845c91e2a5a4a6c18dee79cbe233cc58f4ce378f8e50316f7cd39442e349bf353f039eccc0930d52b1c250c3750"));
	    			File f = new File(filePath);
	    			f.mkdir();
	    		}
	    		break;
	    		default: break;
	    	}
	    	// Any non-empty path is put into the launching intent and returned with RESULT_OK,
	    	// which closes the screen.
	    	if(filePath.length()>0){ 
				Intent i = getIntent(); 
				i.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))), filePath); 
				setResult(RESULT_OK,i); 
				finish();
	    	} 
	  }
	/* 
	 * 按返回键关闭
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event acts, so auto-repeat events from a held key are ignored. Other
		// keys return false without reaching super, so they are reported as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(RESULT_CANCELED);
    		finish();
    		return true;
    	}
		return false;
	}
	//点击面板外关闭
	@Override
	 public boolean onTouchEvent(MotionEvent event) {
	    	// The screen closes when a finger lifts outside the panel as judged by isTouchInside,
	    	// and every touch is reported as consumed.
	    	if (MotionEvent.ACTION_UP == event.getAction()) {
	    		if (!isTouchInside(event)) {
	        		setResult(RESULT_CANCELED);
	        		finish();
	    		}
	        }  
	    	return true;
	    }
	@Override
	public final void refreshData() {
		this.getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
		this.findViewById(R.id.relaTitleBase).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
		TextView text = (TextView)this.findViewById(R.id.tvTitleBase);
		text.setTextColor(ThemeManager.getInstance().colors[0]);
		cancelButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, false));
		cancelButton.setTextColor(ThemeManager.getInstance().colors[1]);
		dialogButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, false));
		dialogButton.setTextColor(ThemeManager.getInstance().colors[1]);
		findViewById(R.id.bookinfolayout).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17, false));
	}
	
}
