/*
 * Parcelable creator for District: createFromParcel rebuilds one District through its Parcel
 * constructor unless the PatchProxy dispatch reports the call as handled, and newArray allocates a
 * District array of the given size with every slot null.
 */
package com.dangdang.buy2.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DistrictCreator implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    DistrictCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 7071, new Class[]{Parcel.class}, District.class);
        return proxy.isSupported ? (District) proxy.result : new District(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new District[i];
    }
}
