/*
 * Models one self-pickup address (id, name, detail, phone and a selected flag) and flattens it
 * into an Android Parcel. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them, and CREATOR sends reading through SelfPickUpAddressCreator.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfPickUpAddress implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Creator<SelfPickUpAddress> CREATOR = new SelfPickUpAddressCreator();

    /**
     * 自提地址id
     */
    public String addressId;

    /**
     * 自提地址名称
     */
    public String addressName;

    /**
     * 自提地址的详细地址
     */
    public String addressDetail;

    /**
     * 自提地址的联系电话
     */
    public String addressPhone;

    public boolean isSelected;

    @SuppressWarnings("unused")
    public SelfPickUpAddress() {
    }

    public SelfPickUpAddress(Parcel in) {
        addressId = in.readString();
        addressName = in.readString();
        addressDetail = in.readString();
        addressPhone = in.readString();
        // The flag travels as a byte: writeToParcel writes 1 or 0, and any nonzero byte reads back
        // as true.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a Robust patch reports the call as supported, the patch has done the work and the
        // normal write below is skipped.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 7681, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(addressId);
        dest.writeString(addressName);
        dest.writeString(addressDetail);
        dest.writeString(addressPhone);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
