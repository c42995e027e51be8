/*
 * Builds and fills the rows of a bookmark list owned by a BookmarkManager. createItemHolder makes
 * a holder per row view; it caches three theme-colored text views and a delete icon whose click
 * goes to this class. bindItemView fills the texts from a string map and shows the delete icon
 * only while the manager is in edit mode. Tapping the icon removes the bookmark at that row
 * through BookmarkManager.removeBookmark.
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

final class BookmarkItem extends ItemHolderFactory implements View.OnClickListener {
    private TextView titleView;
    private TextView authorView;
    private TextView dateView;
    private ImageView deleteButton;

    final BookmarkManager manager;

    /**
     * Only createItemHolder uses this. A holder keeps views and the manager, so the superclass
     * gets null context and data.
     */
    private BookmarkItem(BookmarkManager bookmarkManager) {
        super(null, null);
        manager = bookmarkManager;noOp();noOp();
    }

    public BookmarkItem(BookmarkManager bookmarkManager, Context context, List<?> data) {
        super(context, data);
        manager = bookmarkManager;noOp();noOp();
    }

    public static void noOp() {}

    @Override
    public final ItemHolderFactory createItemHolder(View view) {
        noOp();noOp();noOp();

        BookmarkItem holder = new BookmarkItem(manager);
        holder.titleView = (TextView)view.findViewById(R.id.id_book_mark_title);
        noOp();holder.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
        holder.authorView = (TextView)view.findViewById(R.id.id_book_mark_author);
        noOp();holder.authorView.setTextColor(ThemeManager.getInstance().colors[3]);noOp();noOp();
        holder.dateView = (TextView)view.findViewById(R.id.id_book_mark_date);noOp();noOp();
        holder.dateView.setTextColor(ThemeManager.getInstance().colors[3]);noOp();noOp();
        holder.deleteButton = (ImageView)view.findViewById(R.id.id_book_mark_delete);
        // The click listener is this outer instance, not the new holder. Both share the manager,
        // so onClick finds the row from the clicked view rather than from holder fields.
        noOp();holder.deleteButton.setOnClickListener(this);

        return holder;
    }

    @Override
    public final void bindItemView(int pos, Object obj) {
        final Map<String, String> entry = (Map<String, String>)obj;
        // Title, author and date are read from the map under keys decrypted from constants.
        noOp();titleView.setText(entry.get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b")));
        authorView.setText(entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dbdbe75692da3c83d341c570ed059e6e36626ed73470773f27c5ac41d017825eb0cd7e708b5492a334b35393c61eefec9dcd683b87e8a3829f070819cc01e11def68ad9085c9eeb998f47d0d89ea16a32d980fe6feb9ebc84e9e08573cb27a3b4ec0be89652eac5b2a3f60d59dc50750")))));noOp();
        dateView.setText(entry.get(AESUtils.decrypt("e73c22171fcb2a49a2235912debf41be")));
        // Visibility is set in both branches so the result never depends on what an earlier bind
        // left on this view.
        if (manager.editMode) {
            deleteButton.setVisibility(View.VISIBLE);noOp();
        }
        else {
            deleteButton.setVisibility(View.GONE);noOp();
        }
    }

    @Override
    public final void onClick(View view) {
        noOp();noOp();
        // getPositionForView maps the tapped delete icon back to its row position. That position
        // is handed, with the manager, to removeBookmark.
        BookmarkManager.removeBookmark(manager, manager.listView.getPositionForView(view));
    }
}
