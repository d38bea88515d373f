/*
 * Rebuilds CheckoutDeliveryModel instances from a parcel for CheckoutDeliveryModel.CREATOR. Its
 * package-private constructor keeps creation inside this package.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutDeliveryModelCreator implements Parcelable.Creator<CheckoutDeliveryModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    CheckoutDeliveryModelCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel createFromParcel(Parcel parcel) {
        // A loaded Robust patch may return the object through PatchProxy. Otherwise the model's
        // Parcel constructor reads all ten fields in their written order.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 8746, new Class[]{Parcel.class}, CheckoutDeliveryModel.class);
        return proxy.isSupported ? (CheckoutDeliveryModel) proxy.result : new CheckoutDeliveryModel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final CheckoutDeliveryModel[] newArray(int size) {
        // Returns an array of the requested size with every element null.
        return new CheckoutDeliveryModel[size];
    }
}
