package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 根据是否达到阈值通知监听器
public final class ViewPageAutoScrollTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final ViewPageLastView pageView;

    ViewPageAutoScrollTask(ViewPageLastView view) {
        this.pageView = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a pull listener there is nothing to notify.
        if (this.pageView.pullListener == null) {
            return;
        }
        // Exactly one of onThresholdReached or onPullReset is called, chosen by thresholdReached at the time
        // the task runs.
        if (this.pageView.thresholdReached) {
            this.pageView.pullListener.onThresholdReached();
            return;
        }
        this.pageView.pullListener.onPullReset();
    }
}
