/*
 * Handles a tap on the share page's hint text, which ShareResultCallback wires up only when the
 * response carries a share word: onClick logs event 6926 and routes to the shareLink from the
 * activity's shareCodeRequest through UrlDispatcher.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 提示文字的点击监听
 */
@NBSInstrumented
public final class ShareLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gives access to the ShareActivity whose request holds the link.
     */
    final ShareResultCallback callback;

    ShareLinkClickListener(ShareResultCallback shareResultCallback) {
        this.callback = shareResultCallback;
    }

    @Override
    public final void onClick(View view) {
        // Paired with onClickEventExit on both return paths.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5412, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.callback.activity.mContext, this.callback.activity.getPageID(), 6926, "", "", 0, "");
        UrlDispatcher.getInstance().route(this.callback.activity.mContext, this.callback.activity.shareCodeRequest.shareLink).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
