/*
 * Handles a pick in a pager dialog by dismissing it first. A position below shelfItems.size()
 * moves the viewPager to that page, and any later position calls onExtraItemSelected.
 */
package com.fenneLin.activityComm;

final class PagerDialogItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	private final android.app.Dialog dialog;
	final Bookshelf shelf;
	
   @Override
   public final void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
      this.dialog.dismiss();
      if(position < this.shelf.shelfItems.size()) {
         this.shelf.viewPager.setCurrentItem(position);
      } else {
         this.shelf.onExtraItemSelected();
      }

   }

   PagerDialogItemClickListener(Bookshelf shelf, android.app.Dialog dialog) {
      this.shelf = shelf;
      this.dialog = dialog;
   }
}
