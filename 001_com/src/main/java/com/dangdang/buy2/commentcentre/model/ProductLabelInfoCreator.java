/*
 * Parcelable creator that rebuilds ProductLabelInfo instances from a Parcel and allocates typed
 * ProductLabelInfo arrays.
 */
package com.dangdang.buy2.commentcentre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProductLabelInfoCreator implements Parcelable.Creator {
    /**
     * Static redirector passed to PatchProxy together with this method's fixed id.
     */
    public static ChangeQuickRedirect redirector;

    ProductLabelInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        PatchProxyResult result;
        // A supported PatchProxy result is returned directly; only otherwise does the
        // ProductLabelInfo Parcel constructor read the data.
        if ((result = PatchProxy.proxy(new Object[]{
                in
        }, this, redirector, false, 9834, new Class[]{
                Parcel.class
        }, ProductLabelInfo.class)).isSupported) {
            return (ProductLabelInfo) result.result;
        } else {
            return new ProductLabelInfo(in);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Array elements start out null.
        return new ProductLabelInfo[size];
    }

    
}
