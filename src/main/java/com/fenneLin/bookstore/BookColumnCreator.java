/*
 * Parcelable creator that rebuilds BookMeta.MCnetBookColumn objects from a parcel and allocates
 * typed arrays of them.
 */
package com.fenneLin.bookstore;

import android.os.Parcel;
import android.os.Parcelable;

final class BookColumnCreator implements Parcelable.Creator {
	BookColumnCreator() {
		initBookColumnCreator();
	}

	@Override
	public final Object createFromParcel(Parcel source) {
		initBookColumnCreator();
		return new BookMeta.MCnetBookColumn(source, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		// The array starts filled with nulls.
		return new BookMeta.MCnetBookColumn[size];
	}
	
	public static void initBookColumnCreator() {
	}
}
