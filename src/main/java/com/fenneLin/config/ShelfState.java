/*
 * Mutable state for one shelf screen: its list and shelves views, an untyped item list, a name and
 * flags.
 */
package com.fenneLin.config;

import android.widget.ListView;

import com.fenneLin.views.ShelvesView;

import java.util.ArrayList;
import java.util.List;

public final class ShelfState {
	public ListView listView;
	public ShelvesView shelvesView = null;
	public List items = new ArrayList();
	public String name = null;
	public int state = 0;
	public int position = 0;
	public boolean visible = true;
}
