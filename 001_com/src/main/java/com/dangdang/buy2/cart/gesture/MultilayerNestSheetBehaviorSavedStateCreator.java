/*
 * Parcelable creator that rebuilds MultilayerNestSheetBehavior.SavedState from a Parcel when saved
 * sheet state is restored. Both createFromParcel overloads build the same type: the class-loader
 * form forwards the caller's loader, and the plain form passes null.
 */
package com.dangdang.buy2.cart.gesture;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MultilayerNestSheetBehaviorSavedStateCreator implements Parcelable.ClassLoaderCreator {

    public static ChangeQuickRedirect changeQuickRedirect;

    MultilayerNestSheetBehaviorSavedStateCreator() {
    }

    /**
     * description: 创建
     *
     * @param parcel parcel
     * @param loader loader
     */
    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        // When a hot patch is registered on changeQuickRedirect, its result is returned and no new
        // state is read from the parcel.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel, loader}, this, changeQuickRedirect, false, 7536, new Class[]{Parcel.class, ClassLoader.class}, MultilayerNestSheetBehavior.SavedState.class);
        if (proxy.isSupported) {
            return (MultilayerNestSheetBehavior.SavedState) proxy.result;
        }
        return new MultilayerNestSheetBehavior.SavedState(parcel, loader);
    }

    /**
     * description: 创建
     *
     * @param parcel parcel
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 7537, new Class[]{Parcel.class}, MultilayerNestSheetBehavior.SavedState.class);
        if (proxy.isSupported) {
            return (MultilayerNestSheetBehavior.SavedState) proxy.result;
        }
        return new MultilayerNestSheetBehavior.SavedState(parcel, null);
    }

    /**
     * description: 创建
     *
     * @param size size
     */
    @Override
    public Object[] newArray(int size) {
        // Returns an array of null slots of the requested size, which Parcelable.Creator uses when
        // reading typed arrays.
        return new MultilayerNestSheetBehavior.SavedState[size];
    }
}
