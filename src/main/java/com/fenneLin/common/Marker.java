/*
 * Declares an empty interface with no members, usable as a type tag.
 */
package com.fenneLin.common;

public interface Marker {
}
