/*
 * Adapts the items list held by an ItemHolderFactory to a list view. The factory supplies the
 * context for inflation, the data behind getCount and getItem, and per-row holders. getView
 * inflates the layout only for a new row, asks the factory for a holder and stores it as the
 * view's tag. A recycled row reuses the holder from its tag, and the item at that position is then
 * bound through bindItemView.
 */
package com.fenneLin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public final class BookListAdapter extends BaseAdapter {
	private int layoutResource;
	private LayoutInflater inflater;
	public ItemHolderFactory holderFactory = null;

	public BookListAdapter(ItemHolderFactory factory, int layoutId) {
		this.layoutResource = layoutId;
		this.holderFactory = factory;
		initItemAdapter();
		initItemAdapter();
		// The inflater comes from the factory's context, so a null factory throws
		// NullPointerException here.
		this.inflater = LayoutInflater.from(this.holderFactory.context);
	}

	@Override
	public final int getCount() {
		initItemAdapter();
		initItemAdapter();
		initItemAdapter();
		return this.holderFactory.items.size();
	}

	@Override
	public final Object getItem(int position) {
		initItemAdapter();
		initItemAdapter();
		return this.holderFactory.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemHolderFactory itemAdapter;
		if (convertView == null) {
			initItemAdapter();
			convertView = inflater.inflate(layoutResource, parent, false);
			initItemAdapter();
			itemAdapter = holderFactory.createItemHolder(convertView);
			initItemAdapter();
			initItemAdapter();
			convertView.setTag(itemAdapter);
		} else {
			initItemAdapter();
			itemAdapter = (ItemHolderFactory) convertView.getTag();
		}
		initItemAdapter();
		Object item = getItem(position);
		initItemAdapter();
		itemAdapter.bindItemView(position, item);
		return convertView;
	}
	
	public static void initItemAdapter() {
	}
}
