/*
 * Opens the general book list for a tapped category. It takes the CategoryInfo at the tapped index
 * from the adapter of the current tab's ListView. It then packs the fixed int 4, the category name
 * and the category id into a Bundle under decrypted keys, and has ActivityStack start
 * Cnet_BsGeneralBooksList from the top with that Bundle.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.CategoryInfo;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CnetCategoryClickListener implements AdapterView.OnItemClickListener
{
	final Cnet_BsCategory category;
	CnetCategoryClickListener(Cnet_BsCategory category)
	{
		this.category=category;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id)
	{
		// The adapter is read from the list at currentTab, not from the parent argument, so
		// currentTab must match the list that was tapped. The index is looked up in that adapter's
		// items.
		BookListAdapter adapter = (BookListAdapter)((ListView)category.listViews.get(category.currentTab)).getAdapter();
		CategoryInfo info  = (CategoryInfo)adapter.holderFactory.items.get(index);
		Bundle extraData=new Bundle();
		extraData.putInt(AESUtils.decrypt(AESUtils.decrypt("bd008f545fff5a1b0ebc5694b5a39042ac8ee5cfae18c56515bee61d9816e10abe077edb8f1bbfbe96f11586c5f82c8a")), 4);
		extraData.putString(AESUtils.decrypt(AESUtils.decrypt("27869bc485867515d2d152ac39c88ff0abe0927e762539615df96990e71e1d93a6b6daebdb88904c4aa50e0f2ef02c9e")), info.name);
		extraData.putLong(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7e797a96f5fdf909c5fd2233b28f725f2e56aa3edc1fc6ac0b6551a98ffb1085bb7255e307cd023bccff3d71f8aba6b87c619d331c344e1190e4d7bf7ea40c943d6ec4ee664a9089299db49555d54068f533e81e43cdcced209f1e85381f4ac18a13cda4797852f54fceb8e562a0ccb7"))), info.id);
		ActivityStack.getInstance().startActivityFromTop(Cnet_BsGeneralBooksList.class, extraData);
	}
}
