/*
 * Supplies rows for a list of Map items, each titled from a value under a fixed key, with a
 * parallel list of Boolean flags that picks each row's toggle image. The two lists are matched by
 * index: getCount uses only items, so checked needs at least as many entries. Rows are inflated
 * once and reused whenever the list passes an existing view back.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.adapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CheckableMapAdapter extends BaseListAdapter
{

    public CheckableMapAdapter(ReaderBottomPanel rbp, Context context1, List list, List list1)
    {
        super();
        host = rbp;
        context = context1;
        items = list;
        layoutId = R.layout.preference_listitem2;
        checked = list1;
    }

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		TextView checkBox;
		// A null view means there is no row to recycle, so one is inflated and its title text gets
		// anti-aliasing once, at creation.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(layoutId, null);
			checkBox = (TextView) view.findViewById(R.id.BottomSubItemTitle);
			checkBox.getPaint().setAntiAlias(true);
		} else {
			checkBox = (CheckBox) view.findViewById(R.id.BottomSubItemTitle);
		}
		// The title is read from the item's Map under a decrypted key; a Map without that key
		// gives a null title. Then the flag at the same index picks the image: true gives
		// r_toggle_open and false gives r_toggle_close.
		checkBox.setText((String) ((Map) items.get(i))
				.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))));
		((ImageView) view.findViewById(R.id.BottomSubItemToggleImg))
				.setBackgroundResource(!((Boolean) checked.get(i))
						.booleanValue() ? R.drawable.r_toggle_close
						: R.drawable.r_toggle_open);
		return view;
	}

    private Context context;
    /**
     * Public, and read again on every getView call, so a changed flag shows the next time its row
     * is drawn.
     */
    public List checked;
    private List items;
    private int layoutId;
    final ReaderBottomPanel host;
}
