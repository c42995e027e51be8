/*
 * Edit-text preference that shows its EditText inside a CustomDialog from DialogFactory instead of
 * the framework dialog. The constructors color the field for night or day mode. showDialog moves
 * the field into a fresh layout, opens the dialog and registers this object as its click listener.
 * A click with index 0 passes the typed text through the change listener before storing it.
 */
package com.fenneLin.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenneLin.R;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.OnDialogClickListener;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class MyEditTextPreference extends EditTextPreference implements OnDialogClickListener {

    private Context context;
    /**
     * Set on each showDialog call and null until the first one, which is what getDialog returns
     * before then.
     */
    private CustomDialog dialog;
	
	public MyEditTextPreference(Context context) {
		super(context);
		
		
		this.context = context;
		applyTextColors();
	}
	
	public MyEditTextPreference(Context context, AttributeSet attr) {
		super(context, attr);
		
		this.context = context;
		applyTextColors();
	}
	
	public MyEditTextPreference(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		
		this.context = context;
		applyTextColors();
	}

	/**
	 * ReaderSettings.nightMode is read once here, during construction, so the text, hint and
	 * background colors stay as they were when this preference was built.
	 */
	private void applyTextColors() {
		EditText editText = getEditText();
		
		int highlightColor = this.context.getResources().getColor(R.color.textcolor_highlight);
		editText.setHighlightColor(highlightColor);
		
		if (ReaderSettings.nightMode) {
			
			editText.setTextColor(this.context.getResources()
					.getColor(R.color.dialog_inverse_text));
			editText.setHintTextColor(this.context.getResources()
					.getColor(R.color.dialog_inverse_text_hint));
			editText.setBackgroundResource(R.drawable.edit_bkg_inverse);
		} else {
			editText.setTextColor(this.context.getResources()
					.getColor(R.color.dialog_text));
			editText.setHintTextColor(this.context.getResources()
					.getColor(R.color.dialog_text_hint));
			editText.setBackgroundResource(R.drawable.edit_bkg);
		}
	}

	@Override
	public final void onClick(CustomDialog dialog, int which) {
		
	}
	
	
	@Override
	public final void onClick(Object dialog, int which) {
		// Only index 0 is acted on, and any other index leaves the stored text unchanged; the
		// change listener can veto the value by returning false, and then setText is skipped.
		if(which == 0){
			String value = getEditText().getText().toString();
            if (callChangeListener(value)) {
                setText(value);
            }
		}
	}
	
	@Override
	public Dialog getDialog() {
		
		return this.dialog;
	}
	
	@Override
	protected void showDialog(Bundle state) {
		LinearLayout layout = new LinearLayout(context);
		EditText editText = getEditText();
		// A view can have only one parent, so the EditText is detached from the layout it joined
		// on a previous showing before it is added again; the parent is cast to LinearLayout, so
		// any other parent type would throw ClassCastException.
		ViewParent parent = editText.getParent();
		if(parent != null){
			LinearLayout parent1 = (LinearLayout)parent;
			parent1.removeView(editText);
		}
		// The field spans the full width and takes the editor_height dimension, in pixels, as its
		// height.
		int mHeight = context.getResources().getDimensionPixelSize(R.dimen.editor_height);
		layout.addView(editText, LinearLayout.LayoutParams.FILL_PARENT, mHeight);
		
		// The string array handed to the dialog factory is built at runtime by AESUtils.decrypt,
		// and passing this object as listener routes the dialog's clicks to the onClick methods
		// above.
		this.dialog = DialogFactory.showViewDialog(context, 200,
		        getTitle().toString(),
		        layout, new String[]{AESUtils.decrypt(AESUtils.decrypt("33a195a64cf5bb964aa50bc1ac2bd48c49d356569c90608a43b6f09675bdd6354cc5b03196a5dd1abacb15aff693b61c")), AESUtils.decrypt("5da53992183b25370938a0a6f35004eb")}, this);
		// Runs after the dialog exists so EditTextPreference can fill the moved field with the
		// stored text.
		onBindDialogView(layout);
		
		//使输入法弹出
		Window window = this.dialog.getWindow();
		// Forces the soft keyboard open as soon as the dialog appears, since the field is the only
		// content.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		//可退出
		this.dialog.enableCancel();
		this.dialog.setCanceledOnTouchOutside(true);
		
		this.dialog.show();
	}
}
