/*
 * Rebuilds MyUserInfo objects from a Parcel for the Android Parcelable mechanism, and lets the
 * PatchProxy hook supply the result first.
 */
package com.dangdang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

final class MyUserInfoCreator implements Parcelable.Creator<MyUserInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    MyUserInfoCreator() {
    }

    @Override
    public final MyUserInfo createFromParcel(Parcel source) {
        // If the proxy reports the call as supported, its result is returned instead of a new
        // object.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 31839, new Class[]{Parcel.class}, MyUserInfo.class);
        if (result.isSupported) {
            return (MyUserInfo) result.result;
        }
        // Otherwise the MyUserInfo Parcel constructor reads the fields.
        return new MyUserInfo(source);
    }

    @Override
    public final MyUserInfo[] newArray(int size) {
        // Returns an array of nulls for the caller to fill.
        return new MyUserInfo[size];
    }
}
