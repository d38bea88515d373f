/*
 * Rebuilds SelfPickUpAddress objects from a Parcel for the Parcelable machinery, and lets a Robust
 * patch supply the result instead when it reports support.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SelfPickUpAddressCreator implements Parcelable.Creator<SelfPickUpAddress> {
    public static ChangeQuickRedirect changeQuickRedirect;

    SelfPickUpAddressCreator() {
    }

    public final SelfPickUpAddress createFromParcel(Parcel in) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 7682, new Class[]{Parcel.class}, SelfPickUpAddress.class);
        if (proxyResult.isSupported) {
            return (SelfPickUpAddress) proxyResult.result;
        }
        // Unless a patch returned an object, this hands off to the Parcel constructor, which reads
        // the fields in write order.
        return new SelfPickUpAddress(in);
    }

    public final SelfPickUpAddress[] newArray(int size) {
        return new SelfPickUpAddress[size];
    }
}
