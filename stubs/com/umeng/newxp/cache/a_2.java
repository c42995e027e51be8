package com.umeng.newxp.cache;

/**
 * Plain stand-in for the Umeng ad SDK's request settings (outside code; an ad service, not
 * rebuilt). RecAppStore clears c while the SDK is not ready; no ads are asked for either way.
 */
public final class a_2 {
	public int c = 1;
}
