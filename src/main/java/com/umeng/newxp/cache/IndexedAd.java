/*
 * Pairs an ad item with a position, and the constructor always sets that index.
 */
package com.umeng.newxp.cache;

import com.umeng.newxp.AdItem;

public final class IndexedAd {
	public AdItem ad;
	public int index = -1;
	public IndexedAd(AdItem item, int idx){
		ad = item;
		index = idx;
	}
}
