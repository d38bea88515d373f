/*
 * Shows the refund details from CoinOrderActivity's refundRequest in a message dialog on the UI
 * thread.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderRefundRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final CoinOrderRefundCallback outer;

    CoinOrderRefundRunnable(CoinOrderRefundCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The text has three labelled parts, joined with blank lines: the reason, the total refund
        // amount, and where the refund goes.
        this.outer.activity.showMessageDialog(new StringBuilder("查看退款：").append(this.outer.activity.refundRequest.getReason()).append("\n\n") + new StringBuilder("退款金额：").append(this.outer.activity.refundRequest.getTotalRefundAmount()).append("\n\n" + new StringBuilder("退款至：").append(this.outer.activity.refundRequest.getRefundTo()).toString()).toString());
    }
}
