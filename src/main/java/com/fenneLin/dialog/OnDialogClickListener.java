package com.fenneLin.dialog;

/**
 * Listener des clics du dialog
 */
public interface OnDialogClickListener {
	/**
	 * This variant receives the dialog that was clicked.
	 */
	public abstract void onClick(CustomDialog dialog, int which);

	/**
	 * This variant receives the selected entry instead of the dialog.
	 */
	public abstract void onClick(Object entry, int which);
}
