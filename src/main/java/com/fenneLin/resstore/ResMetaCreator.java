/*
 * Parcelable creator that rebuilds ResMeta.MResInfo objects from a Parcel and allocates typed
 * MResInfo arrays for unparcelling.
 */
package com.fenneLin.resstore;

import android.os.Parcel;
import android.os.Parcelable;

final class ResMetaCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ResMeta.MResInfo(source, (byte)0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResMeta.MResInfo[size];
    }
}
