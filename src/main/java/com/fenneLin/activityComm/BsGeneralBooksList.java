/*
 * Shows a pull-to-refresh book list whose request is chosen by a mode read from the launching
 * intent's extras, and shows load progress in the title bar. onCreate and onNewIntent run
 * readArguments, which sets mode, argument and the title text, then loadData, which hands argument
 * to one BookListLoader call with this activity as the listener. Results come back through
 * matches, which appends them to the books list shared with the adapter, while onProgress switches
 * the title bar between title text and a progress bar. showLoading and onRefresh reissue the
 * request for the current mode.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.util.PathParser;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**********************************************************************
 * 通用的(带加载进度条)书籍列表
 **********************************************************************/
public class BsGeneralBooksList extends BookstoreCmccBase implements BoardLoadListener {

    /** 所加载的榜单的类型 */
    private int mode;

    /** 下拉刷新列表 */
    private PullToRefreshListView listView;

    /** 所加载的榜单的参数 */
    private Object argument;

    /** 书籍集合 */
    List books;

    public static void marker() {
    }

    /**
     * 读取bundle中的相关参数<br>
     * 
     * @param arguments
     *            相关intent bundle信息<br>
     */
    private void readArguments(Bundle arguments) {
        marker();
        marker();
        // The mode picks the loader request made in loadData. Values outside 1 to 5 leave argument
        // unset and the title unchanged.
        // Each opener writes the mode and the word under its own key spellings.
        Object value = argumentOf(arguments, AESUtils.decrypt("b5769ba2911d5a53c7abbd5e06150ef4"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2dece2bdb16b616870f74498078c1b18471af1ef5cd6f761d961c276b65bc1ac96e25922e7af5802b530bc5e620bff8d606f11921825c28c45d55737bc9f4740fe396327e3e109c12cd8756e9b56abf85f678d45cb73921e2356f95aa183e76f3c12e059f92f43ebfa5cac014cd2fd75"))),
                AESUtils.decrypt(AESUtils.decrypt("bd008f545fff5a1b0ebc5694b5a39042ac8ee5cfae18c56515bee61d9816e10abe077edb8f1bbfbe96f11586c5f82c8a")));
        // A missing mode key gives 0, which matches no branch here or in loadData, so nothing is
        // requested.
        this.mode = value == null ? 0 : (Integer) value;

        /** 原始的intent参数 */
        String str = (String) argumentOf(arguments, AESUtils.decrypt("ce677893e11b9bfd273cd2b8b8604a51"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a4b0dfd83d657766102797e0262b415e94c564d0cab4018d1931d75b840040ae5861c399e365e1835fbf404fc7f0aa6e5c090f289c4e6770dc7ae4858cbf9c2d1cdd50ecad66179932ca8a68bfa9e73708c1ea9a7c697fc27eb107e6604d8be922676ba0dbb0967df35dc69e7c4b1d1f"))),
                AESUtils.decrypt(AESUtils.decrypt("efd59e671cdc217659a9d27e856e0455c92283dfbc4d97478f62ec8377df5f7470dc51b7d647b126341203e0d9020267")));
        // Mode 1 sits in its own if, so the chain below is still evaluated but matches nothing
        // when mode is 1.
        if (mode == 1) {
            argument = str;
            ((TextView) findViewById(R.id.txtTitle)).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8ebfef2ec00243c0986cafa78348e4648555d2db15a0e0d4eaf6a4b130d957a6363ed3d50efc7506a0d044bf13d49540af10ddb818e05bcb9d2131d5d9d01bec37ffbd1e10f1844e7cb19080b41672d04dcf40bb85fd9718febc4f93f65ece3371ef22ffeef778510c0a7112307c98b4"))) + str + AESUtils.decrypt("6c41d4f36f7dd7eaefdb03026c5a181e"));
        }
        if (mode == 4) {
            argument = str;
            ((TextView) findViewById(R.id.txtTitle)).setText(AESUtils.decrypt(AESUtils.decrypt("7fb6fa57f525034f6038e570a8f2b724b76c0ca265072670c2aaa6b4b8d22312124dd065eb3787b6edf78d69827b3a3e")) + str + AESUtils.decrypt("695e3bd30a570879c7acdecca58a073d605749fc633a29e69d04e402823f2dfc"));
        } else if (mode == 2) {
            argument = str;
            ((TextView) findViewById(R.id.txtTitle)).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("56afab2025acc9b24ebc807f3b2f10693029928cd0cff66de7cdb170de5b701aa5c26705ca8d0743cb4f4e3f424a38f593fcc3d6fec7cb8bfec6cfc7f8e7c3f2e64d6dce69e08cbaba39fea5bd55ba313ad4a94d3e7c91385d8592e244dfd65c7dd1b191521515f898b1d0b2ab29dece"))) + str + AESUtils.decrypt(AESUtils.decrypt("164b91fd51b8f082630a243d3bdad13a0e8b9b0a75772c89c8ae9dd1d146a1876f7159a22fc31701cede38a18781f6ce")));
        } else if (mode == 3) {
            marker();
            // Modes 3 and 5 store an int extra as argument instead of str; getInt returns 0 when
            // the key is absent, and str is still used in the title.
            int zubid = arguments.getInt(AESUtils.decrypt("a1038a1a65d25287e7a4259abdb5fd35"));
            marker();
            marker();
            argument = zubid;
            ((TextView) findViewById(R.id.txtTitle)).setText(AESUtils.decrypt("c70efdb1445bbea059a3ae8921bc09c7") + str);
        } else if (mode == 5) {
            int zubid = arguments.getInt(AESUtils.decrypt("a1038a1a65d25287e7a4259abdb5fd35"));
            marker();
            argument = zubid;
            ((TextView) findViewById(R.id.txtTitle)).setText(AESUtils.decrypt("0160a0ac7846174af4fcd9d2eded5241") + str + AESUtils.decrypt("6c41d4f36f7dd7eaefdb03026c5a181e"));
        }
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
        // 向服务器请求具体的数据
        loadData();
    }

    /**
     * 请求数据<br>
     */
    private void loadData() {
        // Dispatches on the mode set by readArguments; argument must hold a String for modes 1, 2
        // and 4 and an Integer for modes 3 and 5, matching what readArguments stored.
        if (mode == 1) {
            BookListLoader.getInstance().requestWithHost((String) argument, this);
        }

        if (mode == 4) {
            marker();
            BookListLoader.getInstance().requestWithToken((String) argument, this);
        } else if (mode == 2) {
            marker();
            BookListLoader.getInstance().requestWithSign((String) argument, this);
        } else if (mode == 3) {
            marker();
            BookListLoader.getInstance().requestWithSequence((Integer) argument, this);
        } else if (mode == 5) {
            BookListLoader.getInstance().queryPacked((Integer) argument, this);
        }
    }

    @Override
    public final void onProgress(int status, int total, int success, int fail, String using) {
        marker();

        // Progress can arrive before the title bar exists; in that case the update is dropped.
        if (titleBar == null)
            return;

        // Status 2 ends loading: the progress layout is hidden and the title text is shown again.
        if (status == 2) {
            // 隐藏进度条,显示标题
            marker();
            RelativeLayout rl = (RelativeLayout) titleBar.findViewById(R.id.layout_progress);
            marker();

            rl.setVisibility(View.GONE);
            marker();
            TextView view = (TextView) titleBar.findViewById(R.id.txtTitle);
            view.setVisibility(View.VISIBLE);

        } else if (status == 0) {
            // 数据请求进度
            marker();
            RelativeLayout layout_progress = (RelativeLayout) titleBar.findViewById(R.id.layout_progress);
            marker();

            TextView view = (TextView) titleBar.findViewById(R.id.txtTitle);
            view.setVisibility(View.GONE);

            layout_progress.setVisibility(View.VISIBLE);
            TextView textSuccess = (TextView) layout_progress.findViewById(R.id.textSuccess);
            marker();
            textSuccess.setText(total + "");

            // Fill ratio is success over fail when success does not exceed fail, otherwise one
            // half. For example success 2 and fail 8 give 0.25; success 5 and fail 3 keep 0.5;
            // success 0 and fail 0 give NaN, which the int cast below turns into width 0.
            float parts = 0.5f;
            if (success <= fail && fail >= 0) {
                parts = ((float) success / (float) fail);
            }
            ImageView bar_bg = (ImageView) layout_progress.findViewById(R.id.bar_bg);
            ImageView bar_head = (ImageView) layout_progress.findViewById(R.id.bar_head);

            float allWidth;
            // A width of 0 means the background has not been laid out yet, so it is measured with
            // an unspecified width and a height from its layout params to get a usable width.
            if (bar_bg.getWidth() == 0) {
                // 尚未布局时先测量进度条背景的宽度
                ViewGroup.LayoutParams p = bar_bg.getLayoutParams();
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = ViewGroup.getChildMeasureSpec(0, 0, p.height);
                marker();
                bar_bg.measure(w, h);
                marker();
                bar_bg.getMeasuredWidth();
                allWidth = bar_bg.getMeasuredWidth() * parts;
            } else {
                marker();
                allWidth = bar_bg.getWidth() * parts;
            }

            marker();
            ViewGroup.LayoutParams lp = bar_head.getLayoutParams();
            // The head image's width is the filled share of the background, e.g. 0.25 of a 400 px
            // background gives 100 px.
            lp.width = (int) allWidth;

            marker();
            bar_head.setLayoutParams(lp);

            // Equal counts, a ratio of 1, use the solid drawable; any partial fill uses the
            // striped one.
            if (success == fail) {
                bar_head.setBackgroundResource(R.drawable.bg_progress_bar);
            } else {
                marker();
                bar_head.setBackgroundResource(R.drawable.bg_progress_bar_strip);
            }

            // 当前进行的请求TextView
            TextView textView = (TextView) layout_progress.findViewById(R.id.textView);
            marker();
            // Only the base name of the path passed as using is shown under the bar.
            textView.setText(new PathParser(using).getBaseName());

        } else if (status == 1) {
            // 进度条填满
            marker();
            RelativeLayout layout_progress = (RelativeLayout) titleBar.findViewById(R.id.layout_progress);
            marker();
            TextView view = (TextView) titleBar.findViewById(R.id.txtTitle);
            view.setVisibility(View.GONE);

            layout_progress.setVisibility(View.VISIBLE);
            TextView textSuccess = (TextView) titleBar.findViewById(R.id.textSuccess);
            marker();
            // Status 1 shows total plus one and stretches the head to MATCH_PARENT, so the bar
            // looks full regardless of the counts.
            textSuccess.setText("" + (total + 1));

            ImageView bar_head = (ImageView) layout_progress.findViewById(R.id.bar_head);

            marker();
            ViewGroup.LayoutParams lp = bar_head.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bar_head.setLayoutParams(lp);
            marker();
            bar_head.setBackgroundResource(R.drawable.bg_progress_bar);

            marker();
            TextView textTitle = (TextView) layout_progress.findViewById(R.id.textView);
            marker();
            textTitle.setText(new PathParser(using).getBaseName());
        }
    }

    @Override
    public final boolean matches(int what, int mode, Object arg1, Object... arg2) {
        marker();
        // Stops the refresh indicator first, so it ends even when the base class handles the
        // message or the payload is null.
        listView.onRefreshComplete();
        // Only results the base class does not consume are treated as a book batch.
        if (!super.matches(what, mode, arg1)) {
            if (arg1 != null) {
                List board = (List) arg1;
                marker();
                if (books == null) {
                    // The first batch becomes the books list itself; the adapter built below wraps
                    // this same list, so later appended batches and the clear() in onNewIntent
                    // show up after notifyDataSetChanged.
                    books = board;
                } else {
                    int size = board.size();
                    for (int i = 0; i < size; i++) {
                        marker();
                        // Each element is cast to MBookSimpleInfo, so a batch holding other
                        // element types throws here.
                        books.add((BookMeta.MBookSimpleInfo) board.get(i));
                    }
                }
                marker();
                BookListAdapter adapter = (BookListAdapter) listView.getAdapter();
                if (adapter != null) {
                    marker();
                    adapter.notifyDataSetChanged();
                } else {
                    marker();
                    GeneralBookItem itemAdapter = new GeneralBookItem(this, this, books);
                    BookListAdapter bookListAdapter = new BookListAdapter(itemAdapter, R.layout.item_book);
                    marker();
                    listView.setAdapter(bookListAdapter);
                }
            }
        }
        // Always reports the message as handled.
        return true;
    }

    @Override
    public final void onRefresh() {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        marker();
        super.onCreate(savedInstanceState);
        marker();
        // The layout must be set before readArguments, which writes the title into R.id.txtTitle.
        setContentView(R.layout.act_bs_booklist);
        // 解析intent所要求请求的信息
        marker();
        this.readArguments(getIntent().getExtras());

        listView = (PullToRefreshListView) findViewById(R.id.listview);
        marker();
        listView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[] { false }));
        marker();
        listView.setDivider(ThemeManager.getInstance().getDrawable(17));
        marker();
        listView.setRefreshListener(this);

        marker();
        listView.setOnItemClickListener(new BookItemClickListener(this));
        // 更新UI的部件
        marker();
        this.initButtons();
        // 向服务器请求数据
        marker();
        // listView is configured above before this request, since matches calls
        // listView.onRefreshComplete on each response.
        this.loadData();
        // Cleared once the request is issued, so argument only carries the value from
        // readArguments into this call.
        argument = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        marker();
        super.onNewIntent(intent);
        // books becomes non-null only in the same matches call that sets an adapter, so the
        // adapter exists here; clearing in place empties the shown list before the new mode's
        // results are appended.
        if (this.books != null) {
            marker();
            marker();
            this.books.clear();
            marker();
            BookListAdapter adapter = (BookListAdapter) listView.getAdapter();
            marker();
            adapter.notifyDataSetChanged();
        }
        // 解析intent所要求请求的信息
        marker();
        this.readArguments(intent.getExtras());
        // 向服务器请求数据
        loadData();
        argument = null;
        // Unlike onCreate, a loading dialog is shown for this re-request.
        showLoadingDialog();
    }
}
