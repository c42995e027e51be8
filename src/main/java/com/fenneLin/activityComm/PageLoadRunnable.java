/*
 * Speaks on from the start of the last segment of a page when that segment is not terminated.
 * PlaybackStateReceiver posts it to the reader's handler. It encodes the segment's start through
 * the page view, splits the result into a page argument and a carry-over value, and loads that
 * page's text. It then starts reading the text, or runs end-of-book handling when no text comes
 * back.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;
import com.fenneLin.views.PageFlipView;

final class PageLoadRunnable implements Runnable {
	@Override
	public final void run() {
		noOp();
		final PageFlipView pageView = PageTurner.getReader(PageLoadRunnable.this.receiver.activity).pageView;
		noOp();

		// upper 16 bits: page argument for readPageText, lower 16 bits: kept in carryOver
		final int off = pageView.encodeCharPosition(PageLoadRunnable.this.item.start);
		noOp();
		// Keeps the low half for the activity; for example, off = 0x00030010 gives carryOver 16
		// and page argument 3.
		PageLoadRunnable.this.receiver.activity.carryOver = (off & 65535);
		noOp();

		final String text = PageTurner.getReader(PageLoadRunnable.this.receiver.activity).readPageText(true, off >> 16);

		// A null result means no further page, so end-of-book handling runs and a toast is shown
		// instead of reading.
		if (text != null) {
			noOp();
			PageLoadRunnable.this.receiver.activity.startReading(text);
		} else {
			noOp();
			TextReader.handleEndOfBook(PageTurner.getReader(PageLoadRunnable.this.receiver.activity));
			noOp();
			Toast.makeText(PageTurner.getReader(PageLoadRunnable.this.receiver.activity), AESUtils.decrypt("ea1670845cfaee863317a8c8794a2078ef9eb2ac843364cd255273de11f35b28"), 0).show();
		}
	}

	public static void noOp() {}

	PageLoadRunnable(PlaybackStateReceiver p, Segment s) {
		this.receiver = p;
		this.item = s;
		noOp();
		noOp();
	}

	final PlaybackStateReceiver receiver;
	private final Segment item;
}
