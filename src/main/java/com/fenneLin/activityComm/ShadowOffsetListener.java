/*
 * Drives a shadow parameter from a SeekBar. It writes the shifted value into the panel's sizeLabel
 * and passes it with code 104 to the static FontShadowParamPanel.updateShadowParam.
 */
package com.fenneLin.activityComm;

import android.widget.SeekBar;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ShadowOffsetListener implements SeekBar.OnSeekBarChangeListener{
	final FontShadowParamPanel panel;
	ShadowOffsetListener(FontShadowParamPanel panelIn) {
		panel=panelIn;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The value is progress minus 9; for example 0 gives -9, 9 gives 0 and 20 gives 11. The
		// label and the update use the same shifted value.
		panel.sizeLabel.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cf2baf7447e8e833b226512f53efc47109fc9833c2bcaceb47ada95cc4ba2f48cf18c41c977b8c631cd848c1285f3ad5c88eebb0c5807b532f9616c9294929c13e0d31f76184e1bc0b1a76e33edaa3531106801d3c968ba1a6ba27d00b5e3dbddd72eb54feadc572654a999b05aa953e")))+(progress-9)+AESUtils.decrypt(AESUtils.decrypt("f4690a2bb774f885fded674a876d7fbfdd4c024fd94b616b9d1741cb1ac2e69e7e8bbbea7ffeaea518f110c10744a747")));
		FontShadowParamPanel.updateShadowParam(104, progress-9);
	}

	/**
	 * Left empty because only progress changes matter here; the interface requires both tracking
	 * callbacks.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
