/*
 * Walks an ArrayList of AdItem with an index. next returns null instead of throwing when the list
 * is used up, and remove deletes the item that was returned last.
 */
package com.umeng.newxp.cache;

import java.util.ArrayList;
import java.util.Iterator;

import com.umeng.newxp.AdItem;

public final class AdIterator implements Iterator {
	private ArrayList items;
	private int index;

	public final boolean hasNext() {
		return (this.items != null) && (this.index >= 0) && (this.index < this.items.size());
	}

	public final Object next() {
		return hasNext() ? (AdItem)this.items.get(this.index++) : null;
	}

	public final void remove() {
		if (this.index > 0)
			if ( (this.items == null ? 0 : this.items.size()) >= this.index)
				this.items.remove(this.index - 1);
	}
}
