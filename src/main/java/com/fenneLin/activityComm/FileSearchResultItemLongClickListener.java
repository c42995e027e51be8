/*
 * Shows the owner's menu for a long-pressed result row through the static
 * FileSearchResult.showItemMenu.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class  FileSearchResultItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FileSearchResult owner;
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        FileSearchResult.showItemMenu(this.owner, position);
        // Returning true consumes the long press, so the normal item click is not also delivered.
        return true;
    }
    FileSearchResultItemLongClickListener(FileSearchResult owner)
    {
        super();
        this.owner = owner;
    }
}
