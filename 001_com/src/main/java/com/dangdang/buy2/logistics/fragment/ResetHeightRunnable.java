/*
 * Reapplies the bottom-sheet state through the fragment, then lets logisticsRecycler size itself
 * to its content by putting its height back to WRAP_CONTENT.
 */
package com.dangdang.buy2.logistics.fragment;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResetHeightRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsMapFragment mapFragment;

    ResetHeightRunnable(LogisticsMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mapFragment.updateBottomSheetState();
        ViewGroup.LayoutParams params = mapFragment.logisticsRecycler.getLayoutParams();
        // It releases any fixed height set earlier.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // setLayoutParams is needed so the new height triggers another layout pass; changing the
        // params object alone would not request one.
        mapFragment.logisticsRecycler.setLayoutParams(params);
    }
}
