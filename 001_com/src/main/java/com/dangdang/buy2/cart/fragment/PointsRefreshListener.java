/*
 * Keeps the point fragment's description in step with its adapter: on each reported data change,
 * the total points are read from the adapter again and shown.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.adapter.CartPointAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PointsRefreshListener implements CartPointAdapter.OnDataChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartPointFragment fragment;

    PointsRefreshListener(CartPointFragment fragmentP) {
        this.fragment = fragmentP;

    }

    @Override
    public final void onDataChanged() {

        // A Robust patch that handles the call skips the refresh.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragment.updateDescription(fragment.adapter.getTotalPoints());
    }
}
