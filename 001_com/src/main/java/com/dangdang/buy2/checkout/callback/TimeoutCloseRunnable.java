/*
 * Runs on the UI thread after LoadTimeoutTask fires. It shows error 1 when the view is attached
 * and the presenter is not destroyed, then dismisses and clears any open presenter dialog.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载超时关闭页面runnable
 */
public final class TimeoutCloseRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final LoadTimeoutTask owner;

    TimeoutCloseRunnable(LoadTimeoutTask loadTimeoutTask) {
        this.owner = loadTimeoutTask;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.owner.presenter.view != null && !this.owner.presenter.isDestroyed) {
            this.owner.presenter.view.showError(1);
            AppLogger.debug("超时关闭页面");
        }
        // The dialog is dismissed even when the view is gone or the presenter is destroyed.
        // Setting it to null lets CouponSendCallback's later null check skip it.
        if (this.owner.presenter.dialog != null) {
            this.owner.presenter.dialog.dismiss();
            this.owner.presenter.dialog = null;
        }
    }
}
