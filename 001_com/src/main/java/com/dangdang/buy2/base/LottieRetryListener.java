/*
 * Connects a Lottie status widget to its BaseLottieFragment, forwarding reload requests to the
 * fragment's retry logic.
 */
package com.dangdang.buy2.base;

import com.dangdang.buy2.widget.lottie.StatusListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LottieRetryListener implements StatusListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseLottieFragment fragment;

    LottieRetryListener(BaseLottieFragment fragment) {
        this.fragment = fragment;
        
    }

    public final void onReload() {
        // When a Robust patch in patchRedirect supports this call, the patch runs instead and the
        // retry is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        (this.fragment).onRetry();
    }

    /**
     * Confirm does nothing here beyond the patch check.
     */
    public final void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
    }
}
