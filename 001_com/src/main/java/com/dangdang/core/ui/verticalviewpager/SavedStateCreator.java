/*
 * Parcel creator callbacks for VerticalViewPager.SavedState. createFromParcel rebuilds a state
 * from the parcel using the given class loader, and newArray makes a typed array of the requested
 * length. Both use the generic Object return types of the raw interface, so callers must cast.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

	public static ChangeQuickRedirect patchRedirect;

	SavedStateCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel in, ClassLoader loader) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{in,loader}, this, patchRedirect,false, 24944, new Class[]{Parcel.class,ClassLoader.class},VerticalViewPager.SavedState.class);
		if(result.isSupported)
			return (VerticalViewPager.SavedState)result.result;
		else
			return new VerticalViewPager.SavedState(in, loader);
	}

	@Override
	public final Object[] newArray(int size) {
		// The elements start as null, and a negative size throws NegativeArraySizeException.
		return new VerticalViewPager.SavedState[size];
	}
}
