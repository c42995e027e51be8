package com.fenneLin.activityComm;

import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Map;

import com.fenneLin.dialog.SimpleDialogClickListener;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Dialog listener for renaming one result entry; the row index is fixed when the dialog is built.
 */
final class RenameCallback2 extends SimpleDialogClickListener
{
    private final EditText input;
    private final int position;
    final FileSearchResult owner;

    RenameCallback2(FileSearchResult outer, EditText inputText, int itemIndex)
    {
        super();
        owner = outer;
        input = inputText;
        position = itemIndex;
    }

    @Override
    public final void onClick(final Object dialog, int which)
    {
        // Only button 0 acts; any other button just closes without changes.
        if(which == 0)
        {
            String newName = input.getText().toString();
            if(newName != null)
            {
                // An empty name is ignored silently, with no toast.
                if(newName.length() > 0)
                {
                    // The in-memory row and list view are updated only after the scanner reports
                    // that the rename succeeded, so a failed rename leaves the display unchanged.
                    if(owner.fileScanner.rename(position, newName))
                    {
                        ((Map)owner.items.get(position)).put(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), newName);
                        ((BaseAdapter)owner.listView.getAdapter()).notifyDataSetChanged();
                        Toast.makeText(owner.getBaseContext(), 0x7f0a000d, 0).show();
                    }
                }
            }
            return;
        }
    }
}
