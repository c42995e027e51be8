/*
 * Handles one dialog answer for a stored path. When the button index is 0, it asks BookmarkStore
 * to remove the path. On success it refreshes the application's activities by the path's base
 * name, then refreshes BookmarkStore from MyApplication.pendingList. On failure it shows a short
 * toast.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.util.PathParser;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class  FileActionCallback extends SimpleDialogClickListener {
    final FileSearchResult owner;
    private final String path;
    @Override
    public void onClick(Object source, int which) {
        // Any index other than 0 does nothing.
        if (which == 0) {
            if (BookmarkStore.removeFile(this.path)) {
                MyApplication.getInstance().refreshActivities(new PathParser(this.path).getBaseName());
                BookmarkStore.refresh(MyApplication.pendingList);
            } else {
                Toast.makeText(this.owner.getApplicationContext(), AESUtils.decrypt("386c2f6f2b84fa96b7ce40a9c677e93192b590bd931e0cd640f31f88565a18d0"), Toast.LENGTH_SHORT).show();
            }
        }

    }
    FileActionCallback(FileSearchResult owner, String path)
    {
        super();
        this.owner = owner;
        this.path = path;
    }
}
