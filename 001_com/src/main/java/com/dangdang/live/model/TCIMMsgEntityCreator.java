/*
 * Rebuilds TCIMMsgEntity objects from a Parcel and allocates arrays of them; it is the object
 * behind TCIMMsgEntity.CREATOR.
 */
package com.dangdang.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("all")
final class TCIMMsgEntityCreator implements Parcelable.Creator<TCIMMsgEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final TCIMMsgEntity createFromParcel(Parcel in) {
        // Delegates to the Parcel constructor unless a hot patch registered in changeQuickRedirect
        // supplies the object.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 30688, new Class[]{Parcel.class}, TCIMMsgEntity.class);
        if (proxyResult.isSupported) {
            return (TCIMMsgEntity) proxyResult.result;
        }
        return new TCIMMsgEntity(in);
    }

    @Override
    public final TCIMMsgEntity[] newArray(int size) {
        return new TCIMMsgEntity[size];
    }
}
