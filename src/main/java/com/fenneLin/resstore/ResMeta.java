/*
 * Carries a resource record across Android Parcels: writeToParcel emits the fields in one fixed
 * order and the private Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.fenneLin.resstore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no members; it only serves as the outer name for ResMeta.MResInfo.
 */
public interface ResMeta
{

	public static class MResInfo implements Parcelable
	{
		public int type=0;
		public int version=0;
		public int flags=0;
		public String name=null;
		public String url=null;
		public String md5=null;
		public String path=null;
		public String extra=null;
		public String label = null;
		public String sign = null;
		public int sortOrder = 0;
		public int state;
		public long timestamp;
		public boolean enabled;
		public int color;
	
		public static final Parcelable.Creator CREATOR = new ResMetaCreator();

		public MResInfo() {
		}

	    /**
	     * Reads must mirror writeToParcel exactly, field for field; one skipped or swapped read
	     * misaligns every value after it.
	     */
	    private MResInfo(Parcel in) {
	    	type=in.readInt();
	    	version=in.readInt();
	    	flags=in.readInt();
	    	state=in.readInt();
	    	timestamp=in.readLong();
	    	name=in.readString();
	    	url=in.readString();
	    	md5=in.readString();
	    	path=in.readString();
	    	extra=in.readString();
	    	sign = in.readString();
	    	sortOrder = in.readInt();
	    	// Any nonzero int becomes true, matching the 1 or 0 that writeToParcel stores for
	    	// enabled.
	    	enabled = in.readInt() != 0;
	    	color = in.readInt();
	    }

		/**
		 * The byte argument is ignored; it only gives code in this package a non-private route to
		 * the Parcel reader.
		 */
		MResInfo(Parcel in, byte unused) {
			this(in);
		}
    
		@Override
		public int describeContents() {
			// Zero means no special objects such as file descriptors are flattened.
			return 0;
		}
	
		@Override
		public void writeToParcel(Parcel dest, int flag) {
	    	dest.writeInt(type);
	    	dest.writeInt(version);
	    	dest.writeInt(flags);
	    	dest.writeInt(state);
	    	dest.writeLong(timestamp);
	    	dest.writeString(name);
	    	dest.writeString(url);
	    	dest.writeString(md5);
	    	dest.writeString(path);
	    	dest.writeString(extra);
	    	dest.writeString(sign);
	    	dest.writeInt(sortOrder);
	    	dest.writeInt(enabled ? 1 : 0);
	    	dest.writeInt(color);
		}
	}
}
