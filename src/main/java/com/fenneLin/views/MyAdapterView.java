package com.fenneLin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * The adapter view that this project's galleries are, as their ItemClickListener receives it.
 */
public abstract class MyAdapterView<T extends Adapter> extends AdapterView<T> {
	public MyAdapterView(Context context) {
		super(context);
	}

	public MyAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
