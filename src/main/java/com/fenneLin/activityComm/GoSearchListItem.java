/*
 * Creates and binds the rows of the search result list. The public constructor makes the factory
 * that holds the context and result items. createItemHolder builds a holder for each row view and
 * finds its title, author and last-chapter views. It applies theme colours 2 to the title and
 * author and colour 3 to the last-chapter line. bindItemView writes one book into those views.
 * Unlike the other book lists, these rows have no cover image and call no image loader.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class GoSearchListItem extends ItemHolderFactory {
    final Cmcc_BsGoSearch owner;
    private TextView titleView;
    private TextView authorView;
    private TextView subtitleView;
    
    private GoSearchListItem(Cmcc_BsGoSearch paramCmcc_BsGoSearch) {
        // Holders get a null context and list, and only their owner and views are set.
        super(null, null);
        this.owner = paramCmcc_BsGoSearch;
    }

    public GoSearchListItem(Cmcc_BsGoSearch paramCmcc_BsGoSearch, Context paramContext,
            List<?> paramList) {
        super(paramContext, paramList);
        this.owner = paramCmcc_BsGoSearch;
    }

    @Override
    public ItemHolderFactory createItemHolder(View view) {
        GoSearchListItem h = new GoSearchListItem(this.owner);
        h.titleView = ((TextView) view.findViewById(R.id.b_title));
        h.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
        h.authorView = ((TextView) view.findViewById(R.id.b_author));
        h.authorView.setTextColor(ThemeManager.getInstance().colors[2]);
        h.subtitleView = ((TextView) view.findViewById(R.id.lastchapter));
        h.subtitleView.setTextColor(ThemeManager.getInstance().colors[3]);
        return h;
    }

    @Override
    public void bindItemView(int position, Object object) {
        MBookSimpleInfo info = (MBookSimpleInfo) object;
        this.titleView.setText(info.title);
        this.authorView.setText(info.author);
        // The last-chapter line is a decrypted fixed prefix followed by the book's lastChapter.
        this.subtitleView.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("bb500ef9abf94a393b8ef1c20f50c6f61ea10f693b6c4cfeab6668a7b6c07bbb488dd2a41b1b0b5432b7822a9457516d63afa37b95336211d63fa80b7a0b4a7546cf957c196cba3ab2270a71bfc704a48c7b9c0a6a0f650bd4885190da660ab292cc9da6096e01bc7019b9241274e805"))) + info.lastChapter);
    }
}
