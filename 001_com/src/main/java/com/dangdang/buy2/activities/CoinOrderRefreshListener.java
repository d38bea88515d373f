/*
 * Passes the list's load-more events on to CoinOrderActivity. A call through onComplete and a call
 * through call both end in loadNextPage.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.Callback2;
import com.dangdang.buy2.widget.SimpleCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderRefreshListener implements SimpleCallback, Callback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CoinOrderActivity activity;

    CoinOrderRefreshListener(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.loadNextPage();
    }

    /** The list's load-more call: the same as onComplete. */
    @Override
    public final void call() {
        // Delegating keeps one patch check and one loadNextPage call for both entry points.
        onComplete();
    }
}
