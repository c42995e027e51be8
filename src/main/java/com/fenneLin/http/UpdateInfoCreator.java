/*
 * Parcelable creator for ServerApiUtil.UpdateInfo that forwards each unparcel to
 * UpdateInfo.CREATOR and allocates typed UpdateInfo arrays.
 */
package com.fenneLin.http;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator
{
	UpdateInfoCreator() {
		touch();
	}

	public static void touch() {}

	@Override
	public final Object createFromParcel(Parcel in) {touch();
		// Hands over to UpdateInfo's own creator.
		return ServerApiUtil.UpdateInfo.CREATOR.createFromParcel(in);
	}

	/**
	 * The array is typed, so callers can cast the result to UpdateInfo[].
	 */
	@Override
	public final Object[] newArray(int size) {
		return new ServerApiUtil.UpdateInfo[size];
	}
}
