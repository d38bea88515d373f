/*
 * Handles a tap on the activate button of the book extraction-code fragment. If a listener is set,
 * it forwards the tap as onToActivePageClick, and then it logs the click.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class UseBookCodeActivateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UseBookCodeFragment useBookCodeFragment;

    UseBookCodeActivateClickListener(UseBookCodeFragment useBookCodeFragment) {
        this.useBookCodeFragment = useBookCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch is installed, PatchProxy runs it and the tap is not forwarded or
        // logged here.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8453, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null listener only skips the callback; the event is still logged below.
        if (this.useBookCodeFragment.listener != null) {
            this.useBookCodeFragment.listener.onToActivePageClick();
        }
        // This uses the same event ids as the confirm button; only the detail string tells the two
        // apart.
        DebugLog.logEventDetailed(this.useBookCodeFragment.context, 2208, 7516, "", "", 0, "floor=图书提货码#type=激活提货码");
        NBSActionInstrumentation.onClickEventExit();
    }
}
