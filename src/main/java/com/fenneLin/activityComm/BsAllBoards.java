/*
 * Lists the bookstore boards in a pull-to-refresh list. onCreate wires up the list and requests
 * boards from the shared BookListLoader, and showLoading and onRefresh issue further requests.
 * matches handles a result by appending it to boards, then either refreshes the existing adapter
 * or builds one when data first arrives.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;

import com.fenneLin.R;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

public class BsAllBoards extends BookstoreCmccBase implements BoardLoadListener
{
	/**
	 * Holds the first non-null result list itself, and later results are appended to it.
	 */
	List boards;
	private PullToRefreshListView listView;
	@Override
	protected final void showLoading(int shouldLogin) 
	{
		super.showLoading(shouldLogin);
		BookListLoader.getInstance().requestWithFlag(false, this);
	}
	@Override
	public final boolean matches(int errFlag, int key, Object obj, Object... o) 
	{
		// Stops the refresh indicator first, whatever the outcome.
		listView.onRefreshComplete();
		// Only results the base class does not consume are handled here. errFlag 1002 with a
		// non-null list is the only case that changes the data, and the method returns true on
		// every path.
		if(super.matches(errFlag, key, obj)==false)
		{
			if(errFlag==1002)
			{
				if(null!=obj)
				{
					List v = (List)obj;
					if(boards==null)
						boards = v;
					else
					for(int i=0,nCount=v.size();i<nCount;i++)
						boards.add(v.get(i));
					// An existing adapter shares the boards list, so notifying it is enough. For
					// the first result, a BoardListAdapter is instead wrapped in a BookListAdapter
					// with a header layout.
					BookListAdapter s = (BookListAdapter)listView.getAdapter();
					if(null!=s)
					{
						s.notifyDataSetChanged();
						return true;
					}
					else
					{
						BoardListAdapter a = new BoardListAdapter(this, this, boards);
						BookListAdapter adapter = new BookListAdapter(a, R.layout.header_of_mybooks);
						listView.setAdapter(adapter);
					}
				}
			}
		}
		return true;
	}
	@Override
	public final void onRefresh() 
	{
		BookListLoader.getInstance().requestWithFlag(false, this);
	}
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_store_all_books);
        listView = (PullToRefreshListView)findViewById(R.id.list);
        listView.setSelector(ThemeManager.getInstance().getDrawable(32, false));
        listView.setDivider(ThemeManager.getInstance().getDrawable(17, new boolean[0]));
        listView.setRefreshListener(this);
		listView.setOnItemClickListener(new BoardItemClickListener(this));
		initButtons();
		// The first request passes true, while showLoading and onRefresh pass false.
		BookListLoader.getInstance().requestWithFlag(true, this);
    }
}
