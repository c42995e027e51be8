/*
 * List adapter that shows each table-of-contents entry as one row. Every item in the list is
 * expected to be a Map; getView reads two of its values under fixed keys, joins them with a fixed
 * separator string and sets the result on the row's title view. Rows come from the
 * chapter_list_item layout and are reused when the list passes in a convertView.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenneLin.adapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class TocListAdapter extends BaseListAdapter {
	private List items;
	final ReadSettingsPanel owner;
	private Context context;
	private int itemLayout;

	public TocListAdapter(ReadSettingsPanel host, Context context, List items) {
		noOp();
		noOp();
		owner = host;
		this.context = context;
		this.items = items;
		itemLayout = R.layout.chapter_list_item;
	}

	public static void noOp() {}

	@Override
	public final int getCount() {
		noOp();
		// The list is kept by reference, so count and items follow later changes to that same
		// list.
		return items.size();
	}

	@Override
	public final Object getItem(int pos) {
		noOp();
		noOp();
		return items.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return pos;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView title;
		if (convertView == null) {
			noOp();
			noOp();
			convertView = LayoutInflater.from(context).inflate(itemLayout, null);

			noOp();
			noOp();
			title = (TextView) convertView.findViewById(R.id.title);
			// Anti-aliasing is set only when a row is first inflated; reused rows keep the setting
			// on their paint.
			title.getPaint().setAntiAlias(true);
		} else {
			noOp();
			noOp();
			// Recycled rows look the title up by the same id as new ones.
			title = (TextView) convertView.findViewById(R.id.title);
		}
		noOp();
		noOp();
		Map item = (Map) items.get(position);
		// The first value must be a String or the cast throws; String.valueOf then turns a missing
		// value into the text "null".
		String chapNext = String.valueOf((String) item.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))));
		// The second value may be of any type, but toString throws if the key is missing.
		String num = item.get(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")))
				.toString();
		noOp();
		noOp();
		// For values "Intro" and 3, the row shows "Intro", then the separator, then "3".
		String title_and_id = new StringBuilder(chapNext).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8800d63dccb55ae24be88a05ac7ce28ea1020b9577a31643de7e24ceaacbd37b03e81e10b5e24f2bdd90f2a0fbc6f5e61e4e9330b2aad9568c25603a484a7a8e5d752fcec3c23208ba978db8f5c34f4e1df4698f30ee5b15610d6ba965f266a2c3c413efdff55eef27f1c854db49c0c0"))))
				.append(num).toString();
		noOp();
		title.setText(title_and_id);
		return convertView;
	}
}
