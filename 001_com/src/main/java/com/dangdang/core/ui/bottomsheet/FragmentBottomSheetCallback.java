/*
 * Bottom sheet callback bound to one dialog fragment: it stores the latest slide offset on the
 * fragment and cancels the fragment's dialog once the sheet is hidden or collapsed. Each callback
 * first offers the call to the patch proxy and runs its own body only when no patch reports it
 * handled.
 */
package com.dangdang.core.ui.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.core.log.DebugLog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 专门处理Fragment事件的定制回调
 */
public final class FragmentBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseBottomSheetDialogFragment fragment;

    FragmentBottomSheetCallback(BaseBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {

        if (!PatchProxy.proxy(new Object[]{bottomSheet, slideOffset}, this, changeQuickRedirect, false, 24561, new Class[]{View.class, float.class}, void.class).isSupported) {
            DebugLog.debug("BottomSheetCallback", "======onSlide slideOffset:" + slideOffset);
            // The behavior reports 1.0 when fully expanded, 0 at the collapsed height and negative
            // values toward hidden; the fragment keeps the last one.
            fragment.sheetOffset = slideOffset;
        }
    }


    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {

        if (!PatchProxy.proxy(new Object[]{bottomSheet, newState}, this, changeQuickRedirect, false, 24560, new Class[]{View.class, int.class}, void.class).isSupported) {
            // With no dialog held, a state change is only ignored, so events arriving without a
            // dialog cannot cancel anything.
            if (fragment.dialog != null) {
                DebugLog.debug("BottomSheetCallback", "======onStateChanged newState:" + newState);
                // Collapsing counts as dismissal, so dragging the sheet down to its peek height
                // closes the dialog instead of leaving it parked there.
                if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                        newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.dialog.cancel();
                }
            }
        }
    }
}
