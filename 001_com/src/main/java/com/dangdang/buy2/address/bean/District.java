/*
 * Holds one district entry (id, name, numeric level, extra text and a checked flag) and flattens
 * it into an Android Parcel so it can pass between components. DistrictCreator rebuilds it through
 * the Parcel constructor.
 */
package com.dangdang.buy2.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class District implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<District> CREATOR = new DistrictCreator();
    public String districtId;
    public int districtLevel;
    public String districtName;
    public String extraInfo;
    /**
     * Not written to or read from the parcel, so an unparceled copy always starts with checked
     * false.
     */
    public boolean checked;

    public District() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, level, extra. A
     * change to one order must be made to the other.
     */
    public District(Parcel parcel) {
        this.districtId = parcel.readString();
        this.districtName = parcel.readString();
        this.districtLevel = parcel.readInt();
        this.extraInfo = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 7070, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(this.districtId);
        parcel.writeString(this.districtName);
        parcel.writeInt(this.districtLevel);
        parcel.writeString(this.extraInfo);
    }
}
