package com.fenneLin.bookstore;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the book records that the store replies are parsed into.
 */
public class BookMeta {

	/**
	 * Adds only a count, which starts at zero.
	 */
	public static class MBoardInfo extends MBookSimpleInfo
	{
	    public int count;

	    public MBoardInfo()
	    {
	        super();
	        count = 0;
	    }
	}

	/**
	 * Detail record; every extra field starts null, so callers must check before use.
	 */
	public static class MBookDetailInfo extends MBookSimpleInfo
	    implements Cloneable
	{
	    public String author2;
	    public List authors;
	    public List chapters;
	    public String cover2;
	    public List comments;
	    public String keywords[];
	    public List tags;

	    /**
	     * Shallow copy: the clone shares the same lists and keywords array as the original. Returns
	     * null only if cloning is refused.
	     */
	    public Object clone()
	    {
	        MBookDetailInfo objmbookdetailinfo;
	        try
	        {
	            objmbookdetailinfo = (MBookDetailInfo)super.clone();
	        }
	        catch(CloneNotSupportedException clonenotsupportedexception)
	        {
	            clonenotsupportedexception.printStackTrace();
	            return null;
	        }
	        return objmbookdetailinfo;
	    }

	    public MBookDetailInfo()
	    {
	        super();
	        authors = null;
	        tags = null;
	        chapters = null;
	        comments = null;
	        keywords = null;
	        author2 = null;
	        cover2 = null;
	    }
	}

	/**
	 * Base book record shared by the detail subclasses; subclass fields are not written to the Parcel.
	 */
	public static class MBookSimpleInfo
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
	    /** Serial or finished, as the store sends it; the original-books list picks its badge by it. */
	    public String status;
    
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
	     * updateTime, two strings, two ints, then status. Reordering either side shifts every later field.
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
	        parcel1.writeString(status);
	    }

	    public MBookSimpleInfo()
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
	    private MBookSimpleInfo(Parcel parcel1)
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
	        status = parcel1.readString();
	    }

	    /**
	     * The byte argument is unused; it only lets the package-level creator reach the private
	     * constructor.
	     */
	    MBookSimpleInfo(Parcel parcel1, byte b)
	    {
	        this(parcel1);
	    }
	}

	/**
	 * Detail record whose extra fields all start null and are not parcelled.
	 */
	public static class MCmccBookDetailInfo extends MBookSimpleInfo
	    implements Cloneable
	{
	    public String author3;
	    public String title2;
	    public String cover3;
	    public String intro2;
	    public String publisher2;
	    public String category2;
	    public List chapters;
	    public List tags;

	    /**
	     * Shallow copy: chapters and tags lists are shared with the original. Returns null only if
	     * cloning is refused.
	     */
	    public Object clone()
	    {
	        MCmccBookDetailInfo objmbookdetailinfo;
	        try
	        {
	            objmbookdetailinfo = (MCmccBookDetailInfo)super.clone();
	        }
	        catch(CloneNotSupportedException clonenotsupportedexception)
	        {
	            clonenotsupportedexception.printStackTrace();
	            return null;
	        }
	        return objmbookdetailinfo;
	    }

	    public MCmccBookDetailInfo()
	    {
	        super();
	        title2 = null;
	        author3 = null;
	        cover3 = null;
	        intro2 = null;
	        publisher2 = null;
	        category2 = null;
	        chapters = null;
	        tags = null;
	    }
	}

	/**
	 * items is never null after either constructor.
	 */
	public static class MCnetBookColumn
	    implements Parcelable
	{

	    public static final android.os.Parcelable.Creator CREATOR = new BookColumnCreator();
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

	    public MCnetBookColumn()
	    {
	        name = null;
	        description = null;
	        items = new ArrayList();
	    }

	    /**
	     * items is created empty before readStringList, which fills an existing list rather than
	     * creating one.
	     */
	    private MCnetBookColumn(Parcel parcel1)
	    {
	        name = null;
	        description = null;
	        items = new ArrayList();
	        name = parcel1.readString();
	        description = parcel1.readString();
	        parcel1.readStringList(items);
	    }

	    MCnetBookColumn(Parcel parcel1, byte b)
	    {
	        this(parcel1);
	    }

	}

	/**
	 * Extra fields start null or zero and are not written to the Parcel.
	 */
	public static class MCnetBookDetailInfo extends MBookSimpleInfo
	    implements Cloneable
	{
	    public String author4;
	    public String intro3;
	    public int wordCount2;
	    public String title3;
	    public List tags;

	    /**
	     * Shallow copy: the tags list is shared. Returns null only if cloning is refused.
	     */
	    public Object clone()
	    {
	        MCnetBookDetailInfo objmbookdetailinfo;
	        try
	        {
	            objmbookdetailinfo = (MCnetBookDetailInfo)super.clone();
	        }
	        catch(CloneNotSupportedException clonenotsupportedexception)
	        {
	            clonenotsupportedexception.printStackTrace();
	            return null;
	        }
	        return objmbookdetailinfo;
	    }

	    public MCnetBookDetailInfo()
	    {
	        super();
	        title3 = null;
	        author4 = null;
	        intro3 = null;
	        tags = null;
	    }
	}

	/**
	 * tags is never null after construction.
	 */
	public static class MCnetBookSummary
	    implements Parcelable
	{

	    public static final android.os.Parcelable.Creator CREATOR = new BookSummaryCreator();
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

	    public MCnetBookSummary()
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
	    private MCnetBookSummary(Parcel parcel1)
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

	    MCnetBookSummary(Parcel parcel1, byte b)
	    {
	        this(parcel1);
	    }

	}

	/**
	 * Ranking entry; rank defaults to zero.
	 */
	public static class MRankingInfo
	    implements Parcelable
	{

	    public static final android.os.Parcelable.Creator CREATOR = new RankingInfoCreator();
	    public String author;
	    public String category;
	    public String lastChapter;
	    public int rank;
	    public String title;
	    public String cover;
	    public String summary;

	    public int describeContents()
	    {
	        return 0;
	    }

	    /**
	     * Order must match the Parcel constructor: rank first, then six strings.
	     */
	    public void writeToParcel(Parcel parcel1, int i)
	    {
	        parcel1.writeInt(rank);
	        parcel1.writeString(title);
	        parcel1.writeString(author);
	        parcel1.writeString(category);
	        parcel1.writeString(lastChapter);
	        parcel1.writeString(cover);
	        parcel1.writeString(summary);
	    }

	    public MRankingInfo()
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
	    private MRankingInfo(Parcel parcel1)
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
	        cover = parcel1.readString();
	        summary = parcel1.readString();
	    }

	    MRankingInfo(Parcel parcel1, byte b)
	    {
	        this(parcel1);
	    }

	}
}
