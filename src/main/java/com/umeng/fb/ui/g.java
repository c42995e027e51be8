/*
 * Caches one row's views for adapter f so recycled rows skip repeated id lookups; g keeps the
 * owning adapter.
 */
package com.umeng.fb.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class g {
	final f g;

	RelativeLayout b;

	TextView c;

	View f;

	LinearLayout a;

	View e;

	TextView d;

	g(f adapter) {
		this.g = adapter;
		noOp();
	}

	// Intentionally empty.
	public static void noOp() {
	}
}
