/*
 * Creator callbacks for VerticalViewPager.SavedState. They rebuild an instance from a Parcel using
 * the supplied ClassLoader and allocate typed arrays of the requested size.
 */
package com.dangdang.buy2.widget.verticalviewpager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new VerticalViewPager.SavedState(parcel, classLoader);
    }

    public final Object[] newArray(int i) {
        return new VerticalViewPager.SavedState[i];
    }
}
