/*
 * Timer task for the checkout load timeout. When it fires on the timer thread, it casts the
 * presenter's context to an Activity and posts a TimeoutCloseRunnable to the UI thread, because
 * Android views and dialogs may only be changed on that thread.
 */
package com.dangdang.buy2.checkout.callback;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

/**
 * 加载超时任务
 */
public final class LoadTimeoutTask extends TimerTask {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;

    LoadTimeoutTask(CheckoutFragmentPresenter checkoutFragmentPresenter) {
        this.presenter = checkoutFragmentPresenter;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((Activity) this.presenter.context).runOnUiThread(new TimeoutCloseRunnable(this));
    }
}
