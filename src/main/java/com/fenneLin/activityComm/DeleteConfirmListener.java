/*
 * Confirms a delete: for choice 0, BookmarkStore.deleteBooks receives the items and the checkbox
 * state, and only when it succeeds does bookList change. bookList is then either cleared or loses
 * each item at the index stored in that item's map, and the shelf groups are refreshed. A ticked
 * checkbox also makes any open Fileman reload its files.
 */
package com.fenneLin.activityComm;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.BookmarkStore;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class DeleteConfirmListener extends com.fenneLin.dialog.SimpleDialogClickListener {
	/**
	 * When true, every entry of bookList is cleared, not just the deleted items.
	 */
	private final boolean clearAllOnConfirm;
	private final java.util.List items;
	private final android.widget.CheckBox checkBox;
	final Bookshelf shelf;
	
	@Override
	public final void onClick(Object data, int which) {
      if(which == 0) {
         if(BookmarkStore.deleteBooks(this.items, this.checkBox.isChecked())) {
            if(this.clearAllOnConfirm) {
               this.shelf.bookList.clear();
            } else {
               // walk backwards so earlier removals do not shift the stored indices
               for(int index = this.items.size() - 1; index >= 0; --index) {
                  java.util.Map item = (java.util.Map)this.items.get(index);
                  // The stored value is unboxed to int, so List.remove(int) removes by position
                  // rather than by object.
                  this.shelf.bookList.remove(((Integer)item.get(AESUtils.decrypt("829b348f6a707089fec5249d2d44e422"))).intValue());
               }
            }

            this.shelf.updateShelfGroup(new int[0]);
            if(this.checkBox.isChecked()) {
               Fileman fileman = (Fileman)ActivityStack.getInstance().findActivity(Fileman.class);
               if(fileman != null) {
                  fileman.loadFiles(true);
               }
            }
         }
      }
   }

   DeleteConfirmListener(Bookshelf shelf, java.util.List items, android.widget.CheckBox checkBox, boolean clearAllOnConfirm) {
      this.shelf = shelf;
      this.items = items;
      this.checkBox = checkBox;
      this.clearAllOnConfirm = clearAllOnConfirm;
   }
}
