/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package com.fenneLin.config;

public interface Listener {
}
