/*
 * Callback that takes two ints, an object and varargs, and returns a boolean.
 */
package com.fenneLin.bookstore;

public interface Invoker
{
    public abstract boolean matches(int i, int j, Object obj, Object... aobj);
}
