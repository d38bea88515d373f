/*
 * Rebuilds CheckoutDeliveryModel.ReserveDeliveryInfo objects from a parcel for that type's
 * CREATOR. Its package-private constructor limits creation to this package.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutReserveDeliveryInfoCreator implements Parcelable.Creator<CheckoutDeliveryModel.ReserveDeliveryInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    CheckoutReserveDeliveryInfoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.ReserveDeliveryInfo createFromParcel(Parcel parcel) {
        // A loaded Robust patch may return the object through PatchProxy. Otherwise the Parcel
        // constructor reads the day fields and then its nested ReserveTime list.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 8752, new Class[]{Parcel.class}, CheckoutDeliveryModel.ReserveDeliveryInfo.class);
        return proxy.isSupported ? (CheckoutDeliveryModel.ReserveDeliveryInfo) proxy.result : new CheckoutDeliveryModel.ReserveDeliveryInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.ReserveDeliveryInfo[] newArray(int size) {
        // Returns an array of the requested size with all elements null.
        return new CheckoutDeliveryModel.ReserveDeliveryInfo[size];
    }
}
