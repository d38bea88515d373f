/*
 * Rebuilds CheckoutDeliveryModel.TakeAddressParams objects from a parcel for that type's CREATOR.
 * Its package-private constructor limits creation to this package.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutTakeAddressParamsCreator implements Parcelable.Creator<CheckoutDeliveryModel.TakeAddressParams> {
    public static ChangeQuickRedirect changeQuickRedirect;

    CheckoutTakeAddressParamsCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.TakeAddressParams createFromParcel(Parcel parcel) {
        // A loaded Robust patch may return the object through PatchProxy. Otherwise the Parcel
        // constructor reads the two longs, the two doubles and the name.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 8756, new Class[]{Parcel.class}, CheckoutDeliveryModel.TakeAddressParams.class);
        return proxy.isSupported ? (CheckoutDeliveryModel.TakeAddressParams) proxy.result : new CheckoutDeliveryModel.TakeAddressParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel.TakeAddressParams[] newArray(int size) {
        // Returns an array of the requested size with all elements null.
        return new CheckoutDeliveryModel.TakeAddressParams[size];
    }
}
