/*
 * Shows the bookstore's list of all boards in a pull-to-refresh list. Every load, whether from
 * onCreate, a pull (onRefresh) or showLoading, goes through refreshData2, which asks
 * BookstoreManager to load the boards with this activity as the listener. The result comes back
 * through matches, which builds the list adapter on the first non-empty result and replaces its
 * items on later ones. Row clicks go to the CmccBoardClickListener made in the constructor.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

public class Cmcc_BsAllBoards extends BookstoreCmccBase implements BoardLoadListener{
	private AdapterView.OnItemClickListener itemClickListener;
	PullToRefreshListView listView;
	public Cmcc_BsAllBoards() {
		super();
		itemClickListener = new CmccBoardClickListener(this);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.cmcc_bs_all_boards);
		((TextView)this.findViewById(R.id.title)).setText(getString(R.string.bs_allboards));
		listView = (PullToRefreshListView)this.findViewById(R.id.list);
		listView.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		listView.setDivider(ThemeManager.getInstance().getDrawable(17));
		listView.setRefreshListener(this);
		listView.setOnItemClickListener(itemClickListener);
		initButtons();
		refreshData2();
	}

	@Override
	public final boolean handleClick(View v) 
	{
		// The base class gets the first chance at the click, and the action button is checked only
		// when it declines; true is returned either way.
		if(!super.handleClick(v)){
			if(v == actionButton){
				ActivityStack.getInstance().openFromTop(Cmcc_BsGoSearch.class);
			}
		}
		return true;
	}
	private void refreshData2(){
        BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
        // A loading dialog is shown only before the first result has set an adapter, so later
        // refreshes show none.
        if(adapter == null){
        	showLoadingDialog();
        }
        BookstoreManager.getInstance().loadAllBoards(this);
	}

	@Override
	protected final void showLoading(int progress) {
		super.showLoading(progress);
		// Each call to showLoading also starts a new board load.
		refreshData2();
	}
	
	@Override
	public final boolean matches(int type, int result, Object data, Object... para)
	{
		// The pull-to-refresh state is ended before anything else, so it stops even when the base
		// class takes the result or the data is null or empty.
		listView.onRefreshComplete();
		if(!super.matches(type, result, data)){
			if(data!=null){
				List boardlist = (List)data;
				if(boardlist.size()>0){
		            BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
		            if(adapter != null){
		                // The current items are cleared and replaced by the new boards, so a
		                // pull-to-refresh lists each board once.
		                adapter.holderFactory.items.clear();
		                adapter.holderFactory.items.addAll(boardlist);
		            	adapter.notifyDataSetChanged();
		            }
		            else{
		            	BoardItem pagerAdapter = new BoardItem(this,this,boardlist);
		            	adapter = new BookListAdapter(pagerAdapter, R.layout.board_item);
		            	listView.setAdapter(adapter);
		            }
				}
			}
		}
		return true;
	}

	@Override
	public final void onRefresh() {
		refreshData2();
	}
}
