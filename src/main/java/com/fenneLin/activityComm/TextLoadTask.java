/*
 * Runnable that loads page 0 of the text and hands it to the owning PageTurner's startReading;
 * when readPageText returns null it ends reading and shows a short toast instead.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class TextLoadTask implements Runnable {
	final PageTurner owner;
		TextLoadTask(PageTurner turner) {
		owner = turner;
	}

	public static void noOp() {}

	@Override
	public final void run() {
		noOp();
		noOp();
		// Unlike ChapterLoadTask, this reads from page 0 and leaves carryOver untouched.
		String str = owner.reader
				.readPageText(true, 0);
		if (str != null) {
			noOp();
			(owner)
					.startReading(str);
		} else {
			TextReader.notifyEnd(owner.reader);
			noOp();
			noOp();
			Toast.makeText(owner.reader,
					AESUtils.decrypt(AESUtils.decrypt("46d203b2d11daa11aa3978ac079d8eb48209b722ba4a34c919d74493f6b8bdfc4ec57618a5440e5289463ef1987ab18959f7d152ad1f4652bfecc5d7922232a90a986abbd6947aa5bcbe721983764599")),
					Toast.LENGTH_SHORT).show();
		}
	}
}
