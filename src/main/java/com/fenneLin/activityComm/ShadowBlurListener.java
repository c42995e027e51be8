/*
 * Drives a shadow parameter from a SeekBar. It writes the shifted value into the panel's
 * spacingLabel and passes it with code 105 to the static FontShadowParamPanel.updateShadowParam.
 */
package com.fenneLin.activityComm;

import android.widget.SeekBar;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ShadowBlurListener implements SeekBar.OnSeekBarChangeListener{
	final FontShadowParamPanel panel;
	ShadowBlurListener(FontShadowParamPanel panelIn) {
		panel=panelIn;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is shifted down by 9, so 0 shows -9 and 9 shows 0. fromUser is ignored, so a
		// setProgress call from code updates too.
		panel.spacingLabel.setText(AESUtils.decrypt(AESUtils.decrypt("ade3b14d289a89b6413d3782801dc998f746d34d14df30f9342ab3111c7bb68c5232ac0c6d6bc9442ce6301edab4d204"))+(progress-9)+AESUtils.decrypt("7df3ccc2574bcc8485eedd01b45e9488"));
		FontShadowParamPanel.updateShadowParam(105, progress-9);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
