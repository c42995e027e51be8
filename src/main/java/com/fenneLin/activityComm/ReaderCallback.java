/*
 * Handles a dialog click. For button 0 or 1 it points the shared ChapterLoader at the reader as
 * context and handler, and at a book id taken from the file name of the text path. It then seeks
 * the chapter using the restore flag given at construction. Button 0 first stores true in
 * BookmarkStore under a decrypted key; any other button value does nothing.
 */
package com.fenneLin.activityComm;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.reader.ChapterLoader;
import com.fenneLin.util.PathParser;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ReaderCallback extends SimpleDialogClickListener
{
	private final boolean restore;
	final TextReader reader;
	
	ReaderCallback(TextReader reader, boolean restore)
	{
		this.reader = reader;
		this.restore = restore;
	}
	@Override
	public final void onClick(Object tag,int which)
	{
		if (0 == which)
		{
			BookmarkStore.putBoolean(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a7cd4ef5dec47462cf10995aad47d8f3b492967dd558cf4035372cbeec20f665651f6e67b53ffb2ab7f49a560203b28dc5f09c7fa7868032558133825402194c1d8158dffdebf4ee5f781e7ad8b3f5f96a55b64a416e6fc4b4e870b04f248c10b8487ef0ef2630fbea626314f1405f6db9520e6507b6ee205fc90078796b560dcefca96e35b1b009aa6c6b0b2ff90946ce205a8f2378210d8cd677f4cfa46351bb270390ba42bca8dd1aa076bbb46e25"))), true);
			String bookId = PathParser.getFileName(reader.getTextPath());
			// These setters run before seekChapter on every click, because the same getInstance
			// object serves each call and keeps whatever was set last.
			ChapterLoader.getInstance().setContext(reader);
			ChapterLoader.getInstance().setHandler(reader.mHandler);
			ChapterLoader.getInstance().setBookId(bookId);
			ChapterLoader.getInstance().seekChapter(reader.getTextPath(),restore);
		}else if (1 == which)
		{
			String bookId = PathParser.getFileName(reader.getTextPath());
			ChapterLoader.getInstance().setContext(reader);
			ChapterLoader.getInstance().setHandler(reader.mHandler);
			ChapterLoader.getInstance().setBookId(bookId);
			ChapterLoader.getInstance().seekChapter(reader.getTextPath(),restore);
		}
	}
}
