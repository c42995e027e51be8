/*
 * Callback with a method that takes an int state and a separate completion method.
 */
package com.fenneLin.bookstore;

public interface StateListener
{
	public void onDone();
	public void onState(int i);
}
