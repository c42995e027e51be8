/*
 * Acts on the button chosen in OutFileOpen's dialog for the file at activity.filePath. Button 0
 * imports the file through BookmarkStore.importFile and reports the result with a short toast.
 * Button 1 hands the file to Fileman.openByType, and any other button does nothing.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class OpenFileCallback extends SimpleDialogClickListener
    {
		private final OutFileOpen activity;

		OpenFileCallback(OutFileOpen outFileOpen) {
			activity = outFileOpen;
		}

		@Override
        public void onClick(Object data, int which)
        {
            if (which == 0)
            {
        		// importFile reports whether the import worked, and the two toasts differ only in
        		// their text; neither branch finishes the activity here.
        		if(BookmarkStore.importFile(activity.filePath))
        		{
                    Toast.makeText(activity.getApplicationContext(), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("688ff21cba931e605cca217402c82339f77bbdd28efae23c1602acccc7294e058a2b24f95e973aa544a21505bebcf3ed93310459ae154fdd0880361d0010b45861201b408868466b81bc017666c6d9a9e069588b770584c494be1b26e58ac5bfebde3d440a55001b5ee4906b98fd575ec21b6079d506757273b88c7a158a63f2309363f6a0a60fe52942562a6452a1fd45666d871126e0147ecf5f8b0891c87703f3112610199520e7cfa65c055eacb0"))), Toast.LENGTH_SHORT).show();
        		}else
        		{
                    Toast.makeText(activity.getApplicationContext(), AESUtils.decrypt(AESUtils.decrypt("2a38188d1bbeda1fa71725150ff8a72f517e18469a9f793379dfd98a97e797efd2ee456dfb550f04eba2623abf5c8a0f853b3b8109f780d9996da85a888a25206f2ae0061c0e2dcf2f313afc075aee05")), Toast.LENGTH_SHORT).show();
        		}
        	}
            else if (which == 1)
            {
                // The second button opens the file as it is, by its type.
                Fileman.openByType(activity, activity.filePath);
            }
        }
    }
