package com.fenneLin.views;

import android.view.View;

/**
 * Told which item of a gallery was tapped.
 */
public interface ItemClickListener {
	void onItemClick(MyAdapterView<?> parent, View view, int position);
}
