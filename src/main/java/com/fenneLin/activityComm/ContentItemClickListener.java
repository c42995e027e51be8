/*
 * Handles a tap in the online book's contents list by passing the chosen item's status to an open
 * TextReader and then closing the contents screen.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookInfo;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ContentItemClickListener implements AdapterView.OnItemClickListener
    {
		private final Online_BookContentsManager manager;

		ContentItemClickListener(Online_BookContentsManager onlineBookContentsManager) {
			manager = onlineBookContentsManager;
		}

		@Override
        public void onItemClick(AdapterView adapterview, View itemview, int which,
                long itemid)
        {
    		// The clicked position indexes straight into the adapter's item list, so the rows
    		// shown must come from that same list.
    		BookInfo info = (BookInfo) ((BookListAdapter)manager.listView.getAdapter()).holderFactory.items.get(which);
    		Bundle bd = new Bundle();
    		bd.putInt(AESUtils.decrypt("1dfb2b208335435e53f4e84c09964445"), info.status);
    		BaseActivity reader = (BaseActivity)ActivityStack.getInstance().findActivity(TextReader.class);
    		// If no TextReader is on the ActivityStack, the tap does nothing. Otherwise the reader
    		// gets result code 104 with the bundle, and the manager's parent activity is finished.
    		if (reader != null)
    		{
    			reader.onResultReceived(104, bd);
    			this.manager.getParent().finish();
    		}
        }
    }
