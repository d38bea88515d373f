/*
 * Sheet callback for MultilayerNestBottomSheetDialog. It cancels the dialog once the sheet reaches
 * the hidden state, for example after the user drags it away, and it ignores slide progress.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogSheetCallback extends MultilayerNestSheetBehavior.SheetCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MultilayerNestBottomSheetDialog dialog;

    DialogSheetCallback(MultilayerNestBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (PatchProxy.proxy(new Object[]{bottomSheet, Integer.valueOf(newState)}, this, patchRedirect, false, 7495, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the hidden state acts here; expanded, collapsed, dragging and settling states leave
        // the dialog open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }

    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
