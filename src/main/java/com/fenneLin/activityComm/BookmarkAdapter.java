/*
 * Turns a list of Map items into rows. The list-level instance, built with a Context and the
 * items, makes a separate per-row holder through createItemHolder. Each holder binds one item by
 * showing the map's text value and adding an icon only when a second key maps to a non-null value.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

import java.util.List;
import java.util.Map;

final class BookmarkAdapter extends ItemHolderFactory
{
	private TextView iconView;
	final TextReader reader;
	
	/**
	 * Row holders are built through this constructor with null Context and items, so they carry
	 * only the reader and their own iconView.
	 */
	private BookmarkAdapter(TextReader reader)
	{
		super(null, null);
		this.reader = reader;
	}

	public BookmarkAdapter(TextReader reader,Context c, List<?> items)
	{
		super(c, items);
		this.reader = reader;
	}

	@Override
	public final ItemHolderFactory createItemHolder(View convertView)
	{
		BookmarkAdapter baseListAdapter2 = new BookmarkAdapter(reader);
		// bindItemView depends on this field, which stays null on an instance made through the
		// public constructor.
		baseListAdapter2.iconView = (TextView) convertView.findViewById(R.id.TextView01);
		return baseListAdapter2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void bindItemView(int pos, Object param)
	{
		Map bm = (Map) param;
	    // A null under the decrypted key clears all four compound drawables, so the row shows text
	    // only; otherwise the icon is drawn on the left.
	    if (bm.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3842895f58ff100e0cc4bf9ef9d741aa2c271efac7aa003324ad676dde39c654f240e617dc2fe2c786762dc14087aa704d24d2fffac9341a9817179b45d28260f26e8d26d6d7106976411fedb30811db444836beb139f28b24acebecae0033b7691fb62f484f60ae82cc461e287d545c"))))==null)
	    	iconView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		else
		    iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon, 0, 0, 0);
		iconView.setText((String) bm.get(AESUtils.decrypt("3cc84f573c7d0d1157de00899b6b14ec")));
	}
}
