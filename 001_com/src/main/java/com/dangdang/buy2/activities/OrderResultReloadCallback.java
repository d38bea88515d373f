/*
 * Implements the order list's action callback for the result screen by calling resetAndReload on
 * the stored activity.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reloads the result activity's list whenever an order operation reports back through
 * onAction.
 */
public final class OrderResultReloadCallback implements OrderListActivity.ActionCallback {

    final OrderResultActivity resultActivity;

    OrderResultReloadCallback(OrderResultActivity activity) {
        super();
        this.resultActivity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onAction() {
        // When PatchProxy reports the call as supported via patchRedirect, resetAndReload is not
        // called.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4719, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        resultActivity.resetAndReload();
    }
}
