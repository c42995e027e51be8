package com.fenneLin.bookstore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base book record shared by the detail subclasses; subclass fields are not written to the Parcel.
 */
public class BookMeta$MBookSimpleInfo
    implements Parcelable
{
	public String title;
    public String author;
    public String cover;
    public String intro;
    public String publisher;
    public String lastChapter;
    public String category;
    public int wordCount;
    public int chapterCount;
    public long bookId;
    public long updateTime;
    
    /**
     * Creator used by the platform to rebuild instances from a Parcel.
     */
    public static final android.os.Parcelable.Creator CREATOR = new BookSimpleInfoCreator();

    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly: bookId, five strings,
     * updateTime, two strings, two ints. Reordering either side shifts every later field.
     */
    public void writeToParcel(Parcel parcel1, int i)
    {
        parcel1.writeLong(bookId);
        parcel1.writeString(title);
        parcel1.writeString(author);
        parcel1.writeString(cover);
        parcel1.writeString(intro);
        parcel1.writeString(publisher);
        parcel1.writeLong(updateTime);
        parcel1.writeString(lastChapter);
        parcel1.writeString(category);
        parcel1.writeInt(wordCount);
        parcel1.writeInt(chapterCount);
    }

    public BookMeta$MBookSimpleInfo()
    {
    	title = null;
        author = null;
        cover = null;
        intro = null;
        publisher = null;
        lastChapter = null;
        category = null;
        wordCount = 0;
        chapterCount = 0;
        bookId = 0L;
        updateTime = 0L;
    }

    /**
     * Fields are reset to defaults first, then overwritten in the same order writeToParcel wrote
     * them.
     */
    private BookMeta$MBookSimpleInfo(Parcel parcel1)
    {
    	title = null;
        author = null;
        cover = null;
        intro = null;
        publisher = null;
        lastChapter = null;
        category = null;
        wordCount = 0;
        chapterCount = 0;
        bookId = 0L;
        updateTime = 0L;
        bookId = parcel1.readLong();
        title = parcel1.readString();
        author = parcel1.readString();
        cover = parcel1.readString();
        intro = parcel1.readString();
        publisher = parcel1.readString();
        updateTime = parcel1.readLong();
        lastChapter = parcel1.readString();
        category = parcel1.readString();
        wordCount = parcel1.readInt();
        chapterCount = parcel1.readInt();
    }

    /**
     * The byte argument is unused; it only lets the package-level creator reach the private
     * constructor.
     */
    BookMeta$MBookSimpleInfo(Parcel parcel1, byte b)
    {
        this(parcel1);
    }
}
