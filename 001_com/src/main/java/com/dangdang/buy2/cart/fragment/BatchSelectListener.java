/*
 * Reacts to a checkbox change in the batch-clean cart screen. Checking an item enables the
 * fragment's action buttons. Unchecking enables them only if some item is still checked. The list
 * is redrawn in both cases.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.contract.CheckedCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BatchSelectListener implements CheckedCallback {
    public static ChangeQuickRedirect changeRedirect;
    final CartBatchCleanFragment fragment;

    BatchSelectListener(CartBatchCleanFragment cartBatchCleanFragment) {
        this.fragment = cartBatchCleanFragment;
    }

    @Override
    public final void onChecked(boolean z) {
        // When the Robust patch proxy reports the call as supported, it has already run the
        // replacement, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeRedirect, false, 7346, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (z) {
            fragment.setButtonsEnabled(true);
        } else {
            // On uncheck, the fragment is asked whether any checked item remains, so the buttons
            // stay enabled while at least one is left.
            fragment.setButtonsEnabled(fragment.hasCheckedItem());
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
