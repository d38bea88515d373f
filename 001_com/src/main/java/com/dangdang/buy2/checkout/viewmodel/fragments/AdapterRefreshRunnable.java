/*
 * Runnable that tells the CheckoutFragmentB adapter its whole data set changed, so every row is
 * rebound.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdapterRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentB fragment;

    AdapterRefreshRunnable(CheckoutFragmentB fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // When a Robust patch is installed for this method and reports the call handled, the body
        // is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null adapter makes the run a no-op.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
