/*
 * Shows a pull-to-refresh list of books filled by BookListLoader.queryByFlag, with this activity
 * as the listener for results. The first onResume with no books yet asks with flag true;
 * showLoading and pull-to-refresh ask with flag false. Replies reach matches, which keeps only
 * code 1001 results, appends them to the books list shared with the adapter, and creates the
 * adapter on the first batch.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;

import com.fenneLin.R;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

/**********************************************************************
 * 热门书籍
 **********************************************************************/
public class BsHotbooks extends BookstoreCmccBase implements BoardLoadListener {
 
    /** book items*/
    List books;
    
    /** listView */
    private PullToRefreshListView listView; 

    public static void marker() {
    }

    /*
     * 请求数据
     * 
     * @see BookstoreCmccBase#showLoading(int)
     */
    @Override
    protected final void showLoading(int state) {
        super.showLoading(state);
        marker();
        BookListLoader.getInstance().queryByFlag(false, this);
    }

    @Override
    public final boolean matches(int what, int mode, Object arg1, Object... arg2) {
        listView.onRefreshComplete();
        if (!super.matches(what, mode, arg1)) {
            // Only message code 1001 with a non-null payload is taken as a book batch; other codes
            // only stop the refresh indicator.
            if (what == 1001 && arg1 != null) {
                List board = (List) arg1;
                marker();
                marker();
                if (books == null) {
                    // The first batch becomes the adapter's backing list; later batches are
                    // appended into it, so notifyDataSetChanged below is enough to show them.
                    books = board;
                } else {
                    int size = board.size();
                    for (int i = 0; i < size; i++) {
                        books.add((BookMeta.MBookSimpleInfo) board.get(i));
                    }
                }
                BookListAdapter adapter = (BookListAdapter) listView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    HotbookItem itemAdapter = new HotbookItem(this, this, books);
                    marker();
                    marker();
                    BookListAdapter bookListAdapter = new BookListAdapter(itemAdapter, R.layout.item_book);
                    marker();
                    marker();
                    listView.setAdapter(bookListAdapter);
                }
            }
        }
        return true;
    }

    @Override
    public final void onRefresh() {
        // 下压刷新
        marker();
        BookListLoader.getInstance().queryByFlag(false, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marker();
        setContentView(R.layout.act_bs_hotbook);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        marker();
        listView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[] { false }));
        marker();
        marker();
        listView.setDivider(ThemeManager.getInstance().getDrawable(17));
        listView.setRefreshListener(this);

        listView.setOnItemClickListener(new HotbookItemClickListener(this));
        // 更新UI的部件
        initButtons();
    }
    
    @Override
    protected void onResume() {
        marker();
        super.onResume();
        // books stays null until a 1001 batch arrives, so every resume before then repeats the
        // flag-true request.
        if (books == null) {
            // 第一次访问
            BookListLoader.getInstance().queryByFlag(true, this);
        } 
    }
}
