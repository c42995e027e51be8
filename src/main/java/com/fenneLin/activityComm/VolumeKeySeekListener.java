package com.fenneLin.activityComm;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.fenneLin.config.ReaderSettings;

/**
 * Lets the volume keys nudge a seek bar while a dialog is open, unless volume keys turn pages.
 */
final class VolumeKeySeekListener implements DialogInterface.OnKeyListener {
	private final SeekBar seekBar;
	final TextReader reader;
	VolumeKeySeekListener(TextReader textReader,SeekBar s)
	{
		this.reader = textReader;
		this.seekBar = s;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode != KeyEvent.KEYCODE_BACK)
		{
			// every key but back is consumed
			handled = true;
			int action = event.getAction();
			if (ReaderSettings.volumeKeyMode == 1)
			{
				handled = true;
			}
			else if (action == 0) 
			{
				// volume down / up move the seek bar by two steps
				int light = seekBar.getProgress();
				// Only key-down actions (0) of the volume keys move the
				// bar.
				if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				{
					// Clamped at 0 so progress never goes negative.
					if ((light -= 2) < 0) light = 0;
					seekBar.setProgress(light);
					handled = true;
				}
				else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				{
					int i = (light += 2);
					// Clamped at the bar's maximum.
					if (i > seekBar.getMax()) i = seekBar.getMax();
					seekBar.setProgress(i);
					handled = true;
				}
			}
		}
		return handled;
	}
}
