/*
 * Opens the detail screen for a tapped book. It takes the MBookSimpleInfo at the tapped index from
 * the list's adapter and puts it into a Bundle as a Parcelable under a decrypted key.
 * ActivityStack then starts Cnet_BsBookDetail with that Bundle.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CnetGeneralBooksClickListener implements AdapterView.OnItemClickListener
{
	final Cnet_BsGeneralBooksList generalBooksList;
	CnetGeneralBooksClickListener(Cnet_BsGeneralBooksList generalBooksList)
	{
		this.generalBooksList=generalBooksList;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id)
	{
		BookListAdapter adapter = (BookListAdapter)this.generalBooksList.listView.getAdapter();
		// A tap made while the list has no adapter does nothing, since there are no items to look
		// up.
		if (adapter!=null)
		{
			MBookSimpleInfo info = (MBookSimpleInfo)adapter.holderFactory.items.get(index);
			Bundle extra=new Bundle();
			extra.putParcelable(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d5d0dd7bade48976ef1815d12ba82ed3320d364cf5bedd48e93946e4e8bb42dfd9c835269939f36f4c101cba9a90517304e6545f16a960986c1970ce436fc41937cb7a368aab15359d53b33404d8a14195accd361ccb5f75378fdb0b5799851f434be2ee054d373552094c3e865fe6c"))), info);
			ActivityStack.getInstance().startActivityFromTop(Cnet_BsBookDetail.class, extra);
		}
	}
}
