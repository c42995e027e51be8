/*
 * Runnable that moves the reader to the start of a chapter: it turns the chapter's start into a
 * packed page/offset value, stores the offset on the owning PageTurner, then loads that page's
 * text and either starts reading it or ends reading with a short toast.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ChapterLoadTask implements Runnable {
	private final Segment chapter;
	final PageTurner owner;
	ChapterLoadTask(PageTurner turner, Segment outline)
	{
		noOp();
		noOp();
			owner = turner; chapter = outline;
}

	public static void noOp() {}

	@Override
	public final void run() {
		noOp();
		noOp();
		// upper 16 bits select the page to read, lower 16 bits are kept in carryOver
		int startpageOfNewChapter = owner.reader.pageView
				.encodeCharPosition(chapter.start);
		noOp();
		noOp();
		// For a packed value of 0x00030010, carryOver becomes 16 and page 3 is read below.
		owner.carryOver = startpageOfNewChapter
				& 0xFFFF;
		noOp();
		String str = owner.reader
				.readPageText(true, startpageOfNewChapter >> 16);
		if (str != null) {
			noOp();
			noOp();
			owner
					.startReading(str);
		} else {
			noOp();
			noOp();
			TextReader.notifyEnd(owner.reader);
			noOp();
			Toast.makeText(owner.reader,
					AESUtils.decrypt("ea1670845cfaee863317a8c8794a2078ef9eb2ac843364cd255273de11f35b28"), Toast.LENGTH_SHORT).show();
		}
	}
}
