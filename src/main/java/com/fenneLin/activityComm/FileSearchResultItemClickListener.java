/*
 * Routes a tap on a result row by the owner's editMode flag: in edit mode it toggles the row's
 * check, otherwise it opens the item. Both paths go through static FileSearchResult helpers given
 * the row position.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class  FileSearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final FileSearchResult owner;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.owner.editMode) {
            FileSearchResult.toggleItemCheck(this.owner, position);
        } else {
            FileSearchResult.openItem(this.owner, position);
        }

    }
    FileSearchResultItemClickListener(FileSearchResult owner)
    {
        super();
        this.owner = owner;
    }
}
