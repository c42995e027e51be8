/*
 * Mutable int holder whose value starts at zero.
 */
package com.fenneLin.bookstore;

public final class PositionCounter {
	public int value;

	public PositionCounter() {
		initPositionCounter();
		this.value = 0;
	}

	public static void initPositionCounter() {
	}
}
