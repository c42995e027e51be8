/*
 * Turns action callbacks into Bookshelf calls. On success, action is the command: 0 turns the page
 * left and then right. Actions 1, 2 and 3 each run a check; if it passes they open the
 * marked-items dialog, and if it fails they show a short toast. On failure, param carries the
 * detail: action 0 routes to handleItemClick, 4 sorts bookList by param, 5 selects shelf group
 * param and 6 removes the item with id param. Other actions are ignored.
 */
package com.fenneLin.activityComm;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ShelfActionListener implements com.fenneLin.views.ActionCallback {
	final Bookshelf shelf;
	
   @Override
   public final void onStateChanged(boolean success, int action, int param) {
      if(success) {
         switch(action) {
         case 0:
            this.shelf.onPageTurnLeft();
            this.shelf.onPageTurnRight();
            return;
         case 1:
            // A locked current item gets a toast and no further handling.
            if(this.shelf.isCurrentLocked()) {
               android.widget.Toast.makeText(this.shelf, AESUtils.decrypt(AESUtils.decrypt("9fae61a449d40c3ff7f501cc788f151c22102b39289ab85a6e23e1ba709afedb44b21d105774e6461283dfdf8e6910d86223bc3a791ea6610b6ab4dc633bf42a73d527cb9b5d8faa36680540b8bfde4d498e7a8dcc4dc5182650cd18d51f586e21693b9b27bd13c0f8d1ff5d742e5812")), android.widget.Toast.LENGTH_SHORT).show();
               return;
            }

            // While selection is enabled this action is silently ignored.
            if(this.shelf.isSelectionEnabled()) {
               return;
            }

            // shareMarkedItems is the check: true opens the marked-items dialog, false falls
            // through to the toast below.
            if(this.shelf.shareMarkedItems()) {
               this.shelf.showMarkedItemsDialog();
               return;
            }

            android.widget.Toast.makeText(this.shelf, AESUtils.decrypt(AESUtils.decrypt("13b44ee9cb8a7d271028755fad88c72cfb94d6beb9fa92971c0c245775c60f2fca1d8e89f730407560f113ca59345fb1477e21ccfced1ad94b10416108fae1a174d345ca4278ac5083c39c41441adf12")), android.widget.Toast.LENGTH_SHORT).show();
            return;
         // Unlike actions 1 and 3, this action skips the lock check.
         case 2:
            if(this.shelf.isSelectionEnabled()) {
               return;
            }

            // showSelectDialog(false) returning true leads to the marked-items dialog; false shows
            // the toast.
            if(this.shelf.showSelectDialog(false)) {
               this.shelf.showMarkedItemsDialog();
               return;
            }

            android.widget.Toast.makeText(this.shelf, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0a8317179ea917514296e4a5629bae0a6f1f29988afecd116b74e39daea9934913fd613cefe33dcb19223b1dca031cf1ab7fa5a0d5d75e16cba33afefc516ae424ce190ea4fe69d37281b43da5db6ebe68c1b45c3bb0a0f5e8ba505dae8bc0033111e2d1880973f5d208cc921b79b63a7ac970a67956450e784827dba560b9e794d94a9139b5ec1b2450903e70b932b0e80e99a36326a6fc2c0c2b9e54090daf3d9231dd8da2b61cea9a8d9c1a4949d3"))), android.widget.Toast.LENGTH_SHORT).show();
            return;
         case 3:
            // Same lock check as action 1, with the same toast.
            if(this.shelf.isCurrentLocked()) {
               android.widget.Toast.makeText(this.shelf, AESUtils.decrypt(AESUtils.decrypt("9fae61a449d40c3ff7f501cc788f151c22102b39289ab85a6e23e1ba709afedb44b21d105774e6461283dfdf8e6910d86223bc3a791ea6610b6ab4dc633bf42a73d527cb9b5d8faa36680540b8bfde4d498e7a8dcc4dc5182650cd18d51f586e21693b9b27bd13c0f8d1ff5d742e5812")), android.widget.Toast.LENGTH_SHORT).show();
               return;
            }

            if(this.shelf.isSelectionEnabled()) {
               return;
            }

            // prepareMarkedItems is the check for this action, following the pattern of action 1.
            if(this.shelf.prepareMarkedItems()) {
               this.shelf.showMarkedItemsDialog();
               return;
            }

            android.widget.Toast.makeText(this.shelf, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b63c6b1ebb0bc0a92a18e79279a76a7fcf333d9876e97368d88a4c2a5038470726fda32b031f08f13ae303cae7ac830af670ecc6c46daa1b4dcd6a11a65e043fc6e75005eb3aa6c90f109703f1925f71ec82717724b0522758981d756da3a26886cfa36da1c3eadfcd2bb559617a5b3daad357c5db72befdf80aea29beeda1ed84272706f6e1cfb84e1ff13422f2a118bc8b2c95f6165c6f621dc0ffcda8be1cfb23b863ab8a7bb46874abbf0a471746"))), android.widget.Toast.LENGTH_SHORT).show();
            return;
         default:
            return;
         }
      } else if(action == 0) {
         switch(param) {
         // param 0 always sends -1. param 1 sends -2 only in click mode, and any other param does
         // nothing.
         case 0:
            this.shelf.handleItemClick(-1);
            return;
         case 1:
            if(this.shelf.isClickMode()) {
               this.shelf.handleItemClick(-2);
            }
         }
      } else if(action == 4) {
         this.shelf.sortBooks(this.shelf.bookList, param);
      } else if(action == 5) {
         this.shelf.selectShelfGroup(param);
      } else if(action == 6) {
         this.shelf.removeItemById(param);
      }

   }

   ShelfActionListener(Bookshelf shelf) {
      this.shelf = shelf;
   }
}
