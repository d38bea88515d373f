/*
 * Parcelable creator that rebuilds MerchantServiceInfo objects from a Parcel and makes typed
 * arrays for them.
 */
package com.dangdang.buy2.commentcentre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MerchantServiceInfoCreator implements Parcelable.Creator {
    /**
     * Static redirector that each call hands to PatchProxy along with a fixed method id.
     */
    public static ChangeQuickRedirect redirector;

    MerchantServiceInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        PatchProxyResult result;
        // If PatchProxy reports the call as supported, its result is returned instead; otherwise
        // the MerchantServiceInfo Parcel constructor reads the data.
        if ((result = PatchProxy.proxy(new Object[]{
                in
        }, this, redirector, false, 9832, new Class[]{
                Parcel.class
        }, MerchantServiceInfo.class)).isSupported) {
            return (MerchantServiceInfo) result.result;
        } else {
            return new MerchantServiceInfo(in);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new MerchantServiceInfo[size];
    }
}
