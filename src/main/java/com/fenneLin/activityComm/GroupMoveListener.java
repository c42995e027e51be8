/*
 * Handles a tap in a dialog that lists group names, and moves one book from the current group into
 * the tapped group. The move is made both in BookmarkStore and in the in-memory ShelfState item
 * lists, and then the shelf is redrawn.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.config.ShelfState;

import java.util.List;
import java.util.Map;

final class GroupMoveListener implements AdapterView.OnItemClickListener
{
	private final Dialog dialog;
	private final List list;
	private final String bookName;
	private final int index;
	final Bookshelf shelf;
	
	GroupMoveListener(Bookshelf enclosing, Dialog dialog, List list, String bookName, int index)
	{
		this.shelf = enclosing;
		this.dialog = dialog;
		this.list = list;
		this.bookName = bookName;
		this.index = index;
	}
	
	public static void noop() {}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The dialog is closed first, so it is gone even if the move below throws.
		this.dialog.dismiss();
		ShelfState shelfItem = (ShelfState) this.shelf.shelfItems.get(ReaderSettings.currentGroup);
		// A one-element array acts as an out parameter: findItemByName writes the index of the
		// matching group into slot 0.
		int[] groupIndex = new int[1];
		ShelfState info = this.shelf.findItemByName((String) this.list.get(position), groupIndex);
		int from = shelfItem.position;
		int to = info.position;
		// The stored move is keyed by the two groups' position fields, not by their indices in
		// shelfItems.
		BookmarkStore.moveBook(from, to, this.bookName);
		
		// index must still point at this book inside the current group's list. The removed map is
		// then appended to the end of the target group's list.
		Map selectedItem = (Map) shelfItem.items.remove(this.index);
		info.items.add(selectedItem);
		
		// updateShelfGroup is called once with no indices and then once with the target group's
		// index.
		this.shelf.updateShelfGroup(new int[0]);
		this.shelf.updateShelfGroup(new int[] {groupIndex[0]});
	}

}
