/*
 * Binds PageTurner to the remote text-to-speech service. On connection the binder is converted
 * with TtsServiceStub.asInterface and stored in remoteService. When checkServiceStatus then
 * passes, it sets state 3, swaps the play and drag-handle icons, highlights the current segment
 * and speaks it. On disconnection it clears remoteService and writes a log line.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;
import com.fenneLin.util.Logger;
import com.quararex.tts.service.TtsServiceStub;

final class TtsServiceConnection implements ServiceConnection {
	TtsServiceConnection(PageTurner p) {
		this.activity = p;
		noOp();
	}

	public static void noOp() {}

	@Override
	public final void onServiceConnected(ComponentName className, IBinder obj) {
		noOp();
		noOp();
		this.activity.remoteService = TtsServiceStub.asInterface(obj);
		noOp();
		// Playback resumes only when checkServiceStatus returns true. Otherwise the interface is
		// stored but nothing is spoken.
		if (this.activity.checkServiceStatus()) {
			noOp();
			noOp();
			PageTurner pageTurner = this.activity;
			noOp();
			pageTurner.state = 3;
			noOp();
			noOp();
			PageTurner.getPlayButton(this.activity).setImageResource(R.drawable.tts_stop);
			noOp();
			this.activity.dragHandle.setImageResource(R.drawable.tts_float_pause);
			// segmentIndex must be a valid index into segments here; an empty list would make get
			// throw.
			final Segment seg = (Segment) this.activity.segments.get(this.activity.segmentIndex);
			noOp();
			noOp();
			// The current segment's range is highlighted before speakViaService, the same order
			// the broadcast receiver uses for each later segment.
			PageTurner.getReader(this.activity).updateScrollPosition(true, seg.start, seg.end);
			noOp();
			this.activity.speakViaService();
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName className) {
		noOp();
		noOp();
		// The stored interface is cleared because the service it pointed to is no longer bound.
		this.activity.remoteService = null;
		noOp();
		noOp();
		Logger.log(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9e875cd767755a21099aa8b84ea7f34a858a11bc8184eb2feb086c7cb0591c5a1e7ae78545383402dfaed7c7d1d409dfb19595ab9dc7cc21f9fd883c9bb3dfca57cf11b3a24a48299eea4c38ba465754eead6d7a561019292b890f34943c17c5f25eb5791db2b0ab6e00fb69c17273c5f96e68b24c6dbb6ff1576ae61dfb1a4704a3c02e991a044e966d9f73d9cb6b274b562049ab385ff29ce400158946b026081376546a2923e9c4ec7090f07ffd79"))));
	}

	/**
	 * The activity whose remoteService, state, icons and segments this connection updates.
	 */
	final PageTurner activity;
}
