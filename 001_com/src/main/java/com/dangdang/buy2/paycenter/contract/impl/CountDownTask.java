/*
 * A timer task scheduled by startCountDown that counts the shared payData deadline down by one
 * second per run. It hands every view update to the UI thread through runOnUiThread, because the
 * timer runs it on a background thread. At zero it posts the final text and then a
 * TimeoutRunnable.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

final class CountDownTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayCenterPresenter presenter;

    CountDownTask(PayCenterPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Changes payData in place, so onBackPressed reads the same remaining seconds.
        presenter.payData.setOrderPayExpireTime(presenter.payData.getOrderPayExpireTime() - 1);
        if (presenter.payData.getOrderPayExpireTime() <= 0) {
            // 时间耗尽
            String minStr = "";
            String secondsStr = "";
            String desc = "";
            desc = String.format(desc, minStr, secondsStr);
            ((Activity) presenter.context).runOnUiThread(new ShowCountdownMessageRunnable(this, desc));
            // 提示订单超时
            ((Activity) presenter.context).runOnUiThread(new TimeoutRunnable(this));
        } else {
            // For example, 125 seconds gives minutes 125/60%60 = 2 and seconds 125%60 = 5, and any
            // hours are wrapped away by the % 60.
            String minStr = "" + presenter.payData.getOrderPayExpireTime() / 60 % 60;
            String secondsStr = "" + presenter.payData.getOrderPayExpireTime() % 60;
            minStr = minStr.length() < 2 ? "" + minStr : minStr;
            secondsStr = secondsStr.length() < 2 ? "" + secondsStr : secondsStr;
            String desc = "";
            desc = String.format(desc, minStr, secondsStr);
            ((Activity) presenter.context).runOnUiThread(new CountdownTickRunnable(this, desc));
        }
    }
}
