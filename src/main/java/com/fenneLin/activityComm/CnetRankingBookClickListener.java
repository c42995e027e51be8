/*
 * Opens the book detail screen when a row of a ranking list is tapped. It takes the list on the
 * activity's current page, reads the tapped MBookSimpleInfo from that list's adapter by position,
 * and passes it in a Bundle to Cnet_BsBookDetail through ActivityStack.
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

final class CnetRankingBookClickListener implements AdapterView.OnItemClickListener {
	
	final Cnet_BsRankingBooks activity;

	CnetRankingBookClickListener(Cnet_BsRankingBooks activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
		BookListAdapter adapter=(BookListAdapter) ((PullToRefreshListView)activity.pageViews.get(activity.currentPage)).getAdapter();
		// A list that has no adapter yet has no items to open, so the tap is ignored.
		if(null!=adapter){
			MBookSimpleInfo data=(MBookSimpleInfo)adapter.holderFactory.items.get(position);
			Bundle bundle=new Bundle();
			// the bundle key is stored encrypted
			bundle.putParcelable(AESUtils.decrypt("e39d2ec1405ddbf7d83df3e129ff0756"),data);
			ActivityStack.getInstance();
			ActivityStack.startActivityFromTop(Cnet_BsBookDetail.class, bundle);
		}
	}

}
