/*
 * Sets the stored view back to enabled when run, so it accepts taps again; if the view is null,
 * the run does nothing.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoolEnableRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final View view;
    final CouponPoolVH viewHolder;

    PoolEnableRunnable(CouponPoolVH viewHolder, View view) {
        this.viewHolder = viewHolder;
        this.view = view;
    }

    @Override
    public void run() {
        // If a patch claims the call, the view's enabled state is left unchanged.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
