/*
 * Mutable holder for one int tally, shared by reference.
 */
package com.fenneLin.resstore;

public final class ResCounter {
    public int count = 0;
}
