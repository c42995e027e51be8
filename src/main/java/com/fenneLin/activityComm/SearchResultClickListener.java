/*
 * Runs when a search result row is tapped. It releases the activity's searcher and finishes the
 * activity. It then takes the map at the tapped position from the activity's item list and hands
 * it to Bookshelf.openBookItem with 0 as the second argument.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

final class SearchResultClickListener implements
		android.widget.AdapterView.OnItemClickListener
{
	final BookshelfSearchActivity activity;

	SearchResultClickListener(BookshelfSearchActivity bookshelfsearchactivity)
	{
		super();
		activity = bookshelfsearchactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l)
	{
		activity.releaseSearcher();
		activity.finish();
		Bookshelf bookshelf = Bookshelf.getInstance();
		// The tapped position indexes getItems directly, so that list must stay in step with the
		// adapter's rows. finish() only schedules the close, so the list is still readable here.
		List list = BookshelfSearchActivity.getItems(activity);
		Map map = (Map)list.get(i);
		bookshelf.openBookItem(map, 0);
	}
}
