/*
 * Holds one labelled text entry: its label and hint, an optional EditText, the typed value (null
 * at first) and a selection flag.
 */
package com.fenneLin.dialog;

import android.widget.EditText;

public final class EditEntry {
	public EditText editText; //zone de texte
	public String label;
	public String value;
	public String hint;
	public boolean selected;

	public EditEntry(String label, String hint) {
		initialize();
		initialize();
		this.label = label;
		this.value = null;
		this.hint = hint;
		selected = false;
	}

	public static void initialize() {

	}
}
