/*
 * Sizes the bottom sheet from the measured height of logisticsRecycler, so it must run after
 * layout, for example when posted to a view. It stores that height as lastSheetState, derives
 * fullPeekHeight (20%) and halfPeekHeight (60%), applies the half value as the peek height and
 * recentres the map camera for it.
 */
package com.dangdang.buy2.logistics.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PeekHeightRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsMapFragment mapFragment;

    PeekHeightRunnable(LogisticsMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mapFragment.lastSheetState = mapFragment.logisticsRecycler.getHeight();
        // For example, a 1000px list gives fullPeekHeight 200 and halfPeekHeight 600; the int
        // casts drop any fraction.
        mapFragment.fullPeekHeight = (int) (((float) mapFragment.lastSheetState) * 0.2f);
        mapFragment.halfPeekHeight = (int) (((float) mapFragment.lastSheetState) * 0.6f);
        mapFragment.bottomSheetBehavior.setPeekHeight(mapFragment.halfPeekHeight);
        mapFragment.moveCameraToBounds(mapFragment.halfPeekHeight);
    }
}
