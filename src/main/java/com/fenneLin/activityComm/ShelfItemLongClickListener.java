/*
 * On a long press outside click mode, reads an Integer from the pressed item's map. Unless that
 * value is -1 or -2, it records the position and the pressed view on the shelf, then shows the
 * item menu. It returns true in every case, so the press is consumed even when no menu opens.
 */
package com.fenneLin.activityComm;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ShelfItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
	final Bookshelf shelf;
	
   @Override
   public final boolean onItemLongClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
      if(!this.shelf.isClickMode()) {
         // The adapter position is used directly as an index into bookList.
         java.util.Map item = (java.util.Map)this.shelf.bookList.get(position);
         if(((Integer)item.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4a66b95820806f5b3f99144c9a4e16e53ad86238e4e6d6a81cc712c7581509ad44ecd6771bf5338dbd0db965e139151052970de15fcc12271c37a92979f3ca1ded2e35492c9afab3d72bfbfecd9313e74f3b52010534621df4b58a1e084d9fed8c2d7eefc162f5c4686d913a47e05f82"))))).intValue() != -1 && ((Integer)item.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4a66b95820806f5b3f99144c9a4e16e53ad86238e4e6d6a81cc712c7581509ad44ecd6771bf5338dbd0db965e139151052970de15fcc12271c37a92979f3ca1ded2e35492c9afab3d72bfbfecd9313e74f3b52010534621df4b58a1e084d9fed8c2d7eefc162f5c4686d913a47e05f82"))))).intValue() != -2) {
            // These are set before showItemMenu runs, so they point at this item while the menu is
            // open.
            this.shelf.currentIndex = position;
            this.shelf.bookshelfView = view;
            this.shelf.showItemMenu(position);
         }
      }

      return true;
   }

   ShelfItemLongClickListener(Bookshelf shelf) {
      this.shelf = shelf;
   }
}
