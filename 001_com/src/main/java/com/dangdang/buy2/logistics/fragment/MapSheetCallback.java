/*
 * Reacts to bottom-sheet events for LogisticsMapFragment and writes into that fragment's shared
 * fields instead of keeping its own state. onSlide stores the latest slideOffset on every frame
 * and fades blankView in as the sheet's top moves up within headerHeight. When a drag settles,
 * onStateChanged reads that stored offset to pick a new sheetMode, then asks the fragment to apply
 * it through updateBottomSheetState. The showOrderDetail flag links the two states, so a mode
 * change happens only on a settle that follows a user drag.
 */
package com.dangdang.buy2.logistics.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MapSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsMapFragment mapFragment;

    MapSheetCallback(LogisticsMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onStateChanged(@NonNull View view, int newState) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 17744, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 1 is BottomSheetBehavior.STATE_DRAGGING; setting the flag here lets the settle branch
        // below tell a user drag from a state change made in code.
        if (newState == 1) {
            mapFragment.showOrderDetail = true;
        }
        // 2 is STATE_SETTLING. The flag is cleared before the mode is chosen, so each drag leads
        // to exactly one decision. For example, in mode 2 a settle at slideOffset 0.3 moves to
        // mode 3, at -0.3 moves to mode 1, and at 0.1 stays in mode 2.
        if (mapFragment.showOrderDetail && newState == 2) {
            mapFragment.showOrderDetail = false;
            if (mapFragment.sheetMode == 2) {
                if (((double) mapFragment.slideOffset) >= 0.2d) {
                    mapFragment.sheetMode = 3;
                } else if (((double) mapFragment.slideOffset) < -0.2d) {
                    mapFragment.sheetMode = 1;
                }
            } else if (mapFragment.sheetMode == 3) {
                // Offsets in [0.4, 0.8) select mode 2, offsets below 0.4 select mode 1, and
                // offsets of 0.8 or more keep mode 3.
                if (((double) mapFragment.slideOffset) < 0.4d || ((double) mapFragment.slideOffset) >= 0.8d) {
                    if (((double) mapFragment.slideOffset) < 0.4d) {
                        mapFragment.sheetMode = 1;
                    }
                } else {
                    mapFragment.sheetMode = 2;
                }
            } else if (mapFragment.sheetMode == 1) {
                // Offsets in (0.2, 0.5] select mode 2 and offsets above 0.5 select mode 3; an
                // offset of 0.2 or less stays in mode 1.
                if (((double) mapFragment.slideOffset) > 0.2d && ((double) mapFragment.slideOffset) <= 0.5d) {
                    mapFragment.sheetMode = 2;
                } else if (((double) mapFragment.slideOffset) > 0.5d) {
                    mapFragment.sheetMode = 3;
                }
            }
            mapFragment.updateBottomSheetState();
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        if (PatchProxy.proxy(new Object[]{bottomSheet, Float.valueOf(slideOffset)}, this, changeQuickRedirect, false, 17745, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mapFragment.slideOffset = slideOffset;
        int actualOffset = bottomSheet.getTop();
        if (actualOffset <= mapFragment.headerHeight) {
            // Alpha rises linearly as the top gets smaller. With headerHeight 100, a top of 25
            // gives alpha 0.75 and a top of 0 gives 1.
            mapFragment.blankView.setAlpha(1.0f - (((float) actualOffset) / ((float) mapFragment.headerHeight)));
        } else {
            mapFragment.blankView.setAlpha(0.0f);
        }
    }
}
