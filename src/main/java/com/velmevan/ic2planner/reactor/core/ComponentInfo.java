/*
 * Holds the display data for one component kind: its id plus string and drawable resource ids for
 * name, description and icon, and it can be written to and read from a Parcel.
 */
package com.velmevan.ic2planner.reactor.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ComponentInfo implements Parcelable {
    private final int mId;
    private final int mNameResourceStr;
    private final int mInfoResourceStr;
    private final int mImageResource;

    public ComponentInfo(int id, int nameResourceStr, int infoResourceStr, int imageResource) {
        mId = id;
        mNameResourceStr = nameResourceStr;
        mInfoResourceStr = infoResourceStr;
        mImageResource = imageResource;
    }

    protected ComponentInfo(Parcel in) {
        mId = in.readInt();
        mNameResourceStr = in.readInt();
        mInfoResourceStr = in.readInt();
        mImageResource = in.readInt();
    }

    public static final Creator<ComponentInfo> CREATOR = new Creator<ComponentInfo>() {
        @Override
        public ComponentInfo createFromParcel(Parcel in) {
            return new ComponentInfo(in);
        }

        @Override
        public ComponentInfo[] newArray(int size) {
            return new ComponentInfo[size];
        }
    };

    /**
     * Ids above 100 count as obsolete: 101 is obsolete and getId then reports 0, while 100 is not.
     */
    public boolean isObsoleteItem() {
        return mId > 100;
    }

    public int getId() {
        // Obsolete ids collapse to 0 here while mId keeps the real value, so switches on getId see
        // an obsolete item as id 0, yet parceling still writes the real id.
        return mId > 100 ? 0 : mId;
    }

    public int getNameResource() {
        return mNameResourceStr;
    }

    public int getInfoResource() {
        return mInfoResourceStr;
    }

    public int getImageResource() {
        return mImageResource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mNameResourceStr);
        dest.writeInt(mInfoResourceStr);
        dest.writeInt(mImageResource);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
