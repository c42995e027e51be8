package com.fenneLin.bookstore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * items is never null after either constructor.
 */
public class BookMeta$MCnetBookColumn
    implements Parcelable
{

    public static final android.os.Parcelable.Creator CREATOR = new CnetBookColumnCreator();
    public String description;
    public List items;
    public String name;

    public int describeContents()
    {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: name, description, then the string list.
     */
    public void writeToParcel(Parcel parcel1, int i)
    {
        parcel1.writeString(name);
        parcel1.writeString(description);
        parcel1.writeStringList(items);
    }

    public BookMeta$MCnetBookColumn()
    {
        name = null;
        description = null;
        items = new ArrayList();
    }

    /**
     * items is created empty before readStringList, which fills an existing list rather than
     * creating one.
     */
    private BookMeta$MCnetBookColumn(Parcel parcel1)
    {
        name = null;
        description = null;
        items = new ArrayList();
        name = parcel1.readString();
        description = parcel1.readString();
        parcel1.readStringList(items);
    }

    BookMeta$MCnetBookColumn(Parcel parcel1, byte b)
    {
        this(parcel1);
    }

}
