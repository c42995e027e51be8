/*
 * Dialog click handler that parses the typed number into ReaderSettings.limitValue, switches the
 * limit off and unchecks the toggle when the value ends up 0, and records in keepLimit whether
 * button 0 or 1 was pressed.
 */
package com.fenneLin.activityComm;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.fenneLin.dialog.SimpleDialogClickListener;

final class NumberInputCallback extends SimpleDialogClickListener {
	private final EditText input;
	final private CompoundButton toggle;
	final PageTurner owner;
	NumberInputCallback(PageTurner turner, EditText et, CompoundButton autoPageBtn)
	{
		
		noOp();
		noOp();
		owner = turner; 
		input = et;
		toggle = autoPageBtn; 
		} 

	public static void noOp() {}

	@Override
	public final void onClick(Object dialog, int id) {
		noOp();
		noOp();
		String timeText = input.getText().toString();
		if (timeText != null) {
			try {
				noOp();
				com.fenneLin.config.ReaderSettings.limitValue = Integer
						.valueOf(timeText);
			} catch (Exception e) {
				// Any parse failure, such as empty text or "abc", falls back to 0, which then
				// switches the limit off below.
				com.fenneLin.config.ReaderSettings.limitValue = 0;
			}
			// 输入值为0则退出翻页模式
			if (com.fenneLin.config.ReaderSettings.limitValue == 0) {
				com.fenneLin.config.ReaderSettings.limitEnabled = false;
				noOp();
				toggle.setChecked(false);
			}
		} else {
			com.fenneLin.config.ReaderSettings.limitEnabled = false;
			noOp();
			toggle.setChecked(false);
		}
		// A nonzero value such as 30 leaves limitEnabled as it was; keepLimit changes only for id
		// 0 or 1, and other ids leave it unchanged.
		if (id == 0) {
			com.fenneLin.config.ReaderSettings.keepLimit = true;
		} else if (1 == id) {
			com.fenneLin.config.ReaderSettings.keepLimit = false;
		}
	}
}
