/*
 * Presents a list of strings as single-title rows from preference_listitem1, reusing rows when the
 * list passes them back. getItems returns the backing list itself, so any change to it shows on
 * the next redraw.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.adapter.BaseListAdapter;

import java.util.List;

final class StringListAdapter extends BaseListAdapter
{

    public StringListAdapter(ReaderBottomPanel rbp, Context context1, List list)
    {
        super();
        host = rbp;
        context = context1;
        items = list;
        layoutId = R.layout.preference_listitem1;
    }

    public final List getItems()
    {
        return items;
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
		TextView textView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(layoutId, null);
			textView = (TextView) view.findViewById(R.id.BottomSubItemTitle);
			textView.getPaint().setAntiAlias(true);
		} else {
			textView = (TextView) view.findViewById(R.id.BottomSubItemTitle);
		}
		textView.setText((String) items.get(i));
		// The last row's divider is set to color 0, which is fully transparent, so no line shows
		// under the final item.
		if (i == (-1 + items.size())) {
			view.findViewById(R.id.SubItemSpliter).setBackgroundColor(0);
		}
		return view;
	}

    private Context context;
    private List items;
    private int layoutId;
    final ReaderBottomPanel host;
}
