/*
 * Handles a pick in Fileman's menu dialog: the dialog is closed first, then position 0 or 1
 * reloads the file list with false or true, 2 opens a second options dialog, 3 checks the current
 * path with BookmarkStore and may show a toast, and 4 opens FilePathMarkManager for a result.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenneLin.config.BookmarkStore;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    MenuItemClickListener(Fileman fileman, Dialog dialog) {
        this.fileman = fileman;
        this.dialog = dialog;
    }


    private final Fileman fileman;
    private final Dialog dialog;



    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Dismissing before any branch means a position above 4 still closes the dialog, with no
        // other effect.
        dialog.dismiss();
        if (position == 0) {
            fileman.reloadFileList(false);
        } else if (position == 1) {
            fileman.reloadFileList(true);
        } else if (position == 2) {
            fileman.showOptionsDialog2();
        } else if (position == 3) {
            // isBookmarked marks the current folder; the toast shows when it was not marked yet.
            if (BookmarkStore.isBookmarked(fileman.currentPath)) {
                Context context = fileman.getApplicationContext();
                String message = AESUtils.decrypt("0251dc218143f126c94f7843d220a2543aabaa822c81663ee437844423250dd1");
                // Duration 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(context, message, 0).show();
            }
        } else if (position == 4) {
            Intent intent = new Intent(fileman, com.fenneLin.activityComm.FilePathMarkManager.class);
            // Whatever FilePathMarkManager returns reaches Fileman under request code 100.
            fileman.startActivityForResult(intent, 100);
        }
    }

}
