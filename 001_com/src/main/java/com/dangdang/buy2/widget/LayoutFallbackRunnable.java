/*
 * Runs after a layout request with a nonzero error code. If the header already has a main view and
 * fallback is allowed, it only stops that view's list scroll. Otherwise it shows the load-failed
 * state.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutFallbackRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LayoutCallback callback;

    LayoutFallbackRunnable(LayoutCallback layoutCallback) {
        this.callback = layoutCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25292, new Class[0], Void.TYPE).isSupported) {
            // useFallback is always true from LayoutCallback's constructor, so the choice comes
            // down to whether mainFivePlusView is null.
            if (this.callback.header.mainFivePlusView == null || !this.callback.useFallback) {
                this.callback.header.showLoadFailed();
            } else {
                this.callback.header.mainFivePlusView.stopListScroll();
            }
        }
    }
}
