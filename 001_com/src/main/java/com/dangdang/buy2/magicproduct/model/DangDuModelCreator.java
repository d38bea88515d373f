/*
 * Parcelable creator that rebuilds DangDuModel objects from a Parcel and allocates typed
 * DangDuModel arrays; when a patch supports creation, the patch's object is returned instead.
 */
package com.dangdang.buy2.magicproduct.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DangDuModelCreator implements Parcelable.Creator {

    public static ChangeQuickRedirect redirect;

    /**
     * Package-private, so only classes in this package can construct the creator.
     */
    DangDuModelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, redirect, false, 16134, new Class[]{Parcel.class}, DangDuModel.class);
        if (result.isSupported) {
            return (DangDuModel) result.result;
        }
        return new DangDuModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DangDuModel[size];
    }
}
