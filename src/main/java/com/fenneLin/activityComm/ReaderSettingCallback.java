/*
 * Resumes reading on any button. Button 0 also sets ReaderSettings.screenTimeout to 30 (0x1e).
 */
package com.fenneLin.activityComm;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class ReaderSettingCallback extends SimpleDialogClickListener {
	final TextReader reader;
	ReaderSettingCallback(TextReader textReader)
	{
		this.reader = textReader;
	}
	@Override
	public void onClick(Object d, int which) {
		// Runs before the button check, so cancelling through any button still resumes reading.
		reader.resumeReading();
		if (which == 0)
		{
			ReaderSettings.screenTimeout = 0x1e;
		}
	}
}
