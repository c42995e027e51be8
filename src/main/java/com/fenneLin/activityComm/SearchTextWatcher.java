/*
 * Text watcher for the search field that passes each change to
 * BookshelfSearchActivity.applyFilter; the before and after callbacks do nothing.
 */
package com.fenneLin.activityComm;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher
{

	final BookshelfSearchActivity activity;

	SearchTextWatcher(BookshelfSearchActivity bookshelfsearchactivity)
	{
		super();
		activity = bookshelfsearchactivity;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{

	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k)
	{

	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k)
	{
		// charsequence holds the whole field content, not just the changed range described by i, j
		// and k.
		BookshelfSearchActivity.applyFilter(activity, charsequence);
	}
}
