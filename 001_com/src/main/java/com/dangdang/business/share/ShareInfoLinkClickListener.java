/*
 * Click listener that opens the popup's shareInfo.sourceName as a route through UrlDispatcher,
 * with the click wrapped in NBS instrumentation enter and exit calls.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShareInfoLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow shareDialog;

    ShareInfoLinkClickListener(SharePopupWindow shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // An installed patch runs instead, and exit is still called so that every enter has its
        // matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1448, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The route is read from the share info at click time, so a later change to sourceName is
        // used.
        UrlDispatcher.getInstance().route(this.shareDialog.activity, this.shareDialog.shareInfo.sourceName).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
