/*
 * Rebuilds ShopBanner.PromoInfoBean objects from a Parcel for Android's parceling machinery. It is
 * the object behind PromoInfoBean.CREATOR, which ShopBanner uses to read its promo list.
 */
package com.dangdang.buy2.productlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PromoInfoBeanCreator implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    PromoInfoBeanCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If an installed patch handles this call, its result is returned. Otherwise the
        // package-private PromoInfoBean(Parcel) constructor reads title, then iconUrl.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 21368, new Class[]{Parcel.class}, ShopBanner.PromoInfoBean.class);
        return result.isSupported
                ? (ShopBanner.PromoInfoBean) result.result
                : new ShopBanner.PromoInfoBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShopBanner.PromoInfoBean[size];
    }
}
