package com.fenneLin.activityComm;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Dialog callback that acts only on button 0, and only when the bookmark store query returns 0.
 */
final class CnetBookDetailCallback extends SimpleDialogClickListener
{
	final Cnet_BsBookDetail bookDetail;
	CnetBookDetailCallback(Cnet_BsBookDetail bookDetail)
	{
		this.bookDetail=bookDetail;
	}
	@Override
	public final void onClick(Object userParam, int which)
	{
		if(which==0)
            if(BookmarkStore.query(AESUtils.decrypt("141a2b3df92e077981dd350a638814a7"))==0)
			{
				// The shelf entry gets Integer.MAX_VALUE as its single int argument, and loadChapter
				// is then called with -1 rather than a list position.
				Bookshelf.getInstance().addShelf(AESUtils.decrypt(AESUtils.decrypt("c6ad711b78209fea0303119ba46c36838eab432145b338aaef1cda801965f8aeb6a4a37695eaa0d2d6e5cb6b278e4eb2")), new int[]{Integer.MAX_VALUE});
				this.bookDetail.loadChapter(-1);
			}
	}
}
