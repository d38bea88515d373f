/*
 * Rebuilds LinePageIndicator.SavedState objects from a Parcel and sizes arrays of them, as the
 * Parcelable.Creator the platform calls when view state is restored.
 */
package com.dangdang.discovery.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SavedStateCreator implements Parcelable.Creator {
    public static ChangeQuickRedirect patchRedirect;

    SavedStateCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // When PatchProxy reports isSupported, its result replaces the normal path and is returned
        // as the state.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, patchRedirect, false, 28620, new Class[]{Parcel.class}, LinePageIndicator.SavedState.class);
        if (result.isSupported) {
            return (LinePageIndicator.SavedState) result.result;
        } else {
            return new LinePageIndicator.SavedState(parcel, (byte) 0);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new LinePageIndicator.SavedState[i];
    }
}
