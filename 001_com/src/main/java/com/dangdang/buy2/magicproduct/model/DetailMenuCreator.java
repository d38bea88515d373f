/*
 * Parcelable creator that rebuilds DetailMenu objects from a Parcel and allocates typed DetailMenu
 * arrays; when a patch supports creation, the patch's object is returned instead.
 */
package com.dangdang.buy2.magicproduct.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DetailMenuCreator implements Parcelable.Creator {

    public static ChangeQuickRedirect redirect;

    /**
     * Package-private, so only this package can construct it.
     */
    DetailMenuCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, redirect, false, 16137, new Class[]{Parcel.class}, DetailMenu.class);
        if (result.isSupported) {
            return (DetailMenu) result.result;
        }
        return new DetailMenu(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DetailMenu[size];
    }
}
