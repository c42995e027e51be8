/*
 * Applies the rename dialog's result to a search result row. On button 0 it reads the text field
 * and, if the text is not empty, asks owner.fileScanner.rename for the row index captured when the
 * dialog was built. Only if that call succeeds does it write the new name into the row's map,
 * refresh the list adapter and show a success toast. Other buttons, empty text and failed renames
 * change nothing and show no message.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Map;

import com.fenneLin.dialog.SimpleDialogClickListener;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class SearchResultRenameCallback extends SimpleDialogClickListener
{
    private final EditText input;
    private final int position;
    final FileSearchResult owner;

    SearchResultRenameCallback(FileSearchResult outer, EditText inputText, int itemIndex)
    {
        super();
        owner = outer;
        input = inputText;
        position = itemIndex;
    }

    @Override
    public final void onClick(final Object dialog, int which)
    {
        if(which == 0)
        {
            String newName = input.getText().toString();
            if(newName != null)
            {
                // Empty text is rejected with no feedback, and the dialog's own handling decides
                // what happens next.
                if(newName.length() > 0)
                {
                    // The rename runs before the map is updated, so the list data stays unchanged
                    // when the rename fails.
                    if(owner.fileScanner.rename(position, newName))
                    {
                        ((Map)owner.items.get(position)).put(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")), newName);
                        ((BaseAdapter)owner.listView.getAdapter()).notifyDataSetChanged();
                        // The list's adapter must be a BaseAdapter for the cast above to succeed.
                        Toast.makeText(owner.getBaseContext(), R.string.rename_success, 0).show();
                    }
                }
            }
            return;
        }
    }
}
