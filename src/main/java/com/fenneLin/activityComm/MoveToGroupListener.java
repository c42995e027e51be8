/*
 * Moves the selected shelf entries into the group the user picked. It takes the source group from
 * ReaderSettings.currentGroup and finds the target group by the tapped name. The move is recorded
 * in BookmarkStore first. Each entry's map is then shifted from the source list to the target
 * list, and the shelf is redrawn twice.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.config.ShelfState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class MoveToGroupListener implements AdapterView.OnItemClickListener {
    final Bookshelf bookshelf;
    private final Dialog dialog;
    private final List names;
    private final List targetList;

    MoveToGroupListener(Bookshelf bookshelf, Dialog dialog, List names, List targetList) {
        this.bookshelf = bookshelf;
        this.dialog = dialog;
        this.names = names;
        this.targetList = targetList;
        noOp();
        noOp();
    }

    public static void noOp() {}

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.dialog.dismiss();
        ArrayList shelfItems = this.bookshelf.shelfItems;
        int currentIndex = ReaderSettings.currentGroup;
        noOp();
        ShelfState source = (ShelfState) shelfItems.get(currentIndex);
        int[] targetIndex = new int[1];
        List groupNames = this.names;
        noOp();
        String name = (String) groupNames.get(position);
        noOp();
        // Besides returning the group, findItemByName writes its index into targetIndex[0], which
        // the final redraw uses.
        ShelfState target = this.bookshelf.findItemByName(name, targetIndex);
        int groupId = target.position;
        noOp();
        noOp();
        // The store is updated before the in-memory lists, and the target's position field serves
        // as the group id.
        BookmarkStore.assignItems(groupId, this.targetList);
        noOp();
        noOp();
        // move the selected entries from the current group into the chosen one
        for (int i = this.targetList.size() - 1; i >= 0; i--) {
            noOp();
            noOp();
            Map entry = (Map) this.targetList.get(i);
            noOp();
            noOp();
            String indexKey = AESUtils.decrypt("829b348f6a707089fec5249d2d44e422");
            noOp();
            noOp();
            Integer entryIndex = (Integer) entry.get(indexKey);
            noOp();
            int itemIndex = entryIndex;
            noOp();
            List sourceItems = source.items;
            noOp();
            // The removed map is appended to the target, so moved entries end up at the end of the
            // target group in reverse selection order.
            Map moved = (Map) sourceItems.remove(itemIndex);
            noOp();
            List targetItems = target.items;
            noOp();
            targetItems.add(moved);
        }
        noOp();
        noOp();
        // The first redraw passes no group index, and the second passes the target's index found
        // by the lookup above.
        this.bookshelf.updateShelfGroup(new int[0]);
        noOp();
        noOp();
        noOp();
        this.bookshelf.updateShelfGroup(new int[]{targetIndex[0]});
    }
}
