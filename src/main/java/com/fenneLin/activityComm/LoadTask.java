/*
 * Checks off the UI thread whether the reader's text has a bookmark, and shows the progress bar
 * until that check finishes.
 */
package com.fenneLin.activityComm;

import android.os.AsyncTask;
import android.view.View;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.reader.ChapterFactory;
import com.fenneLin.reader.TextLayoutParams;

final class LoadTask extends AsyncTask<Object,Void,Object>
{
	final TextReader reader;
	
	LoadTask(TextReader reader)
	{
		this.reader = reader;
	}
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		reader.progressBar.setVisibility(View.VISIBLE);
	}
	@Override
	protected final Object doInBackground(Object... params)
	{
		return reader.isBookmarked();
	}
	@Override
	protected final void onPostExecute(Object result)
	{
	    Boolean doesExitstBookMark = (Boolean) result;
		super.onPostExecute(result);
		reader.progressBar.setVisibility(View.GONE);
		// Unboxing throws if doInBackground returned null. On true, the scroll is reset, and an
		// empty entry is filled from the store for this text path. The view then moves to the
		// entry's saved ratio, and its font size and line spacing are applied again.
		if (doesExitstBookMark)
		{
			reader.pageView.resetScroll();
			TextLayoutParams entry = ChapterFactory.getInstance().createEmptyEntry();
			BookmarkStore.loadBookmark(reader.getTextPath(), entry);
			reader.pageView.setPercent(entry.ratio);
			reader.textSizeChanged(entry.fontSize, entry.lineSpacing, new boolean[0]);
		}
	}
	
}
