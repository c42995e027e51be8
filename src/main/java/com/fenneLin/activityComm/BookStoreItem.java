/*
 * Builds and fills the rows of a book store list. The instance made with a context and data
 * creates one holder per row view through createItemHolder, and each holder keeps that row's icon
 * and title views. bindItemView then fills those views from a map entry. bindItemView reads fields
 * that are set only on holders returned by createItemHolder, so calling it on the outer instance
 * would fail on null views.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.fenneLin.R;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BookStoreItem extends ItemHolderFactory {
    private ImageView iconView;
    private TextView titleView;

    final BookStore bookStore;

    /**
     * Only createItemHolder uses this. It passes null context and data because a holder needs only
     * its view references and the shared book store.
     */
    private BookStoreItem(BookStore BookStore) {
        super(null, null);
        bookStore = BookStore;
    }

    public BookStoreItem(BookStore BookStore, Context context, List<?> data) {
        super(context, data);
        bookStore = BookStore;
        noOp();noOp();
    }

    public static void noOp() {}

    @Override
    public final ItemHolderFactory createItemHolder(View view) {
        noOp();noOp();

        BookStoreItem holder = new BookStoreItem(bookStore);
        holder.iconView = (ImageView) view.findViewById(R.id.id_book_store_icon);
        holder.titleView = (TextView)view.findViewById(R.id.id_book_store_title);

        return holder;
    }

    @Override
    public final void bindItemView(int pos, Object obj) {
        final Map<String, Object> entry = (Map<String, Object>)obj;
        noOp();noOp();
        // The icon is a drawable resource id stored as an Integer under a key decrypted from a
        // constant. If that key is missing, the unboxing throws.
        iconView.setImageResource(((Integer)entry.get(AESUtils.decrypt(AESUtils.decrypt("d1c9cd091c8a881945258378fd20fdab50169ccbad09d0ce3ebbf3c2c1175a06d23f75818d8ff27eb3e112ef5d10ae2f")))).intValue());noOp();
        // The title value is shown through toString, so any object type works, but a missing value
        // throws here.
        titleView.setText(entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("475265b80073ba8d893b42d434194c3264b44d565520ace0ac6cda4196f9b8f77d6a9fa979a9654a9419c2c399ecc00416598927ebc3d2bfa6cea36696ad0ed375efc7eec4017b9b6f4484f4777170e66d4277f1ccbbeae27056f57639bd5eef7f6aa9e0d576cbb4471d486cff0c8925")))).toString());
        // Titles use theme color slot 2, the same slot the other list rows in this package use for
        // titles.
        noOp();titleView.setTextColor(ThemeManager.getInstance().colors[2]);noOp();noOp();
    }
}
