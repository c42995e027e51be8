/*
 * Closes the panel by moving the reader to the start of the current line and redrawing. It then
 * copies the pending flagsCopy into flags and hides the clicked view.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class MenuCloseListener implements View.OnClickListener
{
	final ReaderBottomPanel menu;
	
	MenuCloseListener(ReaderBottomPanel menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onClick(View v)
	{
		menu.reader.charOffset = menu.reader.pageView.getCurrentLine().startIndex;
		menu.reader.pageView.seekToOffset(menu.reader.charOffset);
		menu.reader.pageView.redrawPage();
		menu.flags = menu.flagsCopy;
		v.setVisibility(View.INVISIBLE);
	}
}
