/*
 * Dialog preference for entering a password and its confirmation in a CustomDialog from
 * DialogFactory. setDialogLayoutResource inflates the layout once, and showDialog opens it and
 * binds the two EditText fields. The confirm click hands both strings to the change listener as a
 * String array. savePassword persists a single string.
 */
package com.fenneLin.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.fenneLin.R;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.OnDialogClickListener;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class PwdPreference extends DialogPreference implements OnDialogClickListener {


	private Context context;
	private EditText passwordEdit, confirmEdit;
	private View dialogView;
	private CustomDialog dialog;
	
	public PwdPreference(Context context){
		super(context, null);
		
		
		this.context = context;
	}
	
	public PwdPreference(Context context, AttributeSet attr){
		super(context, attr);
		
		this.context = context;
	}
	
	/**
	 * Needs onBindDialogView to have run first, since the two fields are found there; element 0 is
	 * the password field and element 1 the confirmation.
	 */
	private String[] getPasswords() {
		String[] ret = new String[2];
		// Get the password String from the EditText views
		ret[0] = passwordEdit.getText().toString();
		ret[1] = confirmEdit.getText().toString();
		return ret;
	}

	@Override
	public final void onClick(CustomDialog dialog, int which) {
		
	}
	
	@Override
	public final void onClick(Object dialog, int which) {
		if(which == 0){
			String[] passwords = getPasswords();
			// Only index 0 is handled and the listener's result is ignored; nothing is persisted
			// here, so storing a password depends on a call to savePassword.
			callChangeListener(passwords);
		}
	}
	
	public final void savePassword(String password) {
		persistString(password);
	}

	@Override
	public Dialog getDialog() {
		
		return dialog;
	}
	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);

		passwordEdit = (EditText)view.findViewById(R.id.editPassword);
		confirmEdit = (EditText)view.findViewById(R.id.editConfirm);

		// curPwd comes from a chain of AESUtils.decrypt calls; when BookmarkStore.isEmpty reports
		// it as not empty, the first field is locked and focus moves to the confirmation field.
		String defValue = AESUtils.decrypt(AESUtils.decrypt("40ef46be206cc293416c377b9612ba1da43481f5c80615ff44185fc6f3864c72e531a5015c34103eb4f48b5a2329744cc20c1500b5cd2938dc480c0b5fc9ebf60b898c078eda887cf658dd5e063c4efb9476df85f5338f8bd598729f93fbd45698a0cf82b545000f5746995ff73f60442652c5591603214a8a3416d375b59a87f82cbb980d7fc139641125078f4a649368fc85957067945e9bc01e6e221ecce95c2a6157b478efa0aafa0b696e3fb2a2"));
		String curPwd = AESUtils.decrypt(defValue);
		if (!BookmarkStore.isEmpty(curPwd)) {
			passwordEdit.setEnabled(false);
			confirmEdit.requestFocus();
		}
	}
	
	@Override 
	protected void onDialogClosed(boolean positiveResult) { 
		super.onDialogClosed(positiveResult); 
 
		// Takes the same path as the confirm click, passing both strings to the change listener
		// when the result is positive.
		if (positiveResult) {
			String[] passwords = getPasswords(); 
			callChangeListener(passwords); 
		} 
	}
	
	@Override 
	public void setDialogLayoutResource(int dialogLayoutResId) { 
		super.setDialogLayoutResource(dialogLayoutResId); 
 
		LayoutInflater inflator = LayoutInflater.from(context); 
		// The view is inflated here once per layout resource and reused by every later showDialog
		// call, so text typed into the fields is not cleared between showings.
		dialogView =  inflator.inflate(dialogLayoutResId, null); 
	}
	
	@Override
	protected void showDialog(Bundle state) {
		// Without a prior setDialogLayoutResource call dialogView is null and no dialog opens.
		if(dialogView != null){
		// This object is the click listener, so the dialog's clicks come back to the onClick
		// methods; the string array is built at runtime by AESUtils.decrypt.
		this.dialog = DialogFactory.showViewDialog(context, 200,
		        getTitle().toString(),
		        dialogView, new String[]{AESUtils.decrypt("2a9a9df9f37b2f13ca051a050def6c02"), AESUtils.decrypt("5da53992183b25370938a0a6f35004eb")}, this);
		// Binding happens after the dialog is created, so the field lookups and the lock on the
		// first field apply to the view the dialog shows.
		onBindDialogView(dialogView);
		
		//使输入法弹出
		this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		//可退出
		this.dialog.enableCancel();
		this.dialog.setCanceledOnTouchOutside(true);
		
		this.dialog.show();
		}
	}
}
