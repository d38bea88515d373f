/*
 * Settles the initial price load. A good response hides the error layout and sends -1101 so the
 * prices are bound; a bad one shows the error layout.
 */
package com.dangdang.buy2.recharge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceRetryRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PriceRetryCallback parent;

    PriceRetryRunnable(PriceRetryCallback priceRetryCallback) {
        this.parent = priceRetryCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (parent.activity.priceRequest.checkResponseAndShowMsg(parent.activity)) {
            parent.activity.dismissErrorLayout();
            parent.activity.handler.sendEmptyMessage(-1101);
        } else {
            // From the error layout, errorLayoutOnClick runs requestPrices again, and that load
            // ends back in this runnable.
            parent.activity.visibleErrorLayout();
        }
    }
}
