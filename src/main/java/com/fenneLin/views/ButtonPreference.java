package com.fenneLin.views;

import android.content.Context;
import android.preference.DialogPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * A preference whose dialog holds a row of buttons (SystemSetting's backup row). The id of the
 * button tapped goes to the change listener as an Integer, and the dialog closes.
 */
public class ButtonPreference extends DialogPreference implements View.OnClickListener {

	public ButtonPreference(Context context) {
		super(context, null);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		listenToButtons(view);
	}

	private void listenToButtons(View view) {
		if (view instanceof Button) {
			view.setOnClickListener(this);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				listenToButtons(group.getChildAt(i));
		}
	}

	@Override
	public void onClick(View view) {
		getDialog().dismiss();
		callChangeListener(view.getId());
	}
}
