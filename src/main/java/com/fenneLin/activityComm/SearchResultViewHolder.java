/*
 * Binds bookshelf search results to list rows. The public constructor makes the adapter over a
 * list. createItemHolder then makes one holder per row view, looks up its letter header, title and
 * shelf-name views, and colours the text from ThemeManager. bindItemView fills a holder from one
 * item Map produced by BookshelfSearchLoader.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * One class serves as both the list adapter and its row holder: createItemHolder builds a fresh
 * instance whose view fields are filled from the row layout.
 */
final class SearchResultViewHolder extends ItemHolderFactory {
    private RelativeLayout hintLayout;
    private TextView hintView;
    private TextView titleView;
    private TextView subtitleView;
    final BookshelfSearchActivity activity;

    /**
     * Used only by createItemHolder for per-row holders, which is why the superclass receives a
     * null context and list.
     */
    private SearchResultViewHolder(BookshelfSearchActivity bookshelfSearchActivity) {
        super(null, null);
        this.activity = bookshelfSearchActivity;
    }

    public SearchResultViewHolder(BookshelfSearchActivity bookshelfSearchActivity, Context context, List list) {
        super(context, list);
        this.activity = bookshelfSearchActivity;
    }

    @Override // com.fenneLin.adapter.ItemHolderFactory
    public final ItemHolderFactory createItemHolder(View view) {
        SearchResultViewHolder searchResultViewHolder = new SearchResultViewHolder(this.activity);
        searchResultViewHolder.hintLayout = (RelativeLayout) view.findViewById(R.id.abcView);
        searchResultViewHolder.hintView = (TextView) view.findViewById(R.id.alphaTV);
        searchResultViewHolder.titleView = (TextView) view.findViewById(R.id.bookNameTV);
        // The title takes theme colour index 2 and the shelf name takes index 3, so the colours
        // array needs at least four entries.
        searchResultViewHolder.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
        searchResultViewHolder.subtitleView = (TextView) view.findViewById(R.id.shelftName);
        searchResultViewHolder.subtitleView.setTextColor(ThemeManager.getInstance().colors[3]);
        return searchResultViewHolder;
    }

    @Override // com.fenneLin.adapter.ItemHolderFactory
    public final void bindItemView(int i, Object obj) {
        String str;
        String str2;
        String str3;
        Map map = (Map) obj;
        Object obj2 = map.get(AESUtils.decrypt("ce0a902ecd85f80aa4c361ec738deb30"));
        // Rows whose map lacks this flag are left untouched, so their views keep whatever they
        // showed before.
        if (obj2 != null) {
            // The title key matches the one BookshelfSearchLoader read before its pinyin step. The
            // subtitle key matches the one it filled with the shelf name.
            String decrypt = AESUtils.decrypt(AESUtils.decrypt("3985252d24b736b07baf605165454ad86fd379971824a5d1ef34192b6d22ee763f3f99e9258705427abbe23233795245621d6dce49ec19daa127ece811689c2d8753353fc77bd866309be80ff998334b2b29aecab6f26190b5af3619cac13b881a35469e0d10b60d0b3a877504a023e3"));
            str = (String) map.get(AESUtils.decrypt(decrypt));
            str2 = (String) map.get(AESUtils.decrypt("f4d053b9acdb83a959e66bb810c94558"));
            // The flag must be a Boolean because of the cast. The letter header appears only for
            // flagged rows while no search query is active; during a query every header is hidden.
            if (((Boolean) obj2).booleanValue() && !BookshelfSearchActivity.isQueryActive(this.activity)) {
                str3 = (String) map.get(AESUtils.decrypt(AESUtils.decrypt("c8582939131d38d85f4f495941413980b471f1b7ceaee941f4dae77e092c5500db6f26b22f3dcd01dbf517d17f72fca5")));
                this.hintView.setText(str3);
                this.hintLayout.setVisibility(View.VISIBLE);
            } else {
                this.hintView.setText(AESUtils.decrypt("b1e4b257d9a10aefd0bbd156fd2dc7a5"));
                // INVISIBLE rather than GONE keeps the header's space in the layout.
                this.hintLayout.setVisibility(View.INVISIBLE);
            }
            this.titleView.setText(str);
            this.subtitleView.setText(str2);
        }
    }
}
