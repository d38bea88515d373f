/*
 * Handler for the dialog's later button: it logs event 9011 for the page and dismisses the dialog
 * without opening any link, unlike the confirm handler.
 */
package com.dangdang.buy2.identify;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LaterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IdentifyDialogFragment fragment;
    final int pageId;

    LaterClickListener(IdentifyDialogFragment fragment, int pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patched path still calls the exit hook, so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12330, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Event 9011 tells this choice apart from the confirm handler's 9012 in the log; the other
        // arguments are empty or zero.
        DebugLog.logEventDetailed(this.fragment.getContext(), this.pageId, 9011, "", "", 0, "");
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
