/*
 * Opens a general books list for a tapped category entry. It finds the list view of the page at
 * categoryBooks.startIndex in pageViews and reads the tapped BookInfoItem from that list's
 * adapter. It then packs a fixed int 4, the item's label and its current value into a Bundle and
 * has ActivityStack start Cmcc_BsGeneralBooksList with it.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookInfoItem;
import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CategoryBooksItemClickListener implements AdapterView.OnItemClickListener {
    final Cmcc_BsCategorybooks categoryBooks;

    CategoryBooksItemClickListener(Cmcc_BsCategorybooks categorybooks) {
        this.categoryBooks = categorybooks;
    }

    @Override
    public final void onItemClick(AdapterView parent, View listRoot, int position, long id) {
        markCategoryItemStep();
        markCategoryItemStep();
        // The parent argument is not used. The item is read from the page chosen by startIndex, so
        // position must index that page's list, and startIndex must be a valid index into
        // pageViews.
        List views = this.categoryBooks.pageViews;
        markCategoryItemStep();
        Cmcc_BsCategorybooks categoryBooks = this.categoryBooks;
        markCategoryItemStep();
        markCategoryItemStep();
        int index = categoryBooks.startIndex;
        markCategoryItemStep();
        markCategoryItemStep();
        PullToRefreshListView listView = (PullToRefreshListView) views.get(index);
        markCategoryItemStep();
        BookListAdapter adapter = (BookListAdapter) listView.getAdapter();
        // A tap on a page whose list has no adapter yet is ignored.
        if (adapter != null) {
            ItemHolderFactory base = adapter.holderFactory;
            markCategoryItemStep();
            markCategoryItemStep();
            BookInfoItem tag = (BookInfoItem) base.items.get(position);
            markCategoryItemStep();
            markCategoryItemStep();
            Bundle extras = new Bundle();
            markCategoryItemStep();
            markCategoryItemStep();
            String keyEncrypted = AESUtils.decrypt("2dece2bdb16b616870f74498078c1b18471af1ef5cd6f761d961c276b65bc1ac96e25922e7af5802b530bc5e620bff8d606f11921825c28c45d55737bc9f4740fe396327e3e109c12cd8756e9b56abf85f678d45cb73921e2356f95aa183e76f3c12e059f92f43ebfa5cac014cd2fd75");
            markCategoryItemStep();
            markCategoryItemStep();
            // This key takes three decrypt passes in all, one above and two here, and each must
            // use the previous result.
            extras.putInt(AESUtils.decrypt(AESUtils.decrypt(keyEncrypted)), 4);
            markCategoryItemStep();
            markCategoryItemStep();
            markCategoryItemStep();
            markCategoryItemStep();
            extras.putString(AESUtils.decrypt("2c5ade74bae60986fb9c0de398e15e22"), tag.label);
            markCategoryItemStep();
            markCategoryItemStep();
            extras.putInt(AESUtils.decrypt("9c4f387809f2d19a6b030877a0991230"), tag.current);
            markCategoryItemStep();
            markCategoryItemStep();
            markCategoryItemStep();
            ActivityStack.getInstance().startActivityFromTop(Cmcc_BsGeneralBooksList.class, extras);
        }
    }

    public static void markCategoryItemStep() {
    }
}
