/*
 * Redraws the checkout list by calling notifyDataSetChanged on the fragment's adapter, and does
 * nothing while the adapter hasn't been created.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;

    CheckoutRefreshRunnable(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10456, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Needed because CheckoutListAdapter.setItems swaps the list without notifying the
        // RecyclerView.
        if (fragment.listAdapter != null) {
            fragment.listAdapter.notifyDataSetChanged();
        }

    }
}
