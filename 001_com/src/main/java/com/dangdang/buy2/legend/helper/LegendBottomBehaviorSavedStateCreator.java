/*
 * Recreates LegendBottomBehavior.SavedState objects from a Parcel during state restore. Both
 * createFromParcel overloads return a patch's result when PatchProxy reports one. Otherwise they
 * construct the SavedState, passing the given class loader or null.
 */
package com.dangdang.buy2.legend.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LegendBottomBehaviorSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public static ChangeQuickRedirect redirectHolder;

    LegendBottomBehaviorSavedStateCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives i null slots typed as SavedState for the platform to fill.
        return new LegendBottomBehavior.SavedState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, redirectHolder, false, 17176, new Class[]{Parcel.class}, LegendBottomBehavior.SavedState.class);
        if (result.isSupported) {
            return (LegendBottomBehavior.SavedState) result.result;
        }
        // The single-argument form has no class loader, so null is passed on.
        return new LegendBottomBehavior.SavedState(parcel, null);
    }

    /**
     * For a ClassLoaderCreator the platform calls this overload, handing in the loader it reads
     * with.
     */
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel, classLoader}, this, redirectHolder, false, 17175, new Class[]{Parcel.class, ClassLoader.class}, LegendBottomBehavior.SavedState.class);
        if (result.isSupported) {
            return (LegendBottomBehavior.SavedState) result.result;
        }
        return new LegendBottomBehavior.SavedState(parcel, classLoader);
    }
}
