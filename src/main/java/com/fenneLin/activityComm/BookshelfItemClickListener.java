/*
 * Toggles the manager's selected row on each click and makes the list redraw, so rows reflect the
 * new selection.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

final class BookshelfItemClickListener implements AdapterView.OnItemClickListener {
   final BookshelfManager manager;

   BookshelfItemClickListener(BookshelfManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // Clicking the selected item again clears the selection
      if(position == manager.position) {
         // -1 stands for no selected row.
         manager.position = -1;
      } else {
         manager.position = position;
      }

      BaseAdapter adapter = (BaseAdapter)manager.listView.getAdapter();
      // Rebinds all visible rows, so both the old and the new selected row update.
      adapter.notifyDataSetChanged();
   }
}
