/*
 * Item click handler for the board list. It reads the clicked board from the activity's boards
 * list by position, packs its title and id into a Bundle, and opens BsGeneralBooksList from the
 * top of the activity stack. The Bundle keys are strings decrypted at runtime through
 * AESUtils.decrypt, some of them nested two or three times.
 */
package com.fenneLin.activityComm;

import com.fenneLin.bookstore.BookMeta;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.bookstore.BookMeta.MBoardInfo;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BoardItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BsAllBoards boards;

  BoardItemClickListener(BsAllBoards paramBsAllBoards)
  {
    this.boards = paramBsAllBoards;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The click position is used as the index into boards with no offset.
    BookMeta.MBoardInfo localMBoardInfo = (BookMeta.MBoardInfo)this.boards.boards.get(paramInt);
    Bundle localBundle = new Bundle();
    localBundle.putInt(AESUtils.decrypt(AESUtils.decrypt("bd008f545fff5a1b0ebc5694b5a39042ac8ee5cfae18c56515bee61d9816e10abe077edb8f1bbfbe96f11586c5f82c8a")), 3);
    localBundle.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a4b0dfd83d657766102797e0262b415e94c564d0cab4018d1931d75b840040ae5861c399e365e1835fbf404fc7f0aa6e5c090f289c4e6770dc7ae4858cbf9c2d1cdd50ecad66179932ca8a68bfa9e73708c1ea9a7c697fc27eb107e6604d8be922676ba0dbb0967df35dc69e7c4b1d1f"))), localMBoardInfo.title);
    // The long bookId is cast to int, so values outside int range are truncated.
    localBundle.putInt(AESUtils.decrypt("a1038a1a65d25287e7a4259abdb5fd35"), (int)localMBoardInfo.bookId);
    ActivityStack.getInstance();
    ActivityStack.startActivityFromTop(BsGeneralBooksList.class, localBundle);
  }
}
