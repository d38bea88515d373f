/*
 * Click handler for the share dialog. It routes the dialog's shareInfo.sourceName through
 * UrlDispatcher from the dialog's activity. The click is wrapped in NBSActionInstrumentation enter
 * and exit calls.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow shareDialog;

    ShareClickListener(SharePopupWindow shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch may take over the click, but exit is still reported on that path so every enter
        // has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1452, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The route is built from the SharePopupWindow fields at click time, not at construction.
        UrlDispatcher.getInstance().route(this.shareDialog.activity, this.shareDialog.shareInfo.sourceName).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
