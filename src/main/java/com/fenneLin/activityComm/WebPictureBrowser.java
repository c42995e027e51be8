/*
 * Full-window viewer for one web picture. It reads a title and a picture URL from the intent
 * extras, shows the title, and hands the image view to ImageLoader. The URL and this activity, as
 * PathCallback, are stored as tags on the view before display is called. onPathReady hides the
 * progress bar once a path arrives, and any touch closes the viewer.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.image.PathCallback;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class WebPictureBrowser extends BaseActivity implements PathCallback {
	private final String pictureKey=AESUtils.decrypt(AESUtils.decrypt("5a481e111a8e7c066f321c4bd56b42f74bcd29c2ccc3c626268eb3633fdaec3022d23f0ea19016915ff285b99ca52b1d"));
	private final String pictureName=AESUtils.decrypt(AESUtils.decrypt("ea07948bf04c79f9581199cf6f0ee2d2ee62dcaffcf670a09b8b6652f85b1284556ba029189cfb0b90ab47e1a494f353"));
	private ImageView pictureView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.browser_webpictire_parent);
		// The launching intent must carry extras holding both the title and the URL strings.
		Bundle bundle=getIntent().getExtras();
		String title=bundle.getString(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
		String pictureUrl=bundle.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))));
		((TextView)findViewById(R.id.webpicturebrowser_tv_title)).setText(title);
		pictureView=(ImageView) findViewById(R.id.webpicturebrowser_iv);
		// tag_first holds the URL and tag_third the callback; both must be set before display
		// reads the view.
		pictureView.setTag(R.id.tag_first, pictureUrl);
		pictureView.setTag(R.id.tag_third, (PathCallback) this);
		ImageLoader mImageLoader=ImageLoader.getInstance();
		mImageLoader.display(pictureView, false);
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Any touch event, even ACTION_DOWN, finishes the viewer; the base handler still runs
		// afterwards.
		finish();
		return super.onTouchEvent(motionEvent);
	}
	@Override
	public final void onPathReady(String filePath) {
		findViewById(R.id.webpicturebrowser_pb).setVisibility(View.GONE);
	}

}
