/*
 * Sheet callback for FragmentGesture. When the sheet reaches the hidden state, it removes the
 * fragment and then calls the onSheetHidden hook. Each slide update is written to the debug log.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.core.log.DebugLog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentSheetCallback extends MultilayerNestSheetBehavior.SheetCallback {
    public static ChangeQuickRedirect patchRedirect;
    final FragmentGesture fragment;

    FragmentSheetCallback(FragmentGesture fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (PatchProxy.proxy(new Object[]{bottomSheet, Integer.valueOf(newState)}, this, patchRedirect, false, 7478, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // The removal transaction is committed before the hook runs, but a commit only
            // schedules the removal, so the fragment can still be attached when onSheetHidden
            // executes.
            fragment.dismissFragment();
            fragment.onSheetHidden();
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        if (PatchProxy.proxy(new Object[]{bottomSheet, Float.valueOf(slideOffset)}, this, patchRedirect, false, 7479, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The logged offset is the value the behavior passes in for each slide step.
        DebugLog.debug("偏移量：" + slideOffset);
    }
}
