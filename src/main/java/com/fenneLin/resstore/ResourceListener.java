/*
 * Callback that receives a loaded page's status and parsed resource list.
 */
package com.fenneLin.resstore;

import java.util.List;

public interface ResourceListener {
	public boolean onPageLoaded(final int requestId, final int status, final List resInfos);
}
