/*
 * Routes a tap on a shelf item. In click mode the position goes to handleItemClick; otherwise
 * openBookItem opens the book at that position with a null view.
 */
package com.fenneLin.activityComm;

final class ShelfItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final Bookshelf shelf;
	
   @Override
   public final void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
      if(this.shelf.isClickMode()) {
         this.shelf.handleItemClick(position);
      } else {
         this.shelf.openBookItem((android.view.View)null, position);
      }

   }

   ShelfItemClickListener(Bookshelf shelf) {
      this.shelf = shelf;
   }
}
