/*
 * Reopens one tab activity through ActivityStack.openFromTop, chosen by ServerSettings.pageSize,
 * and then finishes the TextReader.
 */
package com.fenneLin.activityComm;

import android.view.View;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.ServerSettings;

final class TabNavigationClickListener implements View.OnClickListener {
	final TextReader reader;
	TabNavigationClickListener(TextReader textReader)
	{
		this.reader = textReader;
	}
	@Override
	public void onClick(View v) {
		// ServerSettings.pageSize picks the tab to reopen: 0 store, 1 hot books, 2 web reader.
		if (ServerSettings.pageSize == 0) 
		{
			ActivityStack.getInstance().openFromTop(BottomTabStore.class);
		}
		else if (ServerSettings.pageSize ==1) ActivityStack.getInstance().openFromTop(Cmcc_BsHotbooks.class);
		else if (ServerSettings.pageSize ==2) ActivityStack.getInstance().openFromTop(WebReader.class);
		// The reader finishes even when pageSize is outside 0 to 2 and no tab was opened.
		reader.finish();
	}
}
