/*
 * Rebuilds CheckoutDeliveryModel.ReserveTime objects from a parcel for that type's CREATOR. Its
 * package-private constructor limits creation to this package.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutReserveTimeCreator implements Parcelable.Creator<CheckoutDeliveryModel.ReserveTime> {
    public static ChangeQuickRedirect changeQuickRedirect;

    CheckoutReserveTimeCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.ReserveTime createFromParcel(Parcel parcel) {
        // A loaded Robust patch may return the object through PatchProxy. Otherwise the
        // ReserveTime Parcel constructor reads its five fields in written order.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 8754, new Class[]{Parcel.class}, CheckoutDeliveryModel.ReserveTime.class);
        return proxy.isSupported ? (CheckoutDeliveryModel.ReserveTime) proxy.result : new CheckoutDeliveryModel.ReserveTime(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.ReserveTime[] newArray(int size) {
        // Returns an array of the requested size with all elements null.
        return new CheckoutDeliveryModel.ReserveTime[size];
    }
}
