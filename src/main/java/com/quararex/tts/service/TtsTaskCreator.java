/*
 * Rebuilds TtsTask objects from a Parcel for TtsTask.CREATOR, passing a dummy byte to reach the
 * package-private constructor, and makes TtsTask arrays of the requested size.
 */
package com.quararex.tts.service;

import android.os.Parcel;
import android.os.Parcelable;

final class TtsTaskCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return new TtsTask(source, (byte) 0);
	}

	@Override
	public Object[] newArray(int size) {
		return new TtsTask[size];
	}

}
