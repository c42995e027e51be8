/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.fenneLin.views;

public interface Marker {
	
}
