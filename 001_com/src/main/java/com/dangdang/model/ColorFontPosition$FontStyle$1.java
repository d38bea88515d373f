/*
 * Parcelable creator for FontStyle: createFromParcel rebuilds a span through FontStyle(Parcel)
 * unless PatchProxy supplies a supported result, and newArray allocates an array of the requested
 * size.
 */
package com.dangdang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ColorFontPosition$FontStyle$1 implements Parcelable.Creator<ColorFontPosition.FontStyle> {
    public static ChangeQuickRedirect changeQuickRedirect;

    ColorFontPosition$FontStyle$1() {
    }

    @Override // android.os.Parcelable.Creator
    public final ColorFontPosition.FontStyle createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 31799, new Class[]{Parcel.class}, ColorFontPosition.FontStyle.class);
        // FontStyle(Parcel) reads start, length and url in the same order that
        // FontStyle.writeToParcel writes them.
        return proxy.isSupported ? (ColorFontPosition.FontStyle) proxy.result : new ColorFontPosition.FontStyle(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final ColorFontPosition.FontStyle[] newArray(int i) {
        return new ColorFontPosition.FontStyle[i];
    }
}
