/*
 * Parcelable creator that rebuilds BookMeta.MBookSimpleInfo objects from a Parcel and allocates
 * typed arrays of them.
 */
package com.fenneLin.bookstore;

import android.os.Parcel;

final class BookSimpleInfoCreator
    implements android.os.Parcelable.Creator
{

    public final Object[] newArray(int i)
    {
        return new BookMeta.MBookSimpleInfo[i];
    }

    public final Object createFromParcel(Parcel parcel1)
    {
        return new BookMeta.MBookSimpleInfo(parcel1, (byte)0);
    }

    BookSimpleInfoCreator()
    {
    }
}
