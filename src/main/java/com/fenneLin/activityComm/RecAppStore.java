/*
 * Builds a themed screen that shows a gallery of BookEntry items and a second list area. onCreate
 * binds the views, fills the gallery from the JSON array in ServerSettings.remoteMap, or from
 * three built-in entries when that array is null, and hands the list area to another component. It
 * then calls refreshData to apply theme drawables and colors. refreshData needs closeButton, so it
 * can only run after onCreate has bound it. The close button ends the activity through onClick.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.GalleryAdapter;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.common.BookEntry;
import com.fenneLin.config.ServerSettings;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import com.fenneLin.views.MyGallery;
import com.umeng.newxp.cache.a_2;
import com.umeng.newxp.view.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class RecAppStore extends BaseActivity implements View.OnClickListener
{
	private MyGallery gallery;
	private int position = 0;
	private Random random = new Random(2013);
	private Button closeButton;
	@Override
	public final void resetDrawingRect()
	{
		
	}
	/**
	 * Applies theme drawables and colors to the window, the control bar, its title and the close
	 * button. A call before onCreate binds closeButton would throw a NullPointerException at the
	 * closeButton lines.
	 */
	@Override
	public final void refreshData()
	{
		Window window = this.getWindow();
		View rootView = window.getDecorView();
		Drawable wdBgDrawable = ThemeManager.getInstance().getDrawable(1);
		rootView.setBackgroundDrawable(wdBgDrawable);
		// rootView now points at the control bar, so the title lookup below searches only inside
		// the bar.
		rootView = findViewById(R.id.controlbar);
		wdBgDrawable = ThemeManager.getInstance().getDrawable(0, new boolean[0]);
		rootView.setBackgroundDrawable(wdBgDrawable);
		TextView titleTextView = (TextView)rootView.findViewById(R.id.title);
		titleTextView.setTextColor(ThemeManager.getInstance().colors[0]);
		closeButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, false));
		closeButton.setTextColor(ThemeManager.getInstance().colors[1]);
	}
	@Override
	public void onClick(View v)
	{
		// Only the close button is handled; clicks from any other view are ignored.
		if(v == closeButton)
		{
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recommend_app);
		TextView titleTextView = (TextView)findViewById(R.id.title);
		// The title text is kept as an encrypted string and decrypted at runtime by AESUtils.
		titleTextView.setText(AESUtils.decrypt("bef9226e7b57aeed87c4a0e4419245c8"));
		closeButton = (Button)findViewById(R.id.right_btn);
		closeButton.setOnClickListener(this);
		gallery = (MyGallery)findViewById(R.id.gallery);
		List<BookEntry> entries = new ArrayList<BookEntry>();
		if(ServerSettings.remoteMap != null)
		{
			JsonArray jRoot = ServerSettings.remoteMap;
			int cnt = jRoot.length();
			// One BookEntry is added for each array element that parses, so with 3 elements where
			// one throws, the gallery gets 2 entries.
			for(int i = 0; i < cnt; i++)
			{
				// Each element has its own try, so a JsonException skips only that entry and the
				// loop goes on with the next one.
				try
				{
					JsonObject jmd = ServerSettings.remoteMap.getObject(i);
					// The keys are decrypted at runtime; 0 and null are passed as the second
					// argument to getInt and getString.
					int id = jmd.getInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("484a87a707a1252dc79d2be8a6112182379a906406a9a135bfc6f3a3f4d6c3a19bffeecf458d7ef21b74afafa63ced4bf04bda7e286a443a714adc84d885cff4b6ea16da8f936cce841f8e3cf64c4874c05388f97b851b7e70f19e66d20fcc20133e830c7fd57e7fea8578f7f45b9935"))), 0);
					String title =jmd.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d748f4c776b09c79b03b87f135c14b73f6480c181baf27dbfc17ecbffb9c593722db03ea5005f41f3d131e07846279504f8a8805b6e4a5e0b503b742e961dcf4daf797e821b159775029fed0142b175b16e52de3de4febb9691fb3e6c49bc21c8ddae3be51bb30718bbf98f5e1e41812"))), null);
					String iconURL = jmd.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("db76fe418b4de9c7732ff46e07151527d1d0866d751661cd73565eec4879ca2268520b3b1dbc293c7083beba9012f128b616171efa29cea1337e075fe9ed008c4500e1f60b5af3fa9b8a1658ee8a455c3436de6f030430309d5f26dfd082d4ecc1add24e695a44401ae8d2fb74fe6811"))), null);
					// The url value is read with get and stays an untyped Object, which is passed
					// straight to BookEntry.
					Object url = jmd.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fadcbf1071a8e27a7514773f980830971bef16d7eb66df0b6ef275772a1b91e057541288015ac749e7f81afaf821aa7c0fb01513908119b9f5561b1722642f2c258ab17a21b2f6a8ad64c51a573ee35d489497616bb3bb7d8fb47b3b821ff8f6b217f47dd7357dea3975f99d62d9d3d6"))));
					entries.add(new BookEntry(id, title, iconURL, url));
				}
				catch(JsonException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			// No remote list loaded: fall back to the built-in entries
			entries.add(new BookEntry(0, AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")),R.drawable.search_source,350863039));
			entries.add(new BookEntry(0, AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"),R.drawable.search_source,376724326));
			entries.add(new BookEntry(0, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"))),R.drawable.search_source,371968907));
		}
		// The adapter gets the list as built, so an empty remote array leaves the gallery empty.
		GalleryAdapter ba = new GalleryAdapter(this, entries);
		gallery.setAdapter(ba);
		ViewGroup recAdArea = (ViewGroup)findViewById(R.id.recadarea);
		ListView adListView = (ListView)findViewById(R.id.adlistview);
		adListView.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		adListView.setDivider(ThemeManager.getInstance().getDrawable(17));
		a_2 r = new a_2();
		// Field c of r is set to 0 only when MyApplication.sdkReady is false, and this happens
		// before r is passed to g.
		if(!MyApplication.sdkReady)
			r.c = 0;
		g mRecommendAppFun = new g(this, r);
		mRecommendAppFun.a(recAdArea, adListView);
		// The theme is applied here because closeButton and the list views are bound by this
		// point.
		refreshData();
		// Both gallery listeners are given this activity as their argument.
		gallery.setOnItemClickListener(new RecAppItemClickListener(this));
		gallery.setOnPageSelectListener(new RecAppStoreListener(this));
	}
	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
