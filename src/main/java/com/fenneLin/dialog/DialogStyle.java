/*
 * Pair of layout and theme resource ids that DialogFactory.styleFor returns.
 */
package com.fenneLin.dialog;

final class DialogStyle {

	int layoutRes;
	int themeRes;

}
