/*
 * Holds one package-visible static int counter, zeroed when the class loads.
 */
package com.fenneLin.bookstore;

public final class CounterHolder
{
    static int counter;

    static 
    {
        counter = 0;
    }
}
