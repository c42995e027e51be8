/*
 * Dialog click handler that acts only on index 0. It passes the shelf id and the checkbox's
 * current state to BookmarkStore.toggleBookmark. Only when that call returns true does it clear
 * the manager's selected row, refresh the list and remove the shelf from the Bookshelf singleton.
 */
package com.fenneLin.activityComm;

import android.widget.CheckBox;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class BookshelfCheckListener extends SimpleDialogClickListener
{
	final BookshelfManager manager;
	private final int shelfId;
	private final CheckBox checkBox;

	BookshelfCheckListener(BookshelfManager manager, int shelfId, CheckBox checkBox)
	{
		super();
		this.manager = manager;
		this.shelfId = shelfId;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(Object obj, int i)
	{
		if (i == 0) {
			if(BookmarkStore.toggleBookmark(shelfId, checkBox.isChecked())) {
				// Setting -1 matches no list position, so after the refresh bindItemView attaches
				// an action row to no row.
				manager.position = -1;
				BookshelfManager.refreshList(manager);
				Bookshelf.getInstance().removeShelf(shelfId);
			}
		}
	}
}
