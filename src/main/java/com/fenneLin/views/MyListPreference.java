/*
 * List preference that presents its entries as a choice dialog from DialogFactory and stores the
 * entry value that is picked. showDialog builds the labels and a selection array with the current
 * value marked. The CustomDialog click callback maps the clicked index back into getEntryValues.
 */
package com.fenneLin.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.OnDialogClickListener;

public class MyListPreference extends ListPreference implements OnDialogClickListener {
	
	private Context context;
	private CustomDialog dialog;
	/**
	 * Passed to showChoiceDialog as its mode and checked in the click callback, which acts only
	 * for 403 or 401.
	 */
	private int mode = 403;
	
	public MyListPreference(Context context) {
		super(context);
		
		
		this.context = context;
	}
	
	public MyListPreference(Context context, AttributeSet attr) {
		super(context, attr);
		
		this.context = context;
	}
	
	@Override
	public final void onClick(CustomDialog dialog, int which) {
		// The dialog is dismissed before the index check, so an out-of-range index closes it
		// without changing the value; entry values must line up with entries by position.
		if(403 == mode || 401 == mode){
			dialog.dismiss();
			CharSequence[] vals = getEntryValues();
			if(which>=0 && which<vals.length){
				String value = vals[which].toString();
	            if (callChangeListener(value)) {
	                setValue(value);
	            }
			}
		}
	}
	
	@Override
	public final void onClick(Object dialog, int which) {
	}
	
	@Override
	public Dialog getDialog() {
		
		return this.dialog;
	}
	
	@Override
	protected void showDialog(Bundle state) {
		CharSequence[] entries = this.getEntries();
		// With no entries there is nothing to choose, so no dialog opens and the dialog field
		// keeps its previous value.
		if (entries == null || entries.length <= 0)
			return;

		int length = entries.length;
		String[] listString = new String[length];
		boolean[] chosen = new boolean[length];
		for (int i = 0; i < length; i++) {
			listString[i] = entries[i].toString();
			chosen[i] = false;
		}
		String val = getValue();
		int index = findIndexOfValue(val);
		// findIndexOfValue gives -1 for a value not in the list, so a missing value marks the
		// first entry: for entries A, B, C and an unknown value, chosen becomes true, false,
		// false.
		index = Math.max(index, 0);
		if (index < length)
			chosen[index] = true;
		
		this.dialog = DialogFactory.showChoiceDialog(context, mode,
		        getTitle().toString(),
		        listString, chosen, this);
		//可退出
		this.dialog.enableCancel();
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.show();
	}
}
