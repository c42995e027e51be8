/*
 * Clears the TextReader's pendingPage to -1 when a dialog is cancelled, as CheckBoxCallback's
 * button 1 does.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener  {
	final TextReader reader;
	DialogCancelListener(TextReader textReader)
	{
		this.reader = textReader;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		reader.pendingPage = -1;
	}
}
