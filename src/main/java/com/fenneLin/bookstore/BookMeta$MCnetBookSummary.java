package com.fenneLin.bookstore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * tags is never null after construction.
 */
public class BookMeta$MCnetBookSummary
    implements Parcelable
{

    public static final android.os.Parcelable.Creator CREATOR = new CnetBookSummaryCreator();
    public String author;
    public String cover;
    public String intro;
    public List tags;
    public String title;

    public int describeContents()
    {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: title, author, intro, cover, then tags.
     */
    public void writeToParcel(Parcel parcel1, int i)
    {
        parcel1.writeString(title);
        parcel1.writeString(author);
        parcel1.writeString(intro);
        parcel1.writeString(cover);
        parcel1.writeStringList(tags);
    }

    public BookMeta$MCnetBookSummary()
    {
        title = null;
        author = null;
        intro = null;
        cover = null;
        tags = new ArrayList();
    }

    /**
     * tags must exist before readStringList, which fills the given list in place.
     */
    private BookMeta$MCnetBookSummary(Parcel parcel1)
    {
        title = null;
        author = null;
        intro = null;
        cover = null;
        tags = new ArrayList();
        title = parcel1.readString();
        author = parcel1.readString();
        intro = parcel1.readString();
        cover = parcel1.readString();
        parcel1.readStringList(tags);
    }

    BookMeta$MCnetBookSummary(Parcel parcel1, byte b)
    {
        this(parcel1);
    }

}
