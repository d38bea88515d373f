/*
 * Parcelable creator for ColorFontPosition: createFromParcel rebuilds an object through the Parcel
 * constructor unless PatchProxy supplies a supported result, and newArray allocates an array of
 * the requested size.
 */
package com.dangdang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ColorFontPosition$1 implements Parcelable.Creator<ColorFontPosition> {
    public static ChangeQuickRedirect changeQuickRedirect;

    ColorFontPosition$1() {
    }

    @Override // android.os.Parcelable.Creator
    public final ColorFontPosition createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 31797, new Class[]{Parcel.class}, ColorFontPosition.class);
        return proxy.isSupported ? (ColorFontPosition) proxy.result : new ColorFontPosition(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final ColorFontPosition[] newArray(int i) {
        // Returns an array whose slots are all null; a negative size throws
        // NegativeArraySizeException.
        return new ColorFontPosition[i];
    }
}
