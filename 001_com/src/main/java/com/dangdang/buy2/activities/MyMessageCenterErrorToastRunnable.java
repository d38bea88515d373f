/*
 * Runs on the UI thread for MyMessageCenterErrorCallback. It shows a fixed failure toast when the
 * config request's response fails its check, and does nothing on success.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyMessageCenterErrorToastRunnable
        implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageCenterErrorCallback outer;

    MyMessageCenterErrorToastRunnable(MyMessageCenterErrorCallback outer)
    {
        this.outer = outer;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is reached through the outer callback, which holds the request it was built
        // with.
        if (!this.outer.request.checkResponse()) {
            ToastManager.getInstance(this.outer.activity.mContext).show("获取客服信息失败");
        }
    }
}
