/*
 * Handles the two buttons of a dialog shown from the book detail screen. Button 0 starts the
 * detail screen's spinner animation and dispatches the book's task to the download manager; button
 * 1 opens the download manager screen with an int extra of 0 under a key decrypted at run time.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.bookstore.BookTask;
import com.fenneLin.bookstore.DownloadManager;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BookDetailCallback extends SimpleDialogClickListener
{
  final BsBookDetail detail;
  private final BookTask book;
  
  BookDetailCallback(BsBookDetail paramBsBookDetail, BookTask paramBookTask) { this.detail = paramBsBookDetail;
    this.book = paramBookTask;
  }
  
  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    // Only indexes 0 and 1 act; any other button does nothing.
    if (paramInt == 0)
    {
      this.detail.spinnerView.startAnimation(this.detail.spinAnimation);
      DownloadManager.dispatchTask(this.book);
    }
    else if (1 == paramInt)
    {
      Bundle localBundle = new Bundle();
      // the extra's key is decrypted at run time
      localBundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a216ebb30d82bef3f39fda6dba5f9b5dd35e6b5c7f93eba0489c96e612d99070c6bb7a95e900d2a11600a72aeebd7b585184c42619e93efd0ee61aac5710c9b946d07eb6bb0974acf608731429b120d6a37e48e9c5e60d4087a280132018b0783ceff6b760ef566b627dbac546580bf3"))), 0);
      // The getInstance result is discarded; startActivityFromTop is called statically with the
      // target class and the bundle.
      ActivityStack.getInstance();ActivityStack.startActivityFromTop(BsDownloadMgr.class, localBundle);
    }
  }
}
