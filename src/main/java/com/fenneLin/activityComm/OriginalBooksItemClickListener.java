/*
 * Opens the book detail screen for a tapped original-books row, found through the page at the
 * activity's currentIndex rather than through the AdapterView argument. The row's MBookSimpleInfo
 * is fetched by position from the adapter's holder factory and sent through ActivityStack with an
 * int of 0.
 */
package com.fenneLin.activityComm;

import com.fenneLin.bookstore.BookMeta;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.views.PullToRefreshListView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

//列表项点击响应
final class OriginalBooksItemClickListener implements AdapterView.OnItemClickListener
{
	final Cmcc_BsOriginalBooks originalBooks;
	OriginalBooksItemClickListener(Cmcc_BsOriginalBooks activity)
	{
		originalBooks = activity;
	}
	@Override
	public void onItemClick(AdapterView adapter, View view, int pos, long id) {
		PullToRefreshListView listView = (PullToRefreshListView) originalBooks.pages.get(originalBooks.currentIndex);
		BookListAdapter la = (BookListAdapter)listView.getAdapter();
		// Taps on a page that has no adapter yet are dropped.
		if(la != null)
		{
			BookMeta.MBookSimpleInfo info = (BookMeta.MBookSimpleInfo)la.holderFactory.items.get(pos);
			Bundle bundle = new Bundle();
            bundle.putParcelable(AESUtils.decrypt(AESUtils.decrypt("493553ae22d881cd8739186def7d5fbbcadb9f276fe3729c14a6e4fddaee93799b7c8bc428b8d18fc76615dfd048245c")), info);
            // This int key comes from a different literal than the one the hot-books listeners
            // use.
            bundle.putInt(AESUtils.decrypt("5f468b00daec36b1cc448bd3fffd8fa3a619041a3b90ca97fb63a338109a60cf"), 0);
            ActivityStack.getInstance().startActivityFromTop(Cmcc_BsBookDetail.class, bundle);
		}
	}
}
