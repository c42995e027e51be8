/*
 * Dialog-styled panel with three seek bars for the reading text's shadow offsets and shadow
 * radius, set up from ReaderSettings. Each bar maps its setting onto a zero-based range and
 * reports changes to its own listener, while updateShadowParam forwards a setting code and value
 * to the open TextReader.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.ReaderSettings;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class FontShadowParamPanel extends BaseActivity {
	TextView sizeLabel, spacingLabel, opacityLabel;
	private SeekBar sizeSeekBar, spacingSeekBar, opacitySeekBar;

	// 将阴影参数变更通知到阅读界面
	static void updateShadowParam(int type, int value) {
		ActivityStack.getInstance();
		TextReader reader = (TextReader) ActivityStack.findActivity(TextReader.class);
		switch (type) {
			case 104:
				reader.applySetting(104, value);
				break;
			case 105:
				reader.applySetting(105, value);
				break;
			case 106:
				reader.applySetting(106, value);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle b) {
		// The no-title feature is requested before any content is set, as Android requires it to
		// come before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(b);
		this.setContentView(R.layout.fontshadowparam);
		sizeLabel = (TextView)this.findViewById(R.id.tvFontBlur);
		spacingLabel = (TextView)this.findViewById(R.id.tvFontColor);
		opacityLabel = (TextView)this.findViewById(R.id.tvFontOpacity);
		sizeSeekBar = (SeekBar)this.findViewById(R.id.sbFontBlur);
		spacingSeekBar = (SeekBar)this.findViewById(R.id.sbFontColor);
		opacitySeekBar = (SeekBar)this.findViewById(R.id.sbFontOpacity);
		
		// Each label shows its current stored value between fixed pieces of text.
		sizeLabel.setText(AESUtils.decrypt("8ce86a6ef5982492b356a5f95855d3d8")+ ReaderSettings.shadowDx+AESUtils.decrypt("7df3ccc2574bcc8485eedd01b45e9488"));
		spacingLabel.setText(AESUtils.decrypt("beb59200077bb1f23133c0a17571102b")+ ReaderSettings.shadowDy+AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7bcbf2ea3cf7464a4e7b9f64128b0e8bc45e437307282aec0a9151463db0bca32a7a3a58238bf3d2e1a4f23cf324165aacd5cf6d8fbb017a7c5e84a0ad445e685eeea9601e8552cba18b94b39dd1fd5221ad0c64a359308c9cd44a0c52bb54e9fc1014592e968966a0231564879dae6a"))));
		opacityLabel.setText(AESUtils.decrypt("ad7544e454290d89d018bb39f31a8ac4")+ ReaderSettings.shadowRadius+AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7bcbf2ea3cf7464a4e7b9f64128b0e8bc45e437307282aec0a9151463db0bca32a7a3a58238bf3d2e1a4f23cf324165aacd5cf6d8fbb017a7c5e84a0ad445e685eeea9601e8552cba18b94b39dd1fd5221ad0c64a359308c9cd44a0c52bb54e9fc1014592e968966a0231564879dae6a"))));
		
		// Offsets are shifted by 9 onto 0..18, so dx -9 shows as 0, 0 as 9 and 9 as 18. The radius
		// is shifted by 1 onto 0..8, so radius 1..9 maps to progress 0..8.
		sizeSeekBar.setMax(18);
		spacingSeekBar.setMax(18);
		opacitySeekBar.setMax(8);
		sizeSeekBar.setProgress(ReaderSettings.shadowDx+9);
		spacingSeekBar.setProgress(ReaderSettings.shadowDy+9);
		opacitySeekBar.setProgress(ReaderSettings.shadowRadius-1);
		
		// Listeners are attached after setProgress, so the initial positioning above does not
		// reach them.
		sizeSeekBar.setOnSeekBarChangeListener(new ShadowOffsetListener(this)); 
		spacingSeekBar.setOnSeekBarChangeListener(new ShadowBlurListener(this)); 
		opacitySeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this)); 
		refreshData();
	}
	
	@Override
	public final void refreshData() {
		// Only the window background is styled here, with a fixed dialog drawable instead of
		// ThemeManager.
		this.getWindow().getDecorView().setBackgroundResource(R.drawable.dialogbody);
	}

}
