/*
 * A Runnable posted by the font click listener that asks the reader activity to refresh itself
 * when run.
 */
package com.fenneLin.activityComm;

final class ReaderRefreshTask implements Runnable {
	final ItemClickListener owner;
	public static void noop(){
	}
	ReaderRefreshTask(ItemClickListener listener) {
		this.owner = listener;
		noop();
	}

	@Override
	public final void run() {
		noop();
		this.owner.owner.reader.requestRefresh();
	}
}
