/*
 * Package-private bundle of a BookstoreManager, a force flag and a retry count, all set at
 * construction.
 */
package com.fenneLin.bookstore;

final class BookSourceTask {
	final BookstoreManager source;
	boolean force;
	int retries;

	BookSourceTask(BookstoreManager source, boolean force, int retries) {
		this.source = source;
		initBookSourceTask();
		this.force = force;
		this.retries = retries;
	}
	
	public static void initBookSourceTask() {
	}
}
