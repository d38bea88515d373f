/*
 * Rebuilds CheckoutDeliveryModel.ReserveDateLabels objects from a parcel for that type's CREATOR.
 * The package-private constructor means only this package can make one.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutReserveDateLabelsCreator implements Parcelable.Creator<CheckoutDeliveryModel.ReserveDateLabels> {
    public static ChangeQuickRedirect changeQuickRedirect;

    CheckoutReserveDateLabelsCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.ReserveDateLabels createFromParcel(Parcel parcel) {
        // A loaded Robust patch may return the object through PatchProxy. Otherwise the
        // ReserveDateLabels Parcel constructor reads the id, the name and the flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 8750, new Class[]{Parcel.class}, CheckoutDeliveryModel.ReserveDateLabels.class);
        return proxy.isSupported ? (CheckoutDeliveryModel.ReserveDateLabels) proxy.result : new CheckoutDeliveryModel.ReserveDateLabels(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.ReserveDateLabels[] newArray(int size) {
        // Returns an array of the requested size with all elements null.
        return new CheckoutDeliveryModel.ReserveDateLabels[size];
    }
}
