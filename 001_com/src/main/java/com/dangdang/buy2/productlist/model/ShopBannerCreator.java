/*
 * Rebuilds ShopBanner objects from a Parcel as the object behind ShopBanner.CREATOR. A handled
 * patch result takes priority; otherwise ShopBanner(Parcel) reads the fields back in write order.
 */
package com.dangdang.buy2.productlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopBannerCreator implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    ShopBannerCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 21366, new Class[]{Parcel.class}, ShopBanner.class);
        return result.isSupported
                ? (ShopBanner) result.result
                : new ShopBanner(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of empty slots typed as ShopBanner, as the Creator contract requires
        // for typed arrays.
        return new ShopBanner[size];
    }
}
