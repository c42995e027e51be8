/*
 * Forwards a tap on a chapter row to the book detail activity, passing the tapped row position
 * unchanged to loadChapter.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class CnetChapterClickListener implements AdapterView.OnItemClickListener
{
	final Cnet_BsBookDetail bookDetail;
	CnetChapterClickListener(Cnet_BsBookDetail bookDetail)
	{
		this.bookDetail=bookDetail;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		this.bookDetail.loadChapter(position);
	}
}
