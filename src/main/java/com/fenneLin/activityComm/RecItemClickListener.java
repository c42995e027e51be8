/*
 * Opens the book detail screen when a row of a Cnet_BsRecBooks list is tapped. It takes the list
 * on the activity's current page, reads the tapped MBookSimpleInfo from its adapter, and passes it
 * in a Bundle to Cnet_BsBookDetail through ActivityStack.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.views.PullToRefreshListView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class RecItemClickListener implements AdapterView.OnItemClickListener {
	final Cnet_BsRecBooks activity;
	
	RecItemClickListener(Cnet_BsRecBooks activity){
		this.activity=activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
		PullToRefreshListView listView=(PullToRefreshListView) activity.pageViews.get(activity.currentPage);
		BookListAdapter adapter=(BookListAdapter) listView.getAdapter();
		// A list with no adapter has no items to read, so the tap is ignored.
		if(null!=adapter){
			// The tapped row's position is used directly as the index into the adapter's items.
			MBookSimpleInfo data=(MBookSimpleInfo)adapter.holderFactory.items.get(position);
			Bundle bundle=new Bundle();
			// the bundle key is stored encrypted three times over
			bundle.putParcelable(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d5d0dd7bade48976ef1815d12ba82ed3320d364cf5bedd48e93946e4e8bb42dfd9c835269939f36f4c101cba9a90517304e6545f16a960986c1970ce436fc41937cb7a368aab15359d53b33404d8a14195accd361ccb5f75378fdb0b5799851f434be2ee054d373552094c3e865fe6c"))),data);
			ActivityStack.getInstance();
			ActivityStack.startActivityFromTop(Cnet_BsBookDetail.class, bundle);
		}
	}

}
