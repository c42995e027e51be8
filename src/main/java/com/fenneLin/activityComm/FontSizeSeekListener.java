/*
 * Turns moves of a SeekBar in FontShadowParamPanel into a label update and a shadow parameter
 * change; the start and end of a touch are ignored.
 */
package com.fenneLin.activityComm;

import android.widget.SeekBar;
import android.widget.TextView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener
    {
		private final FontShadowParamPanel panel;

		FontSizeSeekListener(FontShadowParamPanel fontShadowParamPanel) {
			panel = fontShadowParamPanel;
		}

		@Override
        public void onStopTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onProgressChanged(SeekBar seekbar, int progress,
                boolean fromuser) {
        	TextView t =   this.panel.opacityLabel;
        	// The bar is zero-based but the value is shifted by one, so progress 0 shows and
        	// stores 1 and progress 4 gives 5. The same number goes to the label and to
        	// updateShadowParam with code 106, on every change, whether from the user or not.
        	t.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("47124619617f30bc903e49cfb07906030f417de63a8861b66c0404d3e9c5823f260e1f75e490c126eb3a920e7a61de52824a12c0a16d6f985d158903a4009e5fb631baf1e0f65484e1cb280b1f921e947c213742881c813149d3d0b1bd1fad25252f5fd427fc3c01178938a4aa7a0069")))+(progress+1)+AESUtils.decrypt("7df3ccc2574bcc8485eedd01b45e9488"));
	        	FontShadowParamPanel.updateShadowParam(106, progress+1);
        }
    }
