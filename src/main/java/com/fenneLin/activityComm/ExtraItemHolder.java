/*
 * Binds each row of a list of map-backed entries for the reader. createItemHolder looks up the
 * row's three views once and returns a new holder that shares the same reader. bindItemView then
 * fills that holder from a Map. It gives the title the theme colour, the icon a themed background
 * and an image source stored in tag_first for ImageLoader, and shows a check mark on the row whose
 * position equals reader.itemCount.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.image.ImageLoader;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ExtraItemHolder extends ItemHolderFactory
{
	private ImageView icon;
	private TextView title;
	private ImageView checkIcon;
	final ExtraReader reader;
	/**
	 * Per-row holders are built with this constructor, which passes null context and data to the
	 * superclass; they hold only views and the shared reader.
	 */
	private ExtraItemHolder(ExtraReader h)
	{
		super(null, null);
		reader = h;
	}
	public ExtraItemHolder(ExtraReader h, Context context, List data) 
	{
		super(context, data);
		reader = h;
	}
	@Override
	public ItemHolderFactory createItemHolder(View contextView) 
	{
		ExtraItemHolder holder = new ExtraItemHolder(reader); 
		holder.icon = (ImageView)contextView.findViewById(R.id.app_icon);
		holder.title = (TextView)contextView.findViewById(R.id.title);
		holder.checkIcon = (ImageView)contextView.findViewById(R.id.own_icon);
		return holder;
	}
	
	@Override 
	public void bindItemView(int position, Object item) 
	{
		Map<String,Object> data = (Map<String,Object>)item;
		title.setTextColor(ThemeManager.getInstance().colors[2]);
		title.setText((String)data.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))));
		icon.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21, new boolean[0]));
		// Row 0 builds its tag from a fixed prefix plus the value under the same key that other
		// rows read as a URL.
		if (position == 0)
		{
			icon.setTag(R.id.tag_first, 
					new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("eabd0d92b55fdb3727aa9fe10994da29b97f2b9f70fa23c772250602ae1781c585079f4ce6db1a910f6263d95c888caa34b75ca9733d338ac00510b915b91cd826a9cac07a343ce11cf567458201d3e2a94b8cc86a0d3ec7184a3ddd5642921f594b786e52d390dae7ed30223ecec97d"))))
						.append(data.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("07bdfba6f81d4b9e9348b3de939c121893e4617b67c922eeaa77a3a87426dae4e6be7e0a1b33c3b08f7ba5b83363b2dcf9b63da5ab089e0af6a5170f2437530f86c5e0ffe437491b5885510860fa8ffd4315f375cdd475d670164eb6debf04abab3b8338a010c7c2677ef204f5e38181"))))).toString());
		}
		else
		{
			String url = (String)data.get(
					AESUtils.decrypt(
							AESUtils.decrypt(
									AESUtils.decrypt("07bdfba6f81d4b9e9348b3de939c121893e4617b67c922eeaa77a3a87426dae4e6be7e0a1b33c3b08f7ba5b83363b2dcf9b63da5ab089e0af6a5170f2437530f86c5e0ffe437491b5885510860fa8ffd4315f375cdd475d670164eb6debf04abab3b8338a010c7c2677ef204f5e38181"))));
			
			// With no URL in the entry, the tag falls back to a prefix followed by the numeric id
			// of R.drawable.logoicon_default, so the icon still gets a source.
			if (url != null)
				icon.setTag(R.id.tag_first, url); 
			else 
			{
				icon.setTag(R.id.tag_first, 
						new StringBuilder(AESUtils.decrypt("60e316c486a6ecbb8f0270069052fb70"))
							.append(R.drawable.logoicon_default).toString());
			}
		}
		// Every branch above sets tag_first before this call.
		ImageLoader.getInstance().decodeInto(icon);
		// Only the row whose position equals itemCount gets the mark. If itemCount is outside the
		// list range, every row gets setImageResource(0), which leaves the check icon empty.
		if (position == reader.itemCount)
			checkIcon.setImageResource(R.drawable.popdialog_right_8);
		else
			checkIcon.setImageResource(0);
	}
}
