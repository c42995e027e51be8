package com.fenneLin.views;

/**
 * Told which item of a gallery was held; true when the press was used.
 */
public interface ItemLongClickListener {
	boolean onItemLongClick(int position);
}
