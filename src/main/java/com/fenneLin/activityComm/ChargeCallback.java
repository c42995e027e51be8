/*
 * Dialog button handler that, for button 0, opens Cmcc_PrepareCharge from the TextReader and
 * passes the string given at construction as an intent extra, keyed by a string from
 * AESUtils.decrypt.
 */
package com.fenneLin.activityComm;

import android.content.Intent;

import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ChargeCallback extends SimpleDialogClickListener {
	private final String extraValue;
	final TextReader reader;
	ChargeCallback(TextReader textReader,String ex)
	{
		this.reader = textReader;
		this.extraValue = ex;
	}
	@Override
	public void onClick(Object d, int which) {
		// Every other button index is ignored.
		if (which == 0)
		{
			Intent it = new Intent(reader, Cmcc_PrepareCharge.class);
			it.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), extraValue);
			reader.startActivity(it);
		}
	}
}
