/*
 * Listener base whose dialog callback is sealed empty; subclasses can override only the entry
 * callback.
 */
package com.fenneLin.dialog;

public abstract class SimpleDialogClickListener implements OnDialogClickListener {
	public static void doNothing() {

	}

	@Override
	public final void onClick(CustomDialog d, int which) {
	}

	@Override
	public void onClick(Object selected, int which) {

	}
}
