/*
 * Rename dialog handler that acts only on index 0. It reads the edit text and, if it is not empty,
 * asks BookmarkStore.renameBookmark to rename the shelf. A result of 0 writes the name into the
 * row's map, redraws the list and renames the shelf in Bookshelf. Integer.MIN_VALUE shows a short
 * toast, and any other result is ignored.
 */
package com.fenneLin.activityComm;

import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Map;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class NameEditHandler extends SimpleDialogClickListener
{
	final BookshelfManager manager;
	private final EditText nameEdit;
	private final int shelfId;
	private final Map shelfMap;

	NameEditHandler(BookshelfManager manager, EditText edittext, int shelfId, Map map)
	{
		super();
		this.manager = manager;
		nameEdit = edittext;
		this.shelfId = shelfId;
		shelfMap = map;
	}

	@Override
	public final void onClick(Object obj, int i){
		if (i == 0) {
			EditText edittext = nameEdit;
			String s = edittext.getText().toString();
			// An empty name does nothing at all: nothing is stored and no toast is shown.
			if (s != null && s.length() > 0) {
				int j = BookmarkStore.renameBookmark(shelfId, s);
				if (j == 0) {
					Map maps = shelfMap;
					// This is the same key that ShelfManagerItemHolder.bindItemView reads for the
					// row title, so changing the map and notifying the adapter shows the new name
					// without reloading the list.
					String key = AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"));
					maps.put(key, s);
					BaseAdapter baseadapter = (BaseAdapter) manager.listView.getAdapter();
					baseadapter.notifyDataSetChanged();
					Bookshelf bookshelf1 = Bookshelf.getInstance();
					int k = shelfId;
					bookshelf1.renameShelf(k, s);
				}
				else if (j == Integer.MIN_VALUE) {
					// A duration of 0 is Toast.LENGTH_SHORT.
					Toast.makeText(manager, AESUtils.decrypt("97aa9f354181f14c58e97576419d4b20b29a7d1323ce56bf4f13fa7e9503ea4d"), 0).show();
				}
			}
		}
	}
}
