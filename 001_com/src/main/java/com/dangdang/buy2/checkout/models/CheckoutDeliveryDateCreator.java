/*
 * Rebuilds CheckoutDeliveryModel.DeliveryDate objects from a parcel for DeliveryDate.CREATOR. Its
 * constructor is package-private, so only code in this package can create one.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutDeliveryDateCreator implements Parcelable.Creator<CheckoutDeliveryModel.DeliveryDate> {
    public static ChangeQuickRedirect changeQuickRedirect;

    CheckoutDeliveryDateCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.DeliveryDate createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 8748, new Class[]{Parcel.class}, CheckoutDeliveryModel.DeliveryDate.class);
        return proxy.isSupported ? (CheckoutDeliveryModel.DeliveryDate) proxy.result : new CheckoutDeliveryModel.DeliveryDate(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.DeliveryDate[] newArray(int size) {
        return new CheckoutDeliveryModel.DeliveryDate[size];
    }
}
