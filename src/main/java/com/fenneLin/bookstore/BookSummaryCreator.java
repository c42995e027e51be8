/*
 * Parcelable creator that rebuilds BookMeta.MCnetBookSummary objects from a parcel and allocates
 * typed arrays of them.
 */
package com.fenneLin.bookstore;

import android.os.Parcel;
import android.os.Parcelable;

final class BookSummaryCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new BookMeta.MCnetBookSummary(source, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BookMeta.MCnetBookSummary[size];
	}

	public static void initBookSummaryCreator() {
	}
}
