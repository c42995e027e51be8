/*
 * Handles the two-button dialog that ToggleItemListener shows for a toggle row. Button 0 stores
 * true under a setting key. Button 1 stores false under a setting key, flips the Boolean at the
 * given position in the shared flag list, and restyles the given view. Because the list is shared
 * with the listener, the flip affects the listener's later taps.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.view.View;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ToggleDialogCallback extends SimpleDialogClickListener
{

    @Override
    public final void onClick(Object obj, int i)
    {
        if(i==0)
            BookmarkStore.putBoolean(AESUtils.decrypt("d84553da6b1b724401f0976078d2df2a61be23def21181361ef3080fd2143850"),true);
        else
        if(1 == i)
        {
        	BookmarkStore.putBoolean(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6a5b1917fc647024f1ac2c6eb3f337d6d902c0b0c372d69fe896812e6ab6397bad1ea54b462eec58551cb5fedd971cb9858114c82c339bc20730835c70680a7d79311f5b5e4e095dbe9c67b4dbbe73f579dc891879a91c5fc10fcae9d55832da480d90bd3cb418ee9a74e351f77248fdd2ca07665015ee24d586ae033e0e7fcf97c6c5aaf4888df3cc65bb2fd4b465751ed461f656bcd0b9f8172772e11f6353a25a81ed0b2e410f13968fe69eec05bb"))),false);
            List list = items;
            // Removing and re-adding at the same index replaces the value in place and keeps the
            // list size. Example: position 3 holding true becomes false.
            Boolean flag = (Boolean)list.remove(position);
            List list1 = items;
            int j = position;
            boolean flag1;
            if(!flag.booleanValue())
                flag1 = true;
            else
                flag1 = false;
            Boolean boolean1 = Boolean.valueOf(flag1);
            list1.add(j, boolean1);
            View view1 = view;
            int k;
            // The background is chosen from the old value: old false becomes true and gets
            // preference_selected, and old true gets preference_unselected.
            if(!flag.booleanValue())
                k = R.drawable.preference_selected;
            else
                k = R.drawable.preference_unselected;
            view1.setBackgroundResource(k);
        }
    }

    final ReaderBottomPanel host;
    private final List items;
    private final int position;
    private final View view;

    ToggleDialogCallback(ReaderBottomPanel rbp, List list, int i, View view1)
    {
        super();
        host = rbp;
        items = list;
        position = i;
        view = view1;
    }
}
