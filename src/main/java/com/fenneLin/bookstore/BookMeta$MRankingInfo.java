package com.fenneLin.bookstore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ranking entry; rank defaults to zero.
 */
public class BookMeta$MRankingInfo
    implements Parcelable
{

    public static final android.os.Parcelable.Creator CREATOR = new RankingInfoCreator();
    public String author;
    public String category;
    public String lastChapter;
    public int rank;
    public String title;

    public int describeContents()
    {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: rank first, then four strings.
     */
    public void writeToParcel(Parcel parcel1, int i)
    {
        parcel1.writeInt(rank);
        parcel1.writeString(title);
        parcel1.writeString(author);
        parcel1.writeString(category);
        parcel1.writeString(lastChapter);
    }

    public BookMeta$MRankingInfo()
    {
        rank = 0;
        title = null;
        author = null;
        category = null;
        lastChapter = null;
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a mismatch corrupts every later field.
     */
    private BookMeta$MRankingInfo(Parcel parcel1)
    {
        rank = 0;
        title = null;
        author = null;
        category = null;
        lastChapter = null;
        rank = parcel1.readInt();
        title = parcel1.readString();
        author = parcel1.readString();
        category = parcel1.readString();
        lastChapter = parcel1.readString();
    }

    BookMeta$MRankingInfo(Parcel parcel1, byte b)
    {
        this(parcel1);
    }

}
