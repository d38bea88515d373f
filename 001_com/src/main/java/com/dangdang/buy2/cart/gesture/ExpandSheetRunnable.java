/*
 * Posted from FragmentDialogGesture.onViewCreated, this runnable expands the dialog's sheet, then
 * activates the behavior and refreshes its offsets and layout.
 */
package com.dangdang.buy2.cart.gesture;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandSheetRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final FragmentDialogGesture fragment;

    ExpandSheetRunnable(FragmentDialogGesture fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Because the runnable is posted, it runs after onViewCreated has stored the dialog field
        // that it reads here.
        fragment.dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        //激活
        fragment.dialog.getBehavior().activate();
        fragment.dialog.getBehavior().updateOffsets();
        fragment.dialog.getBehavior().updateLayout();
    }
}
