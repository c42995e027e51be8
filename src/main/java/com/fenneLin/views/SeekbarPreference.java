/*
 * A preference that shows a seek bar in a dialog built by DialogFactory, not in DialogPreference's
 * own dialog. setDialogLayoutResource inflates and keeps the layout, and showDialog wraps that
 * layout in a CustomDialog and binds it. onBindDialogView sets the bar from initialValue and
 * maxValue and fills a preview text. The nested listener rewrites that text as the bar moves and
 * passes each value to the preference's change listener.
 */
package com.fenneLin.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class SeekbarPreference extends DialogPreference{
	private SeekBar seekBar;
	TextView valueText;
	private CustomDialog dialog;
	private View customView;
	/**
	 * Starting bar position, taken from the default value in onSetInitialValue.
	 */
	int initialValue;
	int maxValue = 100;
	/**
	 * 0 shows raw values in the preview; 1, set by setUnitMode, makes the nested listener divide
	 * them by 1024.
	 */
	int unitMode = 0;
	private Context context;       
	public final void resetMax() {
		maxValue = 100;
	}
	public final void setUnitMode() {
		unitMode = 1;
	}
	// Public, so that SeekbarChangeListener (outside Preference's package) can report the value.
	@Override
	public boolean callChangeListener(Object newValue) {
		return super.callChangeListener(newValue);
	}
	@Override
	public Dialog getDialog(){
		// Null until showDialog has run with a layout set.
		return dialog;
	}
	public SeekbarPreference(Context context, AttributeSet attrs) {          
		super(context, attrs); 
		this.context = context;
	}  

	public SeekbarPreference(Context context, AttributeSet attrs, int defStyle) {          
		super(context, attrs, defStyle);     
		this.context = context;
	} 

	public SeekbarPreference(Context context) {        
		super(context,null); 
		this.context = context;
	}       

	@Override          
	protected void onBindDialogView(View view){          
		super.onBindDialogView(view);  
		// The layout must contain a SeekBar with id strength and a TextView with id preview; if
		// one is missing, the lookup yields null and the next call on it throws.
		seekBar=(SeekBar)view.findViewById(R.id.strength);  
		seekBar.setMax(maxValue);
		seekBar.setProgress(initialValue);

		valueText = (TextView)view.findViewById(R.id.preview); 
		// The preview pattern comes from three nested AESUtils.decrypt calls and is given two int
		// arguments, the value and the maximum.
		String text = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
				"fd5383d75053981f28e9ed89077ce349781f7c01f986fc55ccb67b1e333b6faa25f9e9d33e2c2b39e5b6749c90e6c9291286fed62b62f1d77e0e2ca5675516a0437079851456e81d0ec97c210f6fd1b100be5d0cebeb093f4abb0a30314357e5bf484c178a912466acd802518bc9d717")));
		
		valueText.setText(String.format(text, initialValue, maxValue));

		// The top-level listener: it keeps the value for the next opening and takes unitMode as the floor.
		seekBar.setOnSeekBarChangeListener(new com.fenneLin.views.SeekbarChangeListener(this));

	}

	@Override          
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue){        
		// defaultValue must be a non-null Integer because it is cast and unboxed; the restore flag
		// does not affect initialValue.
		initialValue=(Integer)defaultValue; 
		super.onSetInitialValue(restorePersistedValue, defaultValue);        
	}

	@Override   
	public void setDialogLayoutResource(int layoutResId){        
		// Inflates right away with no parent and keeps the view instead of the resource id;
		// showDialog needs this to have been called first.
		this.customView=LayoutInflater.from(context).inflate(layoutResId, null);  
	}
	@Override          
	protected void showDialog(Bundle state){
		// With no layout set, nothing is shown.
		if (customView!=null){               
			dialog = DialogFactory.showViewDialog(context, 202, this.getDialogTitle().toString(), customView, null, null);
			// Binding comes after the dialog is built, so the bar and preview are filled before
			// show().
			onBindDialogView(customView); 
			dialog.enableCancel();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();     
		} 
	} 

	/**
	 * Reads the preference's package-private valueText, unitMode and maxValue directly, so it
	 * needs onBindDialogView to have set valueText first.
	 */
	static class SeekbarChangeListener implements SeekBar.OnSeekBarChangeListener{  

		SeekbarPreference preference;      
		public SeekbarChangeListener(SeekbarPreference preference){     
			this.preference = preference;   
		}  

		@Override             
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser){          
			String text = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
					"fd5383d75053981f28e9ed89077ce349781f7c01f986fc55ccb67b1e333b6faa25f9e9d33e2c2b39e5b6749c90e6c9291286fed62b62f1d77e0e2ca5675516a0437079851456e81d0ec97c210f6fd1b100be5d0cebeb093f4abb0a30314357e5bf484c178a912466acd802518bc9d717")));
			
			if (preference.unitMode == 0) {
				preference.valueText.setText(String.format(text,progress, preference.maxValue));    

			} else {
				// Integer division: a progress of 3000 shows as 2, and a maxValue of 2048 shows as
				// 2.
				preference.valueText.setText(String.format(text,progress / 1024, preference.maxValue / 1024));    
			}
			// The raw progress is reported, not the divided value.
			preference.callChangeListener(progress);
		}      
		@Override             
		public void onStartTrackingTouch(SeekBar seekBar){           
		}       
		@Override             
		public void onStopTrackingTouch(SeekBar seekBar){                  
		}    
	} 
}
