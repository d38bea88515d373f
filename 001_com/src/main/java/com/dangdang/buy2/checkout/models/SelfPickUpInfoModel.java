/*
 * Groups a pickup notice text, a flag for whether that notice can be collapsed, and the list of
 * SelfPickUpAddress entries, and parcels them as one unit. The nested list is written and read
 * through SelfPickUpAddress.CREATOR, so the field orders of both classes together set the parcel
 * layout. Reordering a write without the matching read shifts every later value.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 提货地址
 *
 */
public class SelfPickUpInfoModel implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Creator<SelfPickUpInfoModel> CREATOR = new SelfPickUpInfoModelCreator();

    /**
     * 提货说明
     */
    private String takeAddressNotice;

    /**
     * 提货说明能否收起
     */
    private boolean noticeCanClose;

    /**
     * 所有的提货地址
     */
    public List<SelfPickUpAddress> selfPickUpAddressList;

    public String getTakeAddressNotice() {
        return takeAddressNotice;
    }

    public boolean isNoticeCanClose() {
        return noticeCanClose;
    }

    public List<SelfPickUpAddress> getSelfPickUpAddressList() {
        return selfPickUpAddressList;
    }

    public void setTakeAddressNotice(String takeAddressNotice) {
        this.takeAddressNotice = takeAddressNotice;
    }

    public void setNoticeCanClose(boolean noticeCanClose) {
        this.noticeCanClose = noticeCanClose;
    }

    public void setSelfPickUpAddressList(List<SelfPickUpAddress> selfPickUpAddressList) {
        this.selfPickUpAddressList = selfPickUpAddressList;
    }

    @SuppressWarnings("unused")
    public SelfPickUpInfoModel() {
    }

    public SelfPickUpInfoModel(Parcel in) {
        takeAddressNotice = in.readString();
        noticeCanClose = in.readByte() != 0;
        // createTypedArrayList rebuilds each element with SelfPickUpAddress.CREATOR, and a null
        // list written by writeTypedList comes back as null rather than empty.
        selfPickUpAddressList = in.createTypedArrayList(SelfPickUpAddress.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported Robust patch replaces the whole write, so none of the three fields below are
        // written.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 7683, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(takeAddressNotice);
        // Writes 1 or 0 for the collapse flag, which the constructor's readByte() != 0 check turns
        // back into a boolean.
        dest.writeByte((byte) (noticeCanClose ? 1 : 0));
        dest.writeTypedList(selfPickUpAddressList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
