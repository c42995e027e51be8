/*
 * For dialog choice 0, passes the EditText's text to shelf.savePreference, skipping empty input.
 * Any other choice does nothing.
 */
package com.fenneLin.activityComm;

final class SearchTextListener extends com.fenneLin.dialog.SimpleDialogClickListener {
	private final android.widget.EditText input;
	final Bookshelf shelf;
	
   @Override
   public final void onClick(Object data, int which) {
      if(which == 0) {
         String text = this.input.getText().toString();
         if(text != null && text.length() > 0) {
            this.shelf.savePreference(text);
         }
      }

   }

   SearchTextListener(Bookshelf shelf, android.widget.EditText input) {
      this.shelf = shelf;
      this.input = input;
   }
}
