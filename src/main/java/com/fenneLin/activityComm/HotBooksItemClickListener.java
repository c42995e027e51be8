/*
 * Opens the book detail screen for a tapped row of the hot-books pager. Instead of the AdapterView
 * it is given, it looks up the page at the activity's currentIndex, so it depends on the
 * page-change listener keeping that index current. The row's MBookSimpleInfo is taken from the
 * adapter's holder factory by position and sent through ActivityStack with a source value of 1.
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
final class HotBooksItemClickListener implements AdapterView.OnItemClickListener
{
	final Cmcc_BsHotbooks hotBooks;
	HotBooksItemClickListener(Cmcc_BsHotbooks activity)
	{
		hotBooks = activity;
	}
	@Override
	public void onItemClick(AdapterView adapter, View view, int pos, long id) {
		PullToRefreshListView listView = (PullToRefreshListView) hotBooks.pages.get(hotBooks.currentIndex);
		BookListAdapter la = (BookListAdapter)listView.getAdapter();
		// No adapter means the page has not been loaded yet, so the tap is dropped.
		if(la != null)
		{
			// pos indexes items directly, so it must match the list's own item order.
			BookMeta.MBookSimpleInfo info = (BookMeta.MBookSimpleInfo)la.holderFactory.items.get(pos);
			Bundle bundle = new Bundle();
            bundle.putParcelable(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d5d0dd7bade48976ef1815d12ba82ed3320d364cf5bedd48e93946e4e8bb42dfd9c835269939f36f4c101cba9a90517304e6545f16a960986c1970ce436fc41937cb7a368aab15359d53b33404d8a14195accd361ccb5f75378fdb0b5799851f434be2ee054d373552094c3e865fe6c"))), info);
            bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("db3aa4feec797832550d139e8f786ed56260e9c480c9c68573b0e212b48ae34a208815a2d8964e2d839ef3bbf22eb4362bd54c6d1f90111406f1d8b102c28da16e64c8dc11a0876c9d9b3e7b32c3b446a3079520931b679d1e66790dbbe4d264282cf6c84c0833182227ff99e97f75f158ed88a846e2e285ddfada7f84d5058fe16bdf3d40e2d447639610a1731363d8713fd8817bf1c2baee67f81115d8e582682db65bc18c201afa4b976459a42c40"))), 1);
            ActivityStack.getInstance().startActivityFromTop(Cmcc_BsBookDetail.class, bundle);
		}
	}
}
