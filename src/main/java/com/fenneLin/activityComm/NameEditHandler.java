package com.fenneLin.activityComm;

import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Map;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Rename dialog listener: on button 0 it renames the shelf in storage, then updates the row data,
 * the list and the in-memory Bookshelf.
 */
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
			// An empty field leaves the name unchanged and shows no message.
			if (s != null && s.length() > 0) {
				// The store is updated first; the shelf map and the Bookshelf are changed only
				// when it returns 0.
				int j = BookmarkStore.renameBookmark(shelfId, s);
				if (j == 0) {
					Map maps = shelfMap;
					String key = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
					// Writing into the shared row Map before notifyDataSetChanged lets the list
					// show the new name without reloading.
					maps.put(key, s);
					BaseAdapter baseadapter = (BaseAdapter) manager.listView.getAdapter();
					baseadapter.notifyDataSetChanged();
					Bookshelf bookshelf1 = Bookshelf.getInstance();
					int k = shelfId;
					bookshelf1.renameShelf(k, s);
				}
				else if (j == Integer.MIN_VALUE) {
					Toast.makeText(manager, AESUtils.decrypt("97aa9f354181f14c58e97576419d4b20b29a7d1323ce56bf4f13fa7e9503ea4d"), 0).show();
				}
			}
		}
	}
}
