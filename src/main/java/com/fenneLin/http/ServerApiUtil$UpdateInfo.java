package com.fenneLin.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable carrier for an update result. The write order must match the Parcel constructor field
 * for field.
 */
public class ServerApiUtil$UpdateInfo implements Parcelable   {

        public boolean hasUpdate;
        public String title;
        public String url;
        public String description;
        public String md5;
        public List items;
        /**
         * Never set by the parse code, so results built from a response keep the value 0.
         */
        public int status = 0;

        public ServerApiUtil$UpdateInfo()
        {

        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue boxes the boolean, and the constructor casts it back from readValue.
            dest.writeValue(hasUpdate);
            // A null list is written as null. The reading side always creates a fresh list before
            // filling it.
            dest.writeList(items);
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(description);
            dest.writeString(md5);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
        {

            @Override
            public ServerApiUtil$UpdateInfo createFromParcel(Parcel source)
            {
                return new ServerApiUtil$UpdateInfo(source);
            }

            @Override
            public ServerApiUtil$UpdateInfo[] newArray(int size) {
                return new ServerApiUtil$UpdateInfo[size];
            }

        };

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side
         * corrupts every field that follows.
         */
        private ServerApiUtil$UpdateInfo(Parcel p)
        {
            hasUpdate = (Boolean)p.readValue(getClass().getClassLoader());
            items = new ArrayList();
            p.readList(items, getClass().getClassLoader());
            title = p.readString();
            url = p.readString();
            description = p.readString();
            md5 = p.readString();
            status = p.readInt();
        }
    }
