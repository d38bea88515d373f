/*
 * Confirm handler for the identify dialog. It logs event 9012 for the given page, opens linkUrl
 * through the fragment with the fragment's context, then dismisses the dialog.
 */
package com.dangdang.buy2.identify;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IdentifyDialogFragment fragment;
    final String linkUrl;
    final int pageId;

    /**
     * pageId labels the logged event; linkUrl is the page that the confirm click opens.
     */
    ConfirmClickListener(IdentifyDialogFragment fragment, int pageId, String linkUrl) {
        this.fragment = fragment;
        this.pageId = pageId;
        this.linkUrl = linkUrl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit hook also runs on the patched path, so every enter call is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12331, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.fragment.getContext(), this.pageId, 9012, "", "", 0, "");
        this.fragment.openWeb(this.fragment.getContext(), this.linkUrl);
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
