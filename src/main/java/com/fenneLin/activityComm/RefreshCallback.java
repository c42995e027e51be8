/*
 * On the first dialog button, clears the stored contents of manager.bookPath through
 * BookmarkStore.clearContents. Only if that succeeds does it empty the chapter list, refresh the
 * list view and toggle edit mode; other buttons do nothing.
 */
package com.fenneLin.activityComm;

import android.widget.BaseAdapter;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class RefreshCallback extends SimpleDialogClickListener
    {
		private final BookContentsManager manager;

		RefreshCallback(BookContentsManager bookContentsManager) {
			manager = bookContentsManager;
		}

		@Override
        public void onClick(Object data, int which)
        {
            if (which == 0)
            {
            	if(BookmarkStore.clearContents(manager.bookPath, -1))
            	{
        		manager.chapters.clear();
                ((BaseAdapter)manager.listView.getAdapter()).notifyDataSetChanged();
            	manager.toggleEditMode();
            	}
            }
        }
    }
