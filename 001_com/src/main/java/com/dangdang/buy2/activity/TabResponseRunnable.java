package com.dangdang.buy2.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabResponseRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TabDataCallback callback;

    TabResponseRunnable(TabDataCallback tabDataCallback) {
        this.callback = tabDataCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Finishing is not checked again here. The cart count is shown only when checkResponse
        // returns true, without the badge animation.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7059, new Class[0], Void.TYPE).isSupported || !this.callback.request.checkResponse()) {
            return;
        }
        this.callback.mainTab.updateCartBadge(this.callback.request.getProductTotal(), false);
    }
}
