/*
 * Handles the confirm tap on the book extraction-code fragment. Nothing happens unless subPage
 * reports that the code can be used. Otherwise, the fragment's used flag picks which of two
 * fragment helpers runs, and the click is then logged.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class UseBookCodeConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UseBookCodeFragment useBookCodeFragment;

    UseBookCodeConfirmClickListener(UseBookCodeFragment useBookCodeFragment) {
        this.useBookCodeFragment = useBookCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8452, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Returning early also skips the log call below, so taps made while the code can't be used
        // are not recorded.
        if (!this.useBookCodeFragment.subPage.isCanUseBookExtractionCode()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The toggle listener flips used, so the helper chosen here follows the toggle state at
        // the moment of this tap.
        if (this.useBookCodeFragment.used) {
            UseBookCodeFragment.access$11200(this.useBookCodeFragment);
        } else {
            UseBookCodeFragment.access$11700(this.useBookCodeFragment);
        }
        // Logging runs after the helper call, whichever branch was taken.
        DebugLog.logEventDetailed(this.useBookCodeFragment.context, 2208, 7516, "", "", 0, "floor=图书提货码#type=确定");
        NBSActionInstrumentation.onClickEventExit();
    }
}
