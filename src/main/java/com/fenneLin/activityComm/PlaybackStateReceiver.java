/*
 * Moves text-to-speech playback through PageTurner's segment list in answer to broadcasts from the
 * speech service. On an end status it advances segmentIndex, then speaks the next segment, hands
 * an unterminated last segment to PageLoadRunnable, or loads the next page once the index passes
 * the list. Start, pause and stop statuses change nothing, and info and error actions are only
 * logged. It shares segments, segmentIndex and the reader with TtsServiceConnection and
 * PageLoadRunnable.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;
import com.fenneLin.util.Logger;
import com.quararex.tts.service.TtsConfig;

final class PlaybackStateReceiver extends BroadcastReceiver {
	PlaybackStateReceiver(PageTurner p) {
		this.activity = p;
		noOp();
		noOp();
	}

	public static void noOp() {}

	@Override
	public final void onReceive(Context context, Intent i) {
		noOp();
		noOp();
		if (i.getAction().equals(AESUtils.decrypt("e47b88988ffdb5977909685aba2b38af1113d5474d42c6e2159b8ecd7e20fa94"))) {
			noOp();
			noOp();

			final Bundle bundle = i.getExtras();
			noOp();
			noOp();

			Long.valueOf(bundle.getLong(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3")))));

			String s = bundle.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ea8c66eda26632df242c7e8278e2b3aba26ed9870805c358888ac4c0d4df4810b211dc915787d052e05273d7a9fbfc7ac2fe1374fbf6ce3ebfd5f5e674d045dc04505ff5c553508ec73a7de681495fe8122b1c63b2ab096b4c7e38182d051dc17ce9a608fb5769b11a29ba59e114d606"))));
			noOp();
			noOp();

			// A start status needs no action because the segment being spoken is already
			// highlighted.
			if (s.equals(TtsConfig.STATUS_START)) {
				return;
			}

			if (s.equals(TtsConfig.STATUS_END)) {
				noOp();
				final List segments = PlaybackStateReceiver.this.activity.segments;
				noOp();
				final int segCount = segments.size();

				// With an empty segment list nothing happens, and segmentIndex is not advanced.
				if (segCount > 0) {
					final PageTurner activity = PlaybackStateReceiver.this.activity;
					noOp();
					noOp();
					// The index is advanced before any comparison; with three segments the ends
					// move it 0→1 (speak next), 1→2 (last segment), then 2→3 (load the next page).
					// Any index above the count matches no branch, so extra end broadcasts are
					// ignored.
					activity.segmentIndex = activity.segmentIndex + 1;

					// This branch covers a segment that is not last: it highlights the segment's
					// range first and then asks the service to speak it.
					if (PlaybackStateReceiver.this.activity.segmentIndex < segCount - 1) {
						noOp();
						noOp();
						final List segments2 = PlaybackStateReceiver.this.activity.segments;
						noOp();
						noOp();
						final Segment seg = (Segment) segments2.get(PlaybackStateReceiver.this.activity.segmentIndex);
						noOp();
						noOp();
						PageTurner.getReader(PlaybackStateReceiver.this.activity)
							.updateScrollPosition(true, seg.start, seg.end);
						noOp();
						noOp();
						PlaybackStateReceiver.this.activity.speakViaService();
					} else {
						noOp();
						if (PlaybackStateReceiver.this.activity.segmentIndex == segCount - 1) {
							noOp();
							final List segments2 = PlaybackStateReceiver.this.activity.segments;
							noOp();
							noOp();
							final Segment seg = (Segment) segments2.get(PlaybackStateReceiver.this.activity.segmentIndex);
							noOp();
							noOp();

							// A terminated last segment is spoken like any other. An unterminated
							// one is handed to PageLoadRunnable on the reader's handler, which
							// reloads text starting from that segment.
							if (seg.terminated) {
								PageTurner.getReader(PlaybackStateReceiver.this.activity)
									.updateScrollPosition(true, seg.start, seg.end);
								PlaybackStateReceiver.this.activity.speakViaService();
							} else {
								noOp();
								final Handler handler = TextReader.getHandler(PageTurner.getReader(PlaybackStateReceiver.this.activity));
								noOp();
								final PageLoadRunnable runnable = new PageLoadRunnable(PlaybackStateReceiver.this, seg);
								noOp();
								handler.post(runnable);
							}
						} else {
							noOp();
							// Reached on the end after the last segment was spoken; the next
							// page's text is read from position 0.
							if (PlaybackStateReceiver.this.activity.segmentIndex == segCount) {
								final TextReader reader = PageTurner.getReader(PlaybackStateReceiver.this.activity);
								noOp();
								noOp();
								final String s2 = reader.readPageText(true, 0);

								// A null page text means the book is finished, so end-of-book
								// handling runs and a toast replaces reading.
								if (s2 != null) {
									noOp();
									PlaybackStateReceiver.this.activity.startReading(s2);
								} else {
									noOp();
									noOp();
									TextReader.handleEndOfBook(PageTurner.getReader(PlaybackStateReceiver.this.activity));
									noOp();
									noOp();
									Toast.makeText(PageTurner.getReader(PlaybackStateReceiver.this.activity), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b5ad4f8d006891de5c3bcc33a1843d95d60d0d48546108c2b45d46869a3a25f1a26c9ceac4e84f0524e01587ced10464c2bdc08aefbcf3d397076897c4dabc8a999e679f8bef2a8dc47eb07848b474ddcc9ab0e30bad673682a3efeb4204aa14f1d3e388451af2c4ea110b7a9ba9d182f8984b8574e4668e576d9994fbe4aa82527c9626370731c2b24d2a1b3ab899cf516ab82ec03c3aab2f8e5fc466517925c44cab6f446d607a823809a2af37e830"))), 0).show();
								}
							}
						}
					}
				}
			} else if (!s.equals(TtsConfig.STATUS_PAUSE)) {
				s.equals(TtsConfig.STATUS_STOP);
			}
		} else if (i.getAction().equals(TtsConfig.ACTION_INFO)) {
			noOp();
			noOp();
			// Only the action name is logged; the intent's extras are not examined.
			Logger.log(TtsConfig.ACTION_INFO);
		} else {
			noOp();
			if (i.getAction().equals(TtsConfig.ACTION_ERROR)) {
				noOp();
				noOp();
				Logger.log(TtsConfig.ACTION_ERROR);
			}
		}
	}

	/**
	 * This is the owning activity, whose segment list, index and reader this receiver reads and
	 * changes.
	 */
	final PageTurner activity;
}
