/*
 * Recreates LegendBehavior.SavedState objects when the platform unparcels saved view state. Each
 * createFromParcel overload first asks PatchProxy whether a patch supplies the result, and returns
 * it if so. Otherwise it builds a SavedState from the parcel, using the caller's class loader or
 * null.
 */
package com.dangdang.buy2.legend.helper;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LegendBehaviorSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public static ChangeQuickRedirect redirectHolder;

    LegendBehaviorSavedStateCreator() {
    }

    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel, ClassLoader classLoader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel, classLoader}, this, redirectHolder, false, 17145, new Class[]{Parcel.class, ClassLoader.class}, LegendBehavior.SavedState.class);
        if (result.isSupported) {
            return (LegendBehavior.SavedState) result.result;
        }
        return new LegendBehavior.SavedState(parcel, classLoader);
    }

    @Override
    @Nullable
    public final Object createFromParcel(@NonNull Parcel parcel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, redirectHolder, false, 17146, new Class[]{Parcel.class}, LegendBehavior.SavedState.class);
        if (result.isSupported) {
            return (LegendBehavior.SavedState) result.result;
        }
        // With no loader from the caller, null is handed on to the SavedState constructor.
        return new LegendBehavior.SavedState(parcel, null);
    }

    @Override
    @NonNull
    public final Object[] newArray(int i) {
        // Returns an array of i empty slots typed as SavedState, which the platform fills when it
        // reads a parcelled array.
        return new LegendBehavior.SavedState[i];
    }
}
