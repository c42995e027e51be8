/*
 * Handles taps in a gallery of book entries on the hot-books screen; only entries of type 1 react,
 * and each one logs an analytics event and opens the book detail screen. The tapped BookEntry is
 * turned into a minimal MBookSimpleInfo holding just its id and title. That info is packed into a
 * Bundle with a source value of 4 and started as an Intent from the hot-books activity.
 */
package com.fenneLin.activityComm;

import com.fenneLin.bookstore.BookMeta;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenneLin.adapter.GalleryAdapter;
import com.fenneLin.analytics.AnalyticsReporter;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.common.BookEntry;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

//列表项点击响应
final class HotBooksItemActivityListener implements ItemClickListener
{
	final Cmcc_BsHotbooks hotBooks;
	HotBooksItemActivityListener(Cmcc_BsHotbooks activity)
	{
		hotBooks = activity;
	}
	@Override
	public void onItemClick(MyAdapterView parent, View view, int position) {
		GalleryAdapter la = (GalleryAdapter)parent.getAdapter();
		BookEntry item = (BookEntry)la.getItem(position);
		// Any other entry type is ignored without feedback.
		if(item.type == 1)
		{
			AnalyticsReporter.reportEvent(hotBooks, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9699674a4e7891e0aa34a938b8d902444a21c182dd1cece787f3c59d4dc45bf5df2e591c7594eaf4f33af7212648059fe260aad87cce05f1f7556c42a1ef3a65acc295c6662722505ad964770a0fc8be61e4b2a836841306784e1416a252df8fc6a5802b9696ef873cf362500f0eacb6")))+item.name);
			BookMeta.MBookSimpleInfo info = new BookMeta.MBookSimpleInfo();
			// item.data must hold an Integer here; a null or any other type fails on this cast or
			// on unboxing.
			info.bookId = (Integer)item.data;
			info.title = item.name;
			Bundle bundle = new Bundle();
	        bundle.putParcelable(AESUtils.decrypt(AESUtils.decrypt("493553ae22d881cd8739186def7d5fbbcadb9f276fe3729c14a6e4fddaee93799b7c8bc428b8d18fc76615dfd048245c")), info);
	        // This key comes from the same literal under which the list-click listener stores 1;
	        // here it carries 4.
	        bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("db3aa4feec797832550d139e8f786ed56260e9c480c9c68573b0e212b48ae34a208815a2d8964e2d839ef3bbf22eb4362bd54c6d1f90111406f1d8b102c28da16e64c8dc11a0876c9d9b3e7b32c3b446a3079520931b679d1e66790dbbe4d264282cf6c84c0833182227ff99e97f75f158ed88a846e2e285ddfada7f84d5058fe16bdf3d40e2d447639610a1731363d8713fd8817bf1c2baee67f81115d8e582682db65bc18c201afa4b976459a42c40"))), 4);
	        Intent intent = new Intent(hotBooks, Cmcc_BsBookDetail.class);
	        intent.putExtras(bundle);
	        hotBooks.startActivity(intent);
		}
	}

}
