/*
 * Rebuilds SelfPickUpInfoModel objects from a Parcel for the Parcelable machinery, and lets a
 * Robust patch supply the result when it reports support.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SelfPickUpInfoModelCreator implements Parcelable.Creator<SelfPickUpInfoModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    SelfPickUpInfoModelCreator() {
    }

    public final SelfPickUpInfoModel createFromParcel(Parcel in) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 7684, new Class[]{Parcel.class}, SelfPickUpInfoModel.class);
        if (proxyResult.isSupported) {
            return (SelfPickUpInfoModel) proxyResult.result;
        }
        // Falls back to the Parcel constructor, which also rebuilds the nested address list.
        return new SelfPickUpInfoModel(in);
    }

    public final SelfPickUpInfoModel[] newArray(int size) {
        // The caller picks the size, and every element starts as null.
        return new SelfPickUpInfoModel[size];
    }
}
