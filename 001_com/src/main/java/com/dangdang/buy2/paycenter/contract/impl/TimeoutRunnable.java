/*
 * Runs on the UI thread once CountDownTask finds the time used up. It shows the type 2 timeout
 * dialog and cancels the presenter's timer, so no further ticks change payData.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class TimeoutRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CountDownTask task;

    TimeoutRunnable(CountDownTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        task.presenter.view.showDialog(2, "", "订单超时未支付，请返回活动页面重新购买");
        task.presenter.countDownTimer.cancel();
    }
}
