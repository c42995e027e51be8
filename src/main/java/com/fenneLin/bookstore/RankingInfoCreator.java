/*
 * Parcelable creator that rebuilds BookMeta.MRankingInfo objects from a parcel and allocates typed
 * arrays of them.
 */
package com.fenneLin.bookstore;

import android.os.Parcel;
import android.os.Parcelable;

final class RankingInfoCreator implements Parcelable.Creator {
	RankingInfoCreator() {
		initRankingInfoCreator();
		initRankingInfoCreator();
	}

	@Override
	public final Object createFromParcel(Parcel source) {
		initRankingInfoCreator();
		return new BookMeta.MRankingInfo(source, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		// The array's elements start as null.
		return new BookMeta.MRankingInfo[size];
	}

	public static void initRankingInfoCreator() {
	}
}
