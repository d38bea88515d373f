/*
 * Creator callbacks for MagicVerticalViewPager.SavedState. createFromParcel rebuilds the state
 * with the class loader it is given, and newArray allocates the typed array the Parcelable
 * machinery asks for.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MagicVerticalViewPager$SavedState$1 implements ParcelableCompatCreatorCallbacks<MagicVerticalViewPager.SavedState> {
    public static ChangeQuickRedirect patchRedirect;

    MagicVerticalViewPager$SavedState$1() {
    }

    /**
     * After the PatchProxy check, hands the parcel and loader to the SavedState constructor that
     * takes both.
     */
    @Override
    public final MagicVerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{in, loader}, this, patchRedirect, false, 19856, new Class[]{Parcel.class, ClassLoader.class}, MagicVerticalViewPager.SavedState.class);
        if (result.isSupported) {
            return (MagicVerticalViewPager.SavedState) result.result;
        } else {
            return new MagicVerticalViewPager.SavedState(in, loader);
        }
    }

    /**
     * Returns an array of the requested length with every slot null, and makes no PatchProxy
     * check.
     */
    @Override
    public final MagicVerticalViewPager.SavedState[] newArray(int size) {
        return new MagicVerticalViewPager.SavedState[size];
    }
}
