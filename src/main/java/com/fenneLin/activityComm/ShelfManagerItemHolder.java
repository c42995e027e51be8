/*
 * One instance serves as the adapter-level factory, built with the context and list. Its
 * createItemHolder makes a per-row holder from a row view and sends that row's icon clicks back to
 * the factory. bindItemView, run on a per-row holder, sets the title from the row map and shows
 * the icon as checked or unchecked from a boolean entry. It also attaches an action row from
 * BookshelfManager.buildActionRow, but only to the row whose position equals manager.position.
 * onClick flips the icon and the map's boolean and calls Bookshelf.setShelfVisible, and it sends
 * fixed-id taps to BookshelfManager's option, edit and move methods.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ShelfManagerItemHolder extends ItemHolderFactory
		implements android.view.View.OnClickListener
{
	final BookshelfManager manager;
	private ImageView iconView;
	private TextView titleView;

	/**
	 * Row holders get no context or list of their own; they hold only view references and the
	 * shared manager.
	 */
	private ShelfManagerItemHolder(BookshelfManager manager)
	{
		super(null, null);
		this.manager = manager;
	}

	public ShelfManagerItemHolder(BookshelfManager manager, Context context, List list)
	{
		super(context, list);
		this.manager = manager;
	}

	@Override
	public final ItemHolderFactory createItemHolder(View view)
	{
		ShelfManagerItemHolder bookshelfitemholder2 = new ShelfManagerItemHolder(manager);
		bookshelfitemholder2.titleView = (TextView)view.findViewById(R.id.lbllistitem1);
		TextView textview1 = bookshelfitemholder2.titleView;
		ThemeManager thememanager = ThemeManager.getInstance();
		// Index 2 of ThemeManager's colors array is read once when the holder is made, not on each
		// bind.
		int colors = thememanager.colors[2];
		textview1.setTextColor(colors);
		bookshelfitemholder2.iconView = (ImageView) view.findViewById(R.id.imgitem);
		// icon clicks go to this adapter rather than to the new holder
		bookshelfitemholder2.iconView.setOnClickListener(this);
		return bookshelfitemholder2;
	}

	@Override
	public final void bindItemView(int position, Object obj){
		Map map = (Map)obj;
		String s5 = AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d");
		String k = null;
		boolean visible=true;
		// The value is cast and unboxed, so each row map needs a non-null Integer under this key.
		// onClick reads the same entry as the shelf id, and it is passed to buildActionRow as the
		// type.
		int childcount = ((Integer)map.get(s5));
		// Values 0 and Integer.MAX_VALUE get the title with an extra suffix and an icon that can't
		// be clicked. Any other value, such as 5, gets the plain title and a clickable icon.
		if(childcount!=0 && childcount!=Integer.MAX_VALUE){
			k = map.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))).toString();
			titleView.setText(k);
			iconView.setClickable(visible);
		}
		else{
			k = new StringBuilder(String.valueOf(map.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))).toString())).append(AESUtils.decrypt(AESUtils.decrypt("3bd420df7993106afd68460bc8eff432dd0141caaeb87e45c0c2bdbb8d93c67ce30a83399be9540b69d1be80722da859"))).toString();
			titleView.setText(k);
			visible=false;
			iconView.setClickable(visible);
		}
		k = AESUtils.decrypt(AESUtils.decrypt("35046eedb7c9b538f153b60328d8fdaa0aedf88b4aab354a1837f636ccb35621ca2346d8464b824db3744c01cac51ab1"));
		// This needs a non-null Boolean in the map; onClick writes the toggled state back under
		// the same key.
		boolean visible1 = (Boolean)map.get(k);
		// the icon's tag records its state: -2147483647 checked, Integer.MIN_VALUE unchecked
		if(visible1){
			iconView.setTag(-2147483647);
			iconView.setImageResource(R.drawable.ic_item_checked);
		}
		else{
			iconView.setTag(Integer.MIN_VALUE);
			iconView.setImageResource(R.drawable.ic_item_unchecked);
		}

		// The icon must sit two levels below a LinearLayout row. Child 1 is an action row added by
		// an earlier bind, and it is removed first so rebinding never leaves a stale or duplicate
		// one.
		LinearLayout row = (LinearLayout)iconView.getParent().getParent();
		if(row.getChildAt(1)!=null)
			row.removeViewAt(1);
		// manager.position names the expanded row; -1, as set by BookshelfCheckListener, matches
		// none.
		boolean ispressed=manager.position == position;
		if(ispressed){
			int type=childcount;
			// The factory itself, the position and the shelf value are passed to buildActionRow.
			View view1 = BookshelfManager.buildActionRow(manager, this, position, type);
			row.addView(view1);
		}

	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		java.util.List list;
		int i;

		switch (id) {
			default:
				break;

			case R.id.imgitem:
				// The tag set in bindItemView decides the direction: -2147483647 (checked) becomes
				// unchecked and Integer.MIN_VALUE becomes checked. Any other tag does nothing.
				int k = (Integer) v.getTag();
				if (k == -2147483647) {

					int shelfid;
					// The tag and image are flipped first. The map's boolean is then rewritten so
					// a later bindItemView shows the same state, and only after that is Bookshelf
					// told.
					v.setTag(Integer.MIN_VALUE);
					((ImageView) v).setImageResource(R.drawable.ic_item_unchecked);
					// Position comes from the list view, not from bindItemView, since this listener is
					// shared by all rows.
					i = manager.listView.getPositionForView(v);
					list = BookshelfManager.getItems(manager);
					Map map1 = (Map) list.get(i);
					String s3 = AESUtils.decrypt(AESUtils.decrypt("35046eedb7c9b538f153b60328d8fdaa0aedf88b4aab354a1837f636ccb35621ca2346d8464b824db3744c01cac51ab1"));
					Boolean flag = false;
					map1.put(s3, flag);
					String s4 = AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d");
					Integer integer = (Integer) map1.get(s4);
					shelfid = integer.intValue();

					// Unchecking hides the shelf in Bookshelf; the check branch below makes it
					// visible again by the same steps.
					Bookshelf.getInstance().setShelfVisible(shelfid, false);

				} else if (k == Integer.MIN_VALUE) {
					v.setTag(-2147483647);
					((ImageView) v).setImageResource(R.drawable.ic_item_checked);
					i = manager.listView.getPositionForView(v);
					list = BookshelfManager.getItems(manager);
					Map map = (Map) list.get(i);
					String s1 = AESUtils.decrypt(AESUtils.decrypt("35046eedb7c9b538f153b60328d8fdaa0aedf88b4aab354a1837f636ccb35621ca2346d8464b824db3744c01cac51ab1"));
					Boolean flag = true;
					map.put(s1, flag);
					String shelfIdKey = AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d");
					Integer integer = (Integer) map.get(shelfIdKey);
					int k1 = integer.intValue();
					Bookshelf.getInstance().setShelfVisible(k1, true);
				}
				break;

			// These cases compare raw view ids and read each clicked view's tag as an Integer
			// argument, so views with these ids must carry an Integer tag.
			case 196612:
				BookshelfManager.showOptionDialog(manager, ((Integer) v.getTag()).intValue());
				break;

			case 196611:
				int a1 = ((Integer)v.getTag()).intValue();
				BookshelfManager.showEditDialog(manager, a1);
				break;
			case 196610:
				Object obj2 = v.getTag();
				Integer integer1 = (Integer)obj2;
				i = integer1.intValue();
				// 196610 calls moveItem with true and 196609 with false; BookshelfManager decides
				// what each flag means.
				BookshelfManager.moveItem(manager, i, true);
				break;

			case 196609:
				Object obj3 = v.getTag();
				Integer integer2 = (Integer)obj3;
				i = integer2.intValue();
				BookshelfManager.moveItem(manager, i, false);
				break;
		}
	}
}
